// Stand-in for the SDK's splash ad (outside code, not served): a plain view filling the container
// until its skip control dismisses it; an ad shows once.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class LGMediationAdSplashAd {
    private final String codeID;
    private InteractionCallback callback;
    private View adView;
    private boolean used;

    public LGMediationAdSplashAd(String codeID) {
        this.codeID = codeID;
    }

    public boolean isReady() {
        return !used;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showSplashAd(final ViewGroup container) {
        used = true;
        // This stub draws the ad as a local coloured view with a text label and a skip button,
        // unlike the SDK, which shows a creative served by an ad network.
        adView = AdViews.create(container.getContext(), "开屏广告 " + codeID, Color.rgb(0xE6, 0x7E, 0x22), "跳过",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onSplashAdClick();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        destroy();
                        callback.onSplashAdDismiss();
                    }
                });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onSplashAdShow();
    }

    public void destroy() {
        used = true;
        AdViews.remove(adView);
        adView = null;
    }

    public interface InteractionCallback {
        void onSplashAdShow();

        void onSplashAdClick();

        void onSplashAdDismiss();
    }
}
