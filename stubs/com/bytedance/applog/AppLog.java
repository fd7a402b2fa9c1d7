// Stand-in for the SDK's event log library (outside code, not served): keeps the device id and the
// common headers, and writes each event with its params and those headers to logcat.
package com.bytedance.applog;

import android.util.Log;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLog {
    private static final String TAG = "AppLog";
    private static final JSONObject HEADER = new JSONObject();
    private static String sDid;

    /**
     * Makes the device id on the first call.
     */
    public static synchronized void init() {
        if (sDid == null) {
            sDid = String.valueOf(1_000_000_000_000L + (new Random().nextLong() & Long.MAX_VALUE) % 9_000_000_000_000L);
        }
    }

    /**
     * Null before the SDK is initialised.
     */
    public static String getDid() {
        return sDid;
    }

    public static synchronized void setHeaderInfo(String key, Object value) {
        try {
            HEADER.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static synchronized void removeHeaderInfo(String key) {
        HEADER.remove(key);
    }

    /**
     * No experiment is served here, so the default group stands.
     */
    public static JSONObject getAbConfig(String key, JSONObject defaultValue) {
        return defaultValue;
    }

    public static synchronized void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "event=" + event + " params=" + params + " header=" + HEADER);
    }
}
