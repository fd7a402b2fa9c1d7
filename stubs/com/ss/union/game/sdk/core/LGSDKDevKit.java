// Stand-in for the SDK's tool kit (outside code, not served): device info, real name, the added
// service's browser and word check, APM tags and crash, and the protocol pages, each plain.
package com.ss.union.game.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.common.util.AppContext;
import com.ss.union.game.sdk.core.base.constant.LGUris;
import com.ss.union.game.sdk.core.deviceInfo.callback.ICloseDeviceInfoCallback;
import com.ss.union.game.sdk.core.deviceInfo.callback.IQueryDevicePrivacyInfoCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.vapp.SdkLogs;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LGSDKDevKit {
    private static final DeviceInfoService DEVICE_INFO_SERVICE = new DeviceInfoService();
    private static final AddedService ADDED_SERVICE = new AddedService();
    private static final RealNameManager REAL_NAME_MANAGER = new RealNameManager();
    private static final Map<String, String> APM_TAGS = new LinkedHashMap<>();

    public static DeviceInfoService getDeviceInfoService() {
        return DEVICE_INFO_SERVICE;
    }

    public static AddedService getAddedService() {
        return ADDED_SERVICE;
    }

    public static RealNameManager getRealNameManager() {
        return REAL_NAME_MANAGER;
    }

    public static void addApmTags(String key, String value) {
        APM_TAGS.put(key, value);
    }

    public static void triggerCrash() {
        throw new IllegalStateException("LGSDKDevKit.triggerCrash, APM tags " + APM_TAGS);
    }

    public static void openUserProtocol() {
        openUrl(LGUris.path("/protocol/user"));
    }

    public static void openPrivacyProtocol() {
        openUrl(LGUris.path("/protocol/privacy"));
    }

    public static void openIdentifyProtocol() {
        openUrl(LGUris.path("/protocol/identify"));
    }

    static void openUrl(String url) {
        if (AppContext.get() == null) {
            SdkLogs.Logger.log("SDK not initialised, cannot open " + url);
            return;
        }
        AppContext.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class DeviceInfoService {
        private boolean closed;

        public void queryDevicePrivacyInfo(IQueryDevicePrivacyInfoCallback callback) {
            if (closed) {
                callback.onFail(-1, "device info is closed until the game restarts");
                return;
            }
            try {
                callback.onQuerySuccess(new JSONObject().put("device_id", AppLog.getDid())
                        .put("model", Build.MODEL).put("os_version", Build.VERSION.RELEASE).toString());
            } catch (Exception e) {
                callback.onFail(-2, e.toString());
            }
        }

        public void closeDeviceInfo(ICloseDeviceInfoCallback callback) {
            closed = true;
            callback.onSuccess("device info closed until the game restarts");
        }
    }

    public static class AddedService {
        private static final List<String> SENSITIVE_WORDS = Arrays.asList("赌博", "毒品", "诈骗", "色情");

        public void startBrowser(String url) {
            openUrl(url);
        }

        /**
         * 1: passes, 2: holds a sensitive word.
         */
        public int verifySensitiveWords(String text) {
            for (String word : SENSITIVE_WORDS) {
                if (text.contains(word)) {
                    return 2;
                }
            }
            return 1;
        }
    }

    public static class RealNameManager {
        private boolean realName;

        public void realNameAuth(Activity activity) {
            // This stub marks the device verified at once, with no identity form, unlike the SDK's
            // real-name flow, which has the player enter identity details first.
            realName = true;
            Toast.makeText(activity, "实名认证完成", Toast.LENGTH_SHORT).show();
        }

        public void checkDeviceRealName(LGRealNameCallback callback) {
            // Adult status here simply repeats the verified flag, so any verified device is
            // reported as adult, which the SDK decides from the player's identity instead.
            callback.onSuccess(realName, realName);
        }
    }
}
