/*
 * Marker NetworkError that RequestSender reports when the connectivity check fails before sending.
 */
package app.network;

import com.android.volley.NetworkError;

public final class NoNetworkError extends NetworkError {
}
