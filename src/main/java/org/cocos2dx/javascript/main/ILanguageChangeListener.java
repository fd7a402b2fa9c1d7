package org.cocos2dx.javascript.main;

import android.content.Context;

import java.util.Locale;

/**
 * Told by the head row when the demo's language is switched.
 */
public interface ILanguageChangeListener {
    void onChange(Context context, Locale locale);
}
