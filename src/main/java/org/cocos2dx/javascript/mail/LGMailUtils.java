/*
 * Turns the mailbox JSON into Mail objects and keeps per-mail read flags. The flags are one JSON
 * object keyed by mail id, stored as a string in the demo_mail preferences. Writing one flag reads
 * the whole object, sets the key and writes all of it back.
 */
package org.cocos2dx.javascript.mail;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.mail.bean.Mail;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the mailbox and keeps each mail's read flag, by id, in SharedPreferences.
 */
public class LGMailUtils {
    private static final String PREFS_NAME = "demo_mail";
    private static final String KEY_READ_STATE = "read_state";

    /**
     * A JSON array of mails; anything else gives an empty list.
     */
    public static List<Mail> buildMails(String json) {
        List<Mail> mails = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                mails.add(Mail.parse(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            // Any failure drops the mails already parsed, for instance a third element that is not
            // an object, so the result is all or nothing. A field missing inside an object does
            // not fail, because Mail.parse uses opt getters.
            mails.clear();
        }
        return mails;
    }

    public static JSONObject loadReadState(Context context) {
        try {
            // A missing entry starts as {}; a stored string that is not a JSON object also yields
            // an empty object.
            return new JSONObject(prefs(context).getString(KEY_READ_STATE, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static void saveReadState(Context context, JSONObject readState) {
        // apply commits the write in the background, so the call does not wait for the disk.
        prefs(context).edit().putString(KEY_READ_STATE, readState.toString()).apply();
    }

    public static void saveReadState(Context context, String id, boolean read) {
        JSONObject readState = loadReadState(context);
        try {
            // For example, id "7" with read true adds "7":true to the object; if put throws, the
            // state that was read is still written back unchanged.
            readState.put(id, read);
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveReadState(context, readState);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
