// Stand-in for an internal class of the Google Analytics measurement SDK (the measurement service interface): called members only.
package b2;

import android.os.RemoteException;

public interface g0 {
    void R(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
