/*
 * Routes a clicked menu entry to the screen for one ad format: full-screen, reward video, splash
 * or banner. The express variants reuse the full-screen and reward screens and pass true instead
 * of false. Any code not listed reaches the empty default and does nothing.
 */
package org.cocos2dx.javascript.main.func.impl;

import org.cocos2dx.javascript.ads.FullScreenActivity;
import org.cocos2dx.javascript.ads.NativeBannerActivity;
import org.cocos2dx.javascript.ads.RewardVideoActivity;
import org.cocos2dx.javascript.ads.SplashSelectActivity;
import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;

public class AdImpl extends BaseFunctionClick {
    @Override
    public void onClick(FunctionSubTitle subTitle) {
        switch (subTitle.getFuncCode()) {
            // The boolean given to go is what separates the plain and express versions of the same
            // screen, for example CODE_AD_FULLSCREEN passes false and CODE_AD_EXPRESS_FULLSCREEN
            // passes true.
            case CODE_AD_FULLSCREEN:
                FullScreenActivity.go(act, false);
                break;
            case CODE_AD_REWARD:
                RewardVideoActivity.go(act, false);
                break;
            case CODE_AD_EXPRESS_FULLSCREEN:
                FullScreenActivity.go(act, true);
                break;
            case CODE_AD_EXPRESS_REWARD:
                RewardVideoActivity.go(act, true);
                break;
            case CODE_AD_SPLASH:
                SplashSelectActivity.go(act);
                break;
            case CODE_AD_BANNER:
                NativeBannerActivity.go(act);
                break;
            default:
        }
    }

    @Override
    protected int getType() {
        return TYPE_AD;
    }
}
