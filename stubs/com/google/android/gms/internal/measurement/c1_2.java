// Stand-in for the measurement SDK's result receiver interface: called members only.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface c1_2 {
    void zza(Bundle result) throws RemoteException;
}
