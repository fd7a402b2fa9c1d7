/*
 * Drives the SDK's floating ball: it creates the ball once, then switches the ball into and out of
 * its ad-voucher mode around a reward-video scene. The enter and exit calls go straight to
 * LGFloatBallUtils without checking hasCreated. Each click shows its tip right after the call
 * returns, regardless of the outcome.
 */
package org.cocos2dx.javascript.main.func.impl;

import com.ss.union.game.sdk.core.vapp.LGFloatBallUtils;
import com.ss.union.game.sdk.core.vapp.callback.LGAdVolumeRewardCallBack;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.view.DemoTips;

public class FloatBallImpl extends BaseFunctionClick {
    /**
     * Guards createBall so repeated show clicks on this instance create the ball only once; it is
     * never reset, so every later show click only displays the tip.
     */
    private boolean hasCreated = false;

    @Override
    public void onClick(FunctionSubTitle subTitle) {
        switch (subTitle.getFuncCode()) {
            case CODE_FLOAT_BALL_SHOW:
                showFloatBall();
                DemoTips.getInstance().show("展示悬浮球");
                break;
            case CODE_FLOAT_BALL_ENTER_REWARD_AD_PAGE:
                enterRewardAdPage();
                DemoTips.getInstance().show("进入激励视频页面");
                break;
            case CODE_FLOAT_BALL_EXIT_REWARD_AD_PAGE:
                exitRewardAdPage();
                DemoTips.getInstance().show("退出激励视频页面");
                break;
            default:
        }
    }

    private void showFloatBall() {
        if (!hasCreated) {
            LGFloatBallUtils.createBall(act);
            hasCreated = true;
        }
    }

    private void enterRewardAdPage() {
        LGFloatBallUtils.tryShowAdVolumeInRewardVideoScene(act, new LGAdVolumeRewardCallBack() {
            @Override
            public void onReward() {
                // Fires when a voucher is used in place of the reward video; the tip marks the
                // point where the game is told to grant the reward.
                DemoTips.getInstance().show("悬浮球激励视频免广告卷使用成功，通知cp发放奖励");
            }
        });
    }

    private void exitRewardAdPage() {
        LGFloatBallUtils.exitAdVolumeMode();
    }

    @Override
    protected int getType() {
        return TYPE_FLOAT_BALL;
    }
}
