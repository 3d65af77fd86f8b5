/*
 * onSuccess receives an untyped Object, so each implementation must know which reply type its own
 * request yields.
 */
package com.norrorio.rensavio.network;

/**
 * Receives the outcome of an {@link MRequest}: the parsed body on success, or the HTTP code (or null)
 * and a message when the request or its parsing failed. Called on the main thread.
 */
public interface ResponseHandler {
    void onSuccess(Object result);

    void onFailure(String code, String msg);
}
