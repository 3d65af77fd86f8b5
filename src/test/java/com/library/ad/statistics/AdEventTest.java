/*
 * Tests the ad event statistics pipeline after AdLibraryContext.init. AdEvent.add appends a
 * tab-separated line to the StatisticsManager storage's log file. Once the last upload is more
 * than a day old, adding an event sends everything logged to the ad server and clears the local
 * files. Both tests poll because the writing and the upload finish off the test thread.
 */
package com.library.ad.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.library.ad.AdLibraryContext;
import com.library.ad.core.AdInfo;
import com.library.ad.utils.SharedPre;
import com.norrorio.rensavio.ServerStandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdEventTest {
    @Test
    public void anAddedEventLandsInTheLogFile() throws Exception {
        AdLibraryContext.init(RuntimeEnvironment.getApplication());
        AdEvent.add(new EventBean(new AdInfo("5", "AM", "unit-1"), 203,
                StatisticsConstants.DETAIL_AD_REQUEST_FAIL_NO_FILL.toString()));
        File log = StatisticsManager.getInstance().storage.logFile;
        // Only the end of the line is checked: the event code, then place, network and unit joined
        // by bars, then the detail value. Whatever comes before the first tab is not compared.
        String line = "\t203\t5|AM|unit-1\t3\n";
        String text = "";
        // Polls up to 100 times, 20 ms apart, for about 2 s in all.
        for (int i = 0; i < 100 && !text.endsWith(line); i++) {
            Thread.sleep(20);
            text = new String(Files.readAllBytes(log.toPath()));
        }
        assertTrue(text, text.endsWith(line));
    }

    @Test
    public void anUploadDueSendsTheLoggedEventsToTheAdService() throws Exception {
        ServerStandIns standIns = new ServerStandIns();
        try {
            AdLibraryContext.init(RuntimeEnvironment.getApplication());
            StatisticsManager manager = StatisticsManager.getInstance();
            // a day and more since the last upload, on the clock the app reads
            long last = ShadowSystem.currentTimeMillis() - TimeUnit.DAYS.toMillis(2);
            SharedPre.instance().saveLong(StatisticsManager.KEY_UPLOAD_TIME, last);
            // Everything already waiting, the pending upload file first and then the log, is
            // captured before the add, since all of it should go up with the new event.
            String logged = manager.storage.readUpload() + new String(Files.readAllBytes(manager.storage.logFile.toPath()));
            EventBean event = new EventBean(new AdInfo("3", "AM", "unit-2"), 203,
                    StatisticsConstants.DETAIL_AD_REQUEST_FAIL_NO_FILL.toString());
            AdEvent.add(event);
            // Waits up to 5 s, until the server has events and the storage no longer reports
            // uploading.
            for (int i = 0; i < 250 && (standIns.getAdServer().events().isEmpty() || manager.storage.uploading); i++) {
                Thread.sleep(20);
            }
            // Each logged line arrives as one server event, in order, with the new event's string
            // form last.
            assertEquals(Arrays.asList((logged + event).split("\n")), standIns.getAdServer().events());
            assertEquals(0, manager.storage.logFile.length());
            assertFalse(manager.storage.uploadFile.exists());
            assertTrue(SharedPre.instance().getLong(StatisticsManager.KEY_UPLOAD_TIME) > last);
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            standIns.stop();
        }
    }
}
