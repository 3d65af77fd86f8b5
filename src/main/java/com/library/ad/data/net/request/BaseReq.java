/*
 * Base body of requests to the ad config service. The constructor fills in the product id,
 * channel, package name and version code from the library context. getUrl joins the server with
 * the fixed path.
 */
package com.library.ad.data.net.request;

import com.library.ad.AdLibraryContext;
import com.library.ad.utils.PhoneUtil;

/**
 * 发往广告配置服务的请求: the app's ids at the service travel with every request. The system
 * property ad.server (scheme, host and port) points the requests at another server.
 */
public abstract class BaseReq {

    /**
     * Used when the ad.server property is not set.
     */
    private static final String DEFAULT_SERVER = "https://ad-config.library.example";

    private static final String PATH = "/ad-library/config";

    /** What is asked for: "info" or "remote". */
    public final String type;

    public final long productId;

    public final String channel;

    public final String packageName;

    public final int versionCode;

    /**
     * The values are read when each request is built, so every request carries the current ones.
     */
    protected BaseReq(String type) {
        this.type = type;
        productId = AdLibraryContext.getProductId();
        channel = AdLibraryContext.getChannel();
        packageName = AdLibraryContext.getInstance().getPackageName();
        versionCode = PhoneUtil.getAppVerCode();
    }

    public String getUrl() {
        return server() + PATH;
    }

    /** The service's scheme, host and port: ad.server when it is set. */
    public static String server() {
        String server = System.getProperty("ad.server");
        return server == null ? DEFAULT_SERVER : server;
    }

    /** Bodies go gzip-compressed. */
    public boolean isZip() {
        return true;
    }
}
