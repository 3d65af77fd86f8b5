/*
 * Differs from the info request only in its type, "remote".
 */
package com.library.ad.data.net.request;

/**
 * Asks for the remote config values.
 */
public class RemoteReq extends BaseReq {

    public RemoteReq() {
        super("remote");
    }
}
