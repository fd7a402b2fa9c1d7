// Stand-in for the SDK's reward video ad (outside code, not served): showing plays it through at once
// and verifies the reward that the request named; an ad shows once.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

public class LGMediationAdRewardVideoAd {
    private final float rewardAmount;
    private final String rewardName;
    private InteractionCallback callback;
    private boolean used;

    public LGMediationAdRewardVideoAd(float rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public boolean isReady() {
        return !used;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showRewardVideoAd(Activity activity) {
        if (used) {
            callback.onVideoError();
            return;
        }
        used = true;
        callback.onRewardedAdShow();
        callback.onVideoComplete();
        callback.onRewardVerify(true, rewardAmount, rewardName);
        callback.onRewardedAdClosed();
    }

    public void destroy() {
        used = true;
    }

    public interface InteractionCallback {
        void onRewardedAdShow();

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
