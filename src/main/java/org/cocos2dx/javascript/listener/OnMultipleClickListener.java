/*
 * Keeps the times of recent clicks in a queue. On each click it drops the times older than
 * durationMs, measured back from the newest click. It fires multipleClick as soon as count times
 * remain.
 */
package org.cocos2dx.javascript.listener;

import android.os.SystemClock;
import android.view.View;

import java.util.ArrayDeque;

/**
 * Calls multipleClick once count clicks fall within durationMs, then counts afresh.
 */
public abstract class OnMultipleClickListener implements View.OnClickListener {
    private final int count;
    private final long durationMs;
    private final ArrayDeque<Long> clickTimes = new ArrayDeque<>();

    public OnMultipleClickListener(int count, long durationMs) {
        this.count = count;
        this.durationMs = durationMs;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        clickTimes.addLast(now);
        // With count 3 and durationMs 500, clicks at 0, 200 and 450 ms fire on the third click.
        // Clicks at 0 and 600 drop the first, since 600 − 0 > 500. peekFirst is never null here,
        // because now was just added.
        while (now - clickTimes.peekFirst() > durationMs) {
            clickTimes.removeFirst();
        }
        if (clickTimes.size() >= count) {
            // Cleared before the callback, so the next burst counts from zero.
            clickTimes.clear();
            multipleClick(v);
        }
    }

    public abstract void multipleClick(View originalView);
}
