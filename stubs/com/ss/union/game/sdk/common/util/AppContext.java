// Stand-in for the SDK's context holder (outside code, not served): the application context that
// LGSDKCore.init was given; null before init.
package com.ss.union.game.sdk.common.util;

import android.content.Context;

public class AppContext {
    private static Context sContext;

    public static Context get() {
        return sContext;
    }

    public static void set(Context context) {
        sContext = context.getApplicationContext();
    }
}
