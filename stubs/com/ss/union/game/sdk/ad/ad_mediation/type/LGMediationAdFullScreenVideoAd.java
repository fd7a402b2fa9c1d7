// Stand-in for the SDK's full-screen video ad (outside code, not served): showing plays it through at
// once; an ad shows once.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;

public class LGMediationAdFullScreenVideoAd {
    private InteractionCallback callback;
    private boolean used;

    public boolean isReady() {
        return !used;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (used) {
            callback.onVideoError();
            return;
        }
        used = true;
        callback.onFullVideoAdShow();
        callback.onVideoComplete();
        callback.onFullVideoAdClosed();
    }

    public void destroy() {
        used = true;
    }

    public interface InteractionCallback {
        void onFullVideoAdShow();

        void onFullVideoAdClick();

        void onFullVideoAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }
}
