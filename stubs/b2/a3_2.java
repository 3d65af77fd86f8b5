// Stand-in for an internal class of the Google Analytics measurement SDK (a task on the service client): called members only.
package b2;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzp;

public final class a3_2 implements Runnable {
    public final w2_2 owner;
    public final zzp appData;
    public final Bundle params;
    public final int kind;

    public a3_2(w2_2 owner, zzp appData, Bundle params, int kind) {
        this.owner = owner;
        this.appData = appData;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
