/*
 * Handles both outcomes of a Play services task that yields the id as a string. Success stores the
 * result directly. Failure falls back to a UUID kept in shared preferences under "randomUUID": it
 * reuses a stored one across runs, or creates and saves a new one. In both paths finished is set
 * before the callback receives the id.
 */
package app.ads;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.norrorio.rensavio.AppGlobals;

import java.util.UUID;

import app.rensavio.listeners.TokenCallback;
import kotlin.jvm.internal.Intrinsics;
import startup.StartupState;

public final class AdIdTaskListener implements OnSuccessListener, OnFailureListener {
    public final StartupState holder;

    public AdIdTaskListener(StartupState holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Object obj) {
        String result = (String) obj;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        AppGlobals.deviceId = result;
        // finished is set before the callback runs, so it stays true even if the null check or the
        // callback throws.
        holder.finished.set(true);
        TokenCallback tokenCallback = holder.callback;
        if (tokenCallback != null) {
            String adid = AppGlobals.deviceId;
            Intrinsics.checkNotNullExpressionValue(adid, "ADID");
            tokenCallback.onToken(adid);
        }
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        Object obj = PrefsHelper.get("", "randomUUID");
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        String str = (String) obj;
        // An empty value and the literal text "null" both count as no stored id.
        if (!TextUtils.isEmpty(str) && !TextUtils.equals(str, "null")) {
            AppGlobals.deviceId = str;
        } else {
            String uuid = UUID.randomUUID().toString();
            AppGlobals.deviceId = uuid;
            // Saving the new UUID means every later failure reuses this same id instead of making
            // a new one.
            PrefsHelper.put(uuid, "randomUUID");
        }

        holder.finished.set(true);
        TokenCallback tokenCallback = holder.callback;
        if (tokenCallback != null) {
            String adid = AppGlobals.deviceId;
            Intrinsics.checkNotNullExpressionValue(adid, "ADID");
            tokenCallback.onToken(adid);
        }
    }
}
