/*
 * Single-method callback that receives the new state as one boolean.
 */
package app.connectivity;

/**
 * Told when the device goes online or offline.
 */
public interface ConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
}
