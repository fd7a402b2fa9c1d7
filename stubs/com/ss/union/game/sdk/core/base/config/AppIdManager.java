// Stand-in for the SDK's configuration (outside code, not served): the game's app id, declared in the
// manifest as meta-data lg_app_id.
package com.ss.union.game.sdk.core.base.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ss.union.game.sdk.common.util.AppContext;

public class AppIdManager {
    public static String lgAppID() throws PackageManager.NameNotFoundException {
        Context context = AppContext.get();
        return String.valueOf(context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("lg_app_id"));
    }
}
