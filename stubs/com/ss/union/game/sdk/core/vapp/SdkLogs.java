// Stand-in for the SDK's log library (outside code, not served): writes to logcat.
package com.ss.union.game.sdk.core.vapp;

import android.util.Log;

public class SdkLogs {
    public static class Logger {
        public static void log(String message) {
            Log.d("LGSDK", message);
        }
    }
}
