/*
 * Holds process-wide static demo settings that other classes such as DemoFunctionUtils read: a
 * current locale and a debug flag. It also provides helpers for dp-to-pixel conversion and date
 * formatting.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LGDemoUtils {

    public static final String TAG = "LGDemoUtils";
    /**
     * Starts as Locale.CHINA, so the China checks return true until setLocale assigns another
     * locale.
     */
    private static Locale sCurLocale = Locale.CHINA;
    private static boolean isDebug = false;

    public static Locale getLocale() {
        return sCurLocale;
    }

    public static void setLocale(Locale locale) {
        sCurLocale = locale;
    }

    public static boolean isChinaLocal() {
        return Locale.CHINA.equals(sCurLocale);
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean isDebug) {
        LGDemoUtils.isDebug = isDebug;
    }

    public static boolean useChinese() {
        return Locale.CHINA.equals(sCurLocale);
    }
    
    /**
     * The float result is truncated by the cast: 68 dp at density 2.0 gives 136 px, at density 1.5
     * gives 102.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
    
    /**
     * Input is in seconds and is multiplied by 1000 for Date's milliseconds. An invalid or null
     * pattern throws inside the try and yields an empty string.
     */
    public static String getDate(long deviceTimeSeconds, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(new Date(deviceTimeSeconds * 1000));
        } catch (Exception e) {
            return "";
        }
    }
}
