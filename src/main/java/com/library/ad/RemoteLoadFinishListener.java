/*
 * Runs once RemoteConfig finishes loading, whatever the result code. It detaches the service's
 * remote listener, then ends the job with its stored params and false for rescheduling.
 */
package com.library.ad;

import com.library.remoteconfig.RemoteConfig;
import com.library.remoteconfig.RemoteLoadListener;

public final class RemoteLoadFinishListener extends RemoteLoadListener.Adapter {
    public final AdUpdateJobService jobService;

    public RemoteLoadFinishListener(AdUpdateJobService jobService) {
        this.jobService = jobService;
    }

    @Override
    public final void onLoadFinish(int code, boolean wasViaNet) {
        super.onLoadFinish(code, wasViaNet);
        RemoteConfig.getInstance().removeInfoRequestListener(jobService.remoteListener);
        jobService.jobFinished(jobService.params, false);
    }
}
