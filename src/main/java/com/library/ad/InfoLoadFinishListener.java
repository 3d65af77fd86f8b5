/*
 * Runs when the info config request finishes: detaches the service's info listener from
 * InfoConfigManager, then ends the job.
 */
package com.library.ad;

public final class InfoLoadFinishListener extends InfoConfigManager.InfoRequestListener.Adapter {
    public final AdUpdateJobService jobService;

    public InfoLoadFinishListener(AdUpdateJobService jobService) {
        this.jobService = jobService;
    }

    @Override
    public final void onLoadFinish(int code, boolean wasViaNet) {
        super.onLoadFinish(code, wasViaNet);
        InfoConfigManager.getInstance().removeInfoRequestListener(jobService.infoListener);
        // Ends the job with the service's stored params, passing false for the reschedule flag.
        jobService.jobFinished(jobService.params, false);
    }
}
