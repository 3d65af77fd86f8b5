/*
 * Keeps the ad info config and the remote config fresh in the background. schedule registers a
 * periodic job with the system JobScheduler. Each run registers finish listeners on both config
 * singletons and then starts both loads. The job stays open until one of those listeners ends it.
 */
package com.library.ad;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import com.library.remoteconfig.RemoteConfig;
import com.library.remoteconfig.RemoteLoadListener;

/**
 * 定时更新广告信息配置和远程配置. Each finished load ends the job (see InfoLoadFinishListener and
 * RemoteLoadFinishListener); the scheduler ignores the second end.
 */
public class AdUpdateJobService extends JobService {

    /**
     * schedule looks for this fixed id among the pending jobs, so it never registers the job a
     * second time.
     */
    private static final int JOB_ID = 141001;

    /**
     * 6 h × 60 min × 60 s × 1000 ms = 21,600,000 ms.
     */
    private static final long INTERVAL = 6 * 60 * 60 * 1000L;

    InfoConfigManager.InfoRequestListener infoListener;

    RemoteLoadListener remoteListener;

    /**
     * The parameters of the job now running, replaced on every start.
     */
    JobParameters params;

    /** Every six hours while a network is there; a job already scheduled keeps its timing. */
    static void schedule(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getId() == JOB_ID) {
                return;
            }
        }
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, AdUpdateJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(INTERVAL)
                .build());
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        params = jobParameters;
        infoListener = new InfoLoadFinishListener(this);
        remoteListener = new RemoteLoadFinishListener(this);
        // The listeners are added before the loads start. A load that finished at once would
        // otherwise notify nobody, and the job would stay open.
        InfoConfigManager.getInstance().addInfoRequestListener(infoListener);
        RemoteConfig.getInstance().addRemoteLoadListener(remoteListener);
        InfoConfigManager.getInstance().init();
        RemoteConfig.getInstance().load();
        // true means the work goes on after this method returns, so the job stays open until it is
        // ended.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        InfoConfigManager.getInstance().removeInfoRequestListener(infoListener);
        RemoteConfig.getInstance().removeInfoRequestListener(remoteListener);
        // true asks the scheduler to run the job again later, following its backoff policy.
        return true;
    }
}
