/*
 * Decides whether the caller feature is open. A remote switch value of ON or OFF decides the
 * result directly. Otherwise a local rule compares the version code stored by saveLastVersionCode
 * with the current version code minus a remotely configured gap, default 3. The local result is
 * also cached in shared preferences. saveLastVersionCode writes its stored version only once.
 */
package com.library.remoteconfig.custom;

import com.library.ad.utils.AdUtil;
import com.library.ad.utils.PhoneUtil;
import com.library.ad.utils.SharedPre;
import com.library.remoteconfig.RemoteConfig;

/**
 * 来电助手时间戳控制相关
 */

public class CallerConfig {

    public static String CALL_SWITCH_NONE = "NONE";
    public static String CALL_SWITCH_ON = "ON";
    public static String CALL_SWITCH_OFF = "OFF";
    public static String KEY_CALLER_SWITCH = "SDK_CALLER_SWITCH";//远程配置控制开关
    public static String KEY_CALLER_DIFF_VERSION = "SDK_CALLER_DIFF_VER";//远程配置 按A版本号开启开关
    public static String SHARE_INSTALL_CALLER_VERSION = "key_caller_install_version";//记录保存版本版本号
    public static String SHARE_CALLER_LOCAL_SWITCH = "key_caller_local_switch";//记录保存 按本地策略判断是否可以开启的策略


    /**
     * 当前是否安装的时间
     */
    private static boolean isFirstInstallApp(){
        long installTime = PhoneUtil.getInstallTime();
        long lastUpdateTime = PhoneUtil.getLastUpdateTime();
        boolean isFirst = installTime == lastUpdateTime;
        return isFirst;
    }

    /**
     * 来电是否开启
     * true 开 ；false 关闭 不展示
     */
    public static boolean isOpen(){

        String key = RemoteConfig.getInstance().getValue(KEY_CALLER_SWITCH, CALL_SWITCH_NONE);
        // The comparison ignores case, and any value other than ON or OFF, including NONE, falls
        // through to the local version rule.
        if(!CALL_SWITCH_NONE.equalsIgnoreCase(key)){
            AdUtil.log("使用后台配置");
            if(CALL_SWITCH_ON.equalsIgnoreCase(key)){
                return true;
            }else if (CALL_SWITCH_OFF.equalsIgnoreCase(key)){
                return false;
            }
        }

        final SharedPre instance = SharedPre.instance();
        long installVersion = instance.getLong(SHARE_INSTALL_CALLER_VERSION);
        AdUtil.log("存储的首按版本号:"+installVersion);

        // Example: current version 20 and gap 3 give a check version of 17, so a stored version of
        // 17 yields true and 18 yields false.
        int diffVersion = RemoteConfig.getInstance().getInt(KEY_CALLER_DIFF_VERSION, 3);
        int checkVersion = PhoneUtil.getAppVerCode() - diffVersion;

        boolean judge = installVersion<=checkVersion;

        AdUtil.log("当前版本："+PhoneUtil.getAppVerCode(),
                " 差值："+diffVersion
                , "检测版本："+checkVersion
                , "首按的版本："+installVersion
                , "比较之前版本是否比检测版本小:"+judge);

        //缓存判断结果
        instance.saveBoolean(SHARE_CALLER_LOCAL_SWITCH, judge);

        return judge;
    }

    //保持升级前版本
    public static void saveLastVersionCode() {

        final SharedPre instance = SharedPre.instance();
        final boolean contains = instance.contains(SHARE_INSTALL_CALLER_VERSION);
        if (!contains) {//保存上一个版本号 一次
            // The first call copies the version stored under key_ad_update_version if that key
            // exists, else the current version code; later calls change nothing because the key
            // then exists.
            if (instance.contains("key_ad_update_version")) {
                instance.saveLong(SHARE_INSTALL_CALLER_VERSION, instance.getLong("key_ad_update_version"));
            } else {
                instance.saveLong(SHARE_INSTALL_CALLER_VERSION, PhoneUtil.getAppVerCode());
            }
        }
    }
}
