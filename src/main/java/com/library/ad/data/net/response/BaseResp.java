/*
 * Fields shared by every answer from the service; subclasses add the payload.
 */
package com.library.ad.data.net.response;

/**
 * 广告配置服务的回复: code 200 on success.
 */
public class BaseResp {

    public int code;

    public String message;
}
