// Stand-in for the SDK's float ball (outside code, not served): a round view over the activity; in
// the reward-video scene a tap on it uses an ad ticket and grants the reward.
package com.ss.union.game.sdk.core.vapp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.union.game.sdk.core.vapp.callback.LGAdVolumeRewardCallBack;

public class LGFloatBallUtils {
    private static View sBall;
    private static LGAdVolumeRewardCallBack sRewardCallBack;

    public static void createBall(Activity activity) {
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.rgb(0xE8, 0x43, 0x93));
        sBall = new View(activity);
        sBall.setBackground(circle);
        sBall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sRewardCallBack != null) {
                    LGAdVolumeRewardCallBack callBack = sRewardCallBack;
                    sRewardCallBack = null;
                    callBack.onReward();
                }
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(sBall,
                new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public static void tryShowAdVolumeInRewardVideoScene(Activity activity, LGAdVolumeRewardCallBack callBack) {
        if (sBall == null) {
            SdkLogs.Logger.log("float ball not created");
            return;
        }
        sRewardCallBack = callBack;
    }

    public static void exitAdVolumeMode() {
        sRewardCallBack = null;
    }
}
