package com.library.ad.statistics;

import static org.junit.Assert.assertTrue;

import com.library.ad.AdLibraryContext;
import com.library.ad.core.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AdEventTest {
    @Test
    public void anAddedEventLandsInTheLogFile() throws Exception {
        AdLibraryContext.init(RuntimeEnvironment.getApplication());
        AdEvent.add(new EventBean(new AdInfo("5", "AM", "unit-1"), 203,
                StatisticsConstants.DETAIL_AD_REQUEST_FAIL_NO_FILL.toString()));
        File log = StatisticsManager.getInstance().storage.logFile;
        String text = "";
        for (int i = 0; i < 100 && !text.contains("\t203\t"); i++) {
            Thread.sleep(20);
            text = new String(Files.readAllBytes(log.toPath()));
        }
        assertTrue(text, text.endsWith("\t203\t5|AM|unit-1\t3\n"));
    }
}
