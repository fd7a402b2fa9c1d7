// Stand-in for the SDK's event header helper (outside code, not served): sets AppLog's common headers.
package com.ss.union.game.sdk.core.applog.header;

import com.bytedance.applog.AppLog;

public class AppLogHeaderHelper {
    public static void setCommonHeader(String key, String value) {
        AppLog.setHeaderInfo(key, value);
    }

    public static void removeCommonHeader(String key) {
        AppLog.removeHeaderInfo(key);
    }

    public static void setChannel(String channel) {
        AppLog.setHeaderInfo("package_channel", channel);
    }

    public static void setZoneID(String zoneId) {
        AppLog.setHeaderInfo("zone_id", zoneId);
    }

    public static void setServerID(String serverId) {
        AppLog.setHeaderInfo("server_id", serverId);
    }

    public static void setSdkOpenId(String sdkOpenId) {
        AppLog.setHeaderInfo("sdk_open_id", sdkOpenId);
    }

    public static void setUserType(String userType) {
        AppLog.setHeaderInfo("user_type", userType);
    }

    public static void setRoleID(String roleId) {
        AppLog.setHeaderInfo("role_id", roleId);
    }

    public static void setUserLevel(String level) {
        AppLog.setHeaderInfo("user_level", level);
    }
}
