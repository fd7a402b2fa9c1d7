// Stand-in for the SDK's core entry (outside code, not served): init keeps the context, makes the
// ids and reports them; the debug service answers the version and switches the test music.
package com.ss.union.game.sdk.core;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.common.util.AppContext;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.vapp.SdkLogs;

import java.util.UUID;

public class LGSDKCore {
    private static final DebugService DEBUG_SERVICE = new DebugService();
    private static String sInstallId;
    private static String sSsId;
    private static String sUuId;

    public static synchronized void init(Context context, LGSdkInitCallback callback) {
        if (context == null) {
            callback.onInitFailed(-1, "context is null");
            return;
        }
        AppContext.set(context);
        AppLog.init();
        if (sInstallId == null) {
            sInstallId = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 10_000_000_000L));
            sSsId = UUID.randomUUID().toString();
            sUuId = UUID.randomUUID().toString();
        }
        SdkLogs.Logger.log("init: did=" + AppLog.getDid() + " iid=" + sInstallId);
        callback.onInitSuccess(AppLog.getDid(), sInstallId, sSsId, sUuId);
    }

    public static DebugService getDebugService() {
        return DEBUG_SERVICE;
    }

    public static class DebugService {
        /**
         * The version is a fixed string in this stub, unlike the SDK, which reports the version of
         * the library actually built into the game.
         */
        private static final String SDK_VERSION = "1.0.0-stub";
        private boolean musicPlaying;

        public String getSdkVersion() {
            return SDK_VERSION;
        }

        public void playBackgroundMusic() {
            musicPlaying = true;
            SdkLogs.Logger.log("background music playing: " + musicPlaying);
        }

        public void stopBackgroundMusic() {
            musicPlaying = false;
            SdkLogs.Logger.log("background music playing: " + musicPlaying);
        }

        public void showSdkVersion() {
            SdkLogs.Logger.log("SDK version " + SDK_VERSION);
            if (AppContext.get() != null) {
                Toast.makeText(AppContext.get(), "SDK version " + SDK_VERSION, Toast.LENGTH_LONG).show();
            }
        }
    }
}
