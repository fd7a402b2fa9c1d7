// Stand-in for the SDK's main-thread helper (outside code, not served).
package com.ss.union.game.sdk.common.util;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
