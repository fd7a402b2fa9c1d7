package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qh.desertroad.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Drives the launcher's list as a user would: scrolls a row into view, reads what it shows, taps it.
 */
public class DemoScreen {
    public final AppActivity activity;
    public final RecyclerView list;

    public DemoScreen() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        idle();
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
     * Taps the row at index of a group's functions.
     */
    public void tap(String groupName, int index) {
        functions(groupName).getChildAt(index).performClick();
        idle();
    }

    /**
     * The last tip that DemoTips showed.
     */
    public static String lastTip() {
        List<ShadowLog.LogItem> tips = ShadowLog.getLogsForTag("DemoTAG");
        return tips.isEmpty() ? null : tips.get(tips.size() - 1).msg;
    }
}
