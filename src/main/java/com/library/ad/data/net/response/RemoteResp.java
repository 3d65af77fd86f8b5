/*
 * Config values by key; null when the answer carries none.
 */
package com.library.ad.data.net.response;

import java.util.Map;

/**
 * The remote config values.
 */
public class RemoteResp extends BaseResp {

    public Map<String, String> values;
}
