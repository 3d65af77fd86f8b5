package com.library.ad.statistics;

import android.content.Context;
import android.support.v4.media.TaskRunnable;
import android.text.TextUtils;

import com.library.ad.AdLibraryContext;
import com.library.ad.data.net.request.StatisticsReq;
import com.library.ad.data.net.response.BaseResp;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.SharedPre;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.network.RequestSender;
import app.network.ResponseCallback;
import app.statistics.LogFileStorage;

/**
 * 统计管理: writes events to the log file (TaskRunnable task 27) one after another on its own
 * thread, and uploads the log when it is large or the last upload is old.
 */
public class StatisticsManager {

    /** Preference key of the last successful upload time. */
    public static final String KEY_UPLOAD_TIME = "key_upload_time";

    private static final long MAX_LOG_SIZE = 100 * 1024;

    private static final long UPLOAD_INTERVAL = 24 * 60 * 60 * 1000L;

    private static StatisticsManager sInstance;

    public final LogFileStorage storage;

    private final Context mContext;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private StatisticsManager(Context context) {
        mContext = context;
        storage = new LogFileStorage(new File(context.getFilesDir(), "ad_statistics"), MAX_LOG_SIZE, UPLOAD_INTERVAL);
        // The first upload comes one interval after the first start.
        if (!SharedPre.instance().contains(KEY_UPLOAD_TIME)) {
            SharedPre.instance().saveLong(KEY_UPLOAD_TIME, System.currentTimeMillis());
        }
    }

    public static synchronized StatisticsManager getInstance() {
        if (sInstance == null) {
            sInstance = new StatisticsManager(AdLibraryContext.getInstance());
        }
        return sInstance;
    }

    public void add(EventBean... beans) {
        mExecutor.execute(new TaskRunnable(27, this, beans));
    }

    /**
     * Sends the prepared events. On success they are dropped and the upload time is stored; on
     * failure they wait for the next upload.
     */
    public void uploadInfo() {
        String events = storage.readUpload();
        if (TextUtils.isEmpty(events)) {
            storage.finishUpload(true);
            return;
        }
        RequestSender.getInstance(mContext).send(new StatisticsReq(events), BaseResp.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                AdUtil.info("统计上传成功");
                SharedPre.instance().saveLong(KEY_UPLOAD_TIME, System.currentTimeMillis());
                storage.finishUpload(true);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                storage.finishUpload(false);
            }
        }, "statistics");
    }
}
