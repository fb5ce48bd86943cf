package com.obvifen.mipush;

/**
 * Description: 推送参数配置
 */
public class MiPushConfig {

    /**
     * 小米开放平台创建的应用的id
     */
    public static final String MiPushAppID = "";

    /**
     * 小米开放平台创建的应用的key
     */
    public static final String MiPushAppKey = "";

    /**
     * 小米开放平台创建的应用的secret
     */
    public static final String MiPushAppSecret = "";
}
