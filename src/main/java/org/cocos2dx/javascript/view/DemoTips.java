/*
 * Shows short messages as custom-layout toasts and writes each one to the debug log. DemoTips is a
 * static singleton front. init stores a Context in the nested ToastUtils singleton, and it must
 * run before show because both the pixel offset and the Toast constructor read that context.
 * ToastUtils moves each display onto the main thread and cancels its previous toast first, so at
 * most one of its toasts is visible at a time.
 */
package org.cocos2dx.javascript.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qh.desertroad.R;

import org.cocos2dx.javascript.utils.LGDemoUtils;

public class DemoTips {

    private static final String TAG = "DemoTAG";
    private static final int MSG_DURATION = 2990;

    private static DemoTips instance = new DemoTips();

    public static DemoTips getInstance() {
        return instance;
    }

    public static void init(Context context) {
        ToastUtils.getInstance().setContext(context);
    }

    /**
     * Logs the text and shows it as a toast.
     */
    public void show(String text) {
        Log.d(TAG, text);
        ToastUtils.getInstance().showMessage(text);
    }

    private static class ToastUtils {

        private static volatile ToastUtils instance;
        /**
         * Bound to the main looper, so runnables posted from other threads run on the UI thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        private Context context;
        /**
         * Holds the last toast shown, so the next display can cancel it.
         */
        private Toast toast;

        private void setContext(Context context) {
            this.context = context;
        }

        /**
         * Uses double-checked locking: the volatile field ensures another thread sees a fully
         * constructed instance.
         */
        public static ToastUtils getInstance() {
            if (instance == null) {
                synchronized (ToastUtils.class) {
                    if (instance == null) {
                        instance = new ToastUtils();
                    }
                }
            }
            return instance;
        }

        public void showMessage(String msg) {
            // Places the toast at the bottom, raised by 68 dp converted to pixels for the current
            // display.
            show(new Builder().gravity(Gravity.BOTTOM).yOffset(LGDemoUtils.dp2px(context, 68)).toast(msg));
        }

        // Toasts must be shown on the main thread
        public void show(final Builder builder) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                showToast(builder);
            }else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(builder);
                    }
                });
            }
        }

        /**
         * Any exception from inflating or showing is swallowed, so a failed display leaves no
         * toast and nothing reaches the caller.
         */
        private void showToast(Builder builder) {
            if (builder == null) {
                return;
            }

            // Cancels first so a quick second message replaces the one on screen.
            cancelToast();

            try {
                inflateView(builder);
                if (builder.view == null) {
                    return;
                }
                toast = new Toast(context);
                toast.setView(builder.view);

                toast.setGravity(builder.gravity, builder.xOffset, builder.yOffset);
                toast.setDuration(builder.duration);
                toast.show();
            } catch (Throwable e) {
            }
        }

        /**
         * Inflates the default layout and sets the message only when the builder has no view. A
         * caller-supplied view is used as is, and message is then ignored.
         */
        private void inflateView(Builder builder) {
            if (builder.view == null) {
                builder.view = View.inflate(context, R.layout.demo_toast_custom, null);
                TextView tv = builder.view.findViewById(R.id.tv_toast);
                tv.setText(builder.message);
            }
        }

        private void cancelToast() {
            try {
                if (toast != null) {
                    toast.cancel();
                }
            } catch (Throwable e) {
            }
        }

        public static class Builder {
            private String message;
            private View view;
            /**
             * Defaults are centered, zero offsets and short duration; showMessage overrides
             * gravity and the vertical offset.
             */
            private int gravity = Gravity.CENTER;
            private int xOffset = 0;
            private int yOffset = 0;
            private int duration = Toast.LENGTH_SHORT;

            public Builder toast(String msg) {
                this.message = msg;
                return this;
            }

            public Builder view(View view) {
                this.view = view;
                return this;
            }

            public Builder gravity(int gravity) {
                this.gravity = gravity;
                return this;
            }

            public Builder xOffset(int xOffset) {
                this.xOffset = xOffset;
                return this;
            }

            public Builder yOffset(int yOffset) {
                this.yOffset = yOffset;
                return this;
            }

            public Builder duration(int duration) {
                // Values other than LENGTH_SHORT or LENGTH_LONG are ignored and the previous
                // duration is kept, so duration(5000) on a new builder leaves LENGTH_SHORT.
                if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) {
                    this.duration = duration;
                }
                return this;
            }
        }
    }
}
