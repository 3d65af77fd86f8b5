/*
 * Collects statistics events and sends them to the ad service. add hands events to a single-thread
 * executor, so they are handled one at a time and in order, off the caller's thread. storage holds
 * the log within a size limit and an upload interval. uploadInfo takes the prepared events from
 * storage and POSTs them gzip-compressed. It stores the upload time on success and tells storage
 * the outcome through finishUpload, so storage can drop the events or keep them.
 */
package com.library.ad.statistics;

import android.content.Context;
import android.support.v4.media.TaskRunnable;
import android.text.TextUtils;

import com.library.ad.AdLibraryContext;
import com.library.ad.data.net.request.BaseReq;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.GZipUtils;
import com.library.ad.utils.SharedPre;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.statistics.LogFileStorage;

/**
 * 统计管理: writes events to the log file (TaskRunnable task 27) one after another on its own
 * thread, and uploads the log when it is large or the last upload is old.
 */
public class StatisticsManager {

    /** Where the events are sent, on the ad library's service: a gzip-compressed POST of the log lines. */
    private static final String UPLOAD_PATH = "/ad-library/statistics";

    /** Preference key of the last successful upload time. */
    public static final String KEY_UPLOAD_TIME = "key_upload_time";

    /**
     * 100 × 1024 = 102,400 bytes, the log size passed to storage.
     */
    private static final long MAX_LOG_SIZE = 100 * 1024;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms (one day), passed to storage as the upload interval.
     */
    private static final long UPLOAD_INTERVAL = 24 * 60 * 60 * 1000L;

    private static StatisticsManager sInstance;

    public final LogFileStorage storage;

    /**
     * One thread, so events are handled in the order add was called.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private StatisticsManager(Context context) {
        // The log lives in the app's private files directory.
        storage = new LogFileStorage(new File(context.getFilesDir(), "ad_statistics"), MAX_LOG_SIZE, UPLOAD_INTERVAL);
        // The first upload comes one interval after the first start.
        if (!SharedPre.instance().contains(KEY_UPLOAD_TIME)) {
            SharedPre.instance().saveLong(KEY_UPLOAD_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Made on first use with the library context, so AdLibraryContext must be set up before the
     * first event.
     */
    public static synchronized StatisticsManager getInstance() {
        if (sInstance == null) {
            sInstance = new StatisticsManager(AdLibraryContext.getInstance());
        }
        return sInstance;
    }

    public void add(EventBean... beans) {
        // All beans given in one call travel as a single task.
        mExecutor.execute(new TaskRunnable(27, this, beans));
    }

    /**
     * Sends the prepared events, on the writer's thread. On success they are dropped and the
     * upload time is stored; on failure they wait for the next upload.
     */
    public void uploadInfo() {
        String events = storage.readUpload();
        // With nothing to send, storage is told the upload finished successfully.
        if (TextUtils.isEmpty(events)) {
            storage.finishUpload(true);
            return;
        }
        boolean sent = false;
        try {
            // Gzip of the UTF-8 bytes, matching the Content-Encoding header set below.
            byte[] body = GZipUtils.compress(events.getBytes("UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) new URL(BaseReq.server() + UPLOAD_PATH).openConnection();
            try {
                // 20 s each for connecting and reading, so a stalled server holds up the writer
                // thread, and with it the event writes, for a limited time only.
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                connection.setRequestProperty("Content-Encoding", "gzip");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    // The body stream is closed before the response code is read, which completes
                    // the request body.
                    out.close();
                }
                // Only HTTP 200 counts. Any other code, even another 2xx, leaves the events for
                // the next upload.
                sent = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } finally {
                // Releases the connection whether the request succeeded or threw.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any exception, from compression, connecting or writing, is logged and treated as a
            // failed upload.
            AdUtil.info("统计上传失败", e.toString());
        }
        if (sent) {
            AdUtil.info("统计上传成功");
            // The time is saved only on success, so a failure leaves the last successful upload
            // time in place.
            SharedPre.instance().saveLong(KEY_UPLOAD_TIME, System.currentTimeMillis());
        }
        storage.finishUpload(sent);
    }
}
