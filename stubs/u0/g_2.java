// Stand-in for a Google Play services binder wrapper and value holder: called members only.
package u0;

import android.os.IBinder;
import android.os.RemoteException;

import b2.a2_2;

public final class g_2 implements a2_2 {
    public final IBinder binder;
    public final int kind;
    public Object d_3;
    public Object c;

    public g_2(IBinder binder) throws RemoteException {
        if (!binder.isBinderAlive()) {
            throw new RemoteException("Binder is dead");
        }
        this.binder = binder;
        this.kind = 0;
    }

    public g_2(int kind, Object value) {
        this.binder = null;
        this.kind = kind;
        this.c = value;
    }
}
