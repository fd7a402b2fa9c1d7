package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qh.desertroad.R;

import com.ss.union.game.sdk.core.base.account.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.javascript.utils.LGDemoUtils;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * A test's launcher (a rule: started before each test, closed after it), driven as a user would:
 * scrolls a row into view, reads what it shows, taps it.
 */
public class DemoScreen extends ExternalResource {
    private ActivityController<AppActivity> controller;
    public AppActivity activity;
    public RecyclerView list;

    /**
     * Starts from the demo's process-wide state as a fresh process has it.
     */
    @Override
    protected void before() {
        LGDemoUtils.setDebug(false);
        LGDemoUtils.setLocale(Locale.CHINA);
        UserManager.setCurrentUser(null);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        shown();
    }

    /**
     * Destroys the launcher and builds it anew, as a configuration change does.
     */
    public void recreate() {
        controller.recreate();
        shown();
    }

    private void shown() {
        activity = controller.get();
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        idle();
    }

    /**
     * Closes the launcher, which ends its FunctionCall.
     */
    @Override
    protected void after() {
        controller.pause().stop().destroy();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public View row(int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The head's version, each section title and each group name, in order.
     */
    public List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(i);
            for (int id : new int[]{R.id.tv_sdk_version, R.id.big_func_title, R.id.tv_function_title}) {
                TextView text = row.findViewById(id);
                if (text != null) {
                    rows.add(text.getText().toString());
                }
            }
        }
        return rows;
    }

    /**
     * The group whose header reads name.
     */
    public View group(String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(i);
            TextView title = row.findViewById(R.id.tv_function_title);
            if (title != null && title.getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no group " + name);
    }

    /**
     * The function rows of a group, unfolding it first.
     */
    public ViewGroup functions(String groupName) {
        View group = group(groupName);
        ViewGroup container = group.findViewById(R.id.function_container);
        if (container.getVisibility() != View.VISIBLE) {
            group.findViewById(R.id.rl_function_show_more).performClick();
            idle();
        }
        return container;
    }

    /**
     * The row of a group's function whose name starts with name.
     */
    public View function(String groupName, String name) {
        ViewGroup functions = functions(groupName);
        for (int i = 0; i < functions.getChildCount(); i++) {
            View row = functions.getChildAt(i);
            TextView label = row.findViewById(R.id.tv_function_detail);
            if (label.getText().toString().startsWith(name)) {
                return row;
            }
        }
        throw new AssertionError("no function " + name + " in " + groupName);
    }

    public void tap(String groupName, String name) {
        function(groupName, name).performClick();
        idle();
    }

    /**
     * Types text into an input row.
     */
    public void type(String groupName, String name, String text) {
        ((TextView) function(groupName, name).findViewById(R.id.et_function_detail)).setText(text);
    }

    /**
     * The last tip that DemoTips showed.
     */
    public static String lastTip() {
        return lastLog("DemoTAG");
    }

    /**
     * The last message logged under tag, null when none was.
     */
    public static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }
}
