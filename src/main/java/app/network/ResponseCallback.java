/*
 * Base class that callers extend to receive request outcomes. onResponse is required,
 * onResponseInThread defaults to doing nothing, and onError by default logs the stack trace.
 */
package app.network;

import android.app.Activity;
import android.util.Log;

import com.library.ad.utils.AdUtil;

public abstract class ResponseCallback {
    private Activity mActivity;

    public abstract void onResponse(Object response);

    public void onResponseInThread(Object response) {
    }

    public void onError(Exception e) {
        AdUtil.log("onError", Log.getStackTraceString(e));
    }
}
