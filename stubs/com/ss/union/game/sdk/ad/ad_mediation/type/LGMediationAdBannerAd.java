// Stand-in for the SDK's banner ad (outside code, not served): a plain view of the requested size,
// shown at (x, y) over the activity or inside a container; its close control, when the request
// allows one, removes it and reports the close.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;

public class LGMediationAdBannerAd {
    private final LGMediationAdNativeBannerAdDTO dto;
    private InteractionCallback callback;
    private View adView;

    public LGMediationAdBannerAd(LGMediationAdNativeBannerAdDTO dto) {
        this.dto = dto;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, int x, int y) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dto.expectedImageSize.width,
                dto.expectedImageSize.height, Gravity.TOP | Gravity.START);
        params.leftMargin = x;
        params.topMargin = y;
        show((ViewGroup) activity.getWindow().getDecorView(), params);
    }

    public void show(ViewGroup container) {
        show(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dto.expectedImageSize.height));
    }

    private void show(ViewGroup parent, ViewGroup.LayoutParams params) {
        remove();
        adView = AdViews.create(parent.getContext(), "Banner 广告 " + dto.codeID, Color.rgb(0x2E, 0x86, 0xDE),
                dto.allowShowCloseBtn ? "关闭" : null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onAdClicked();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remove();
                        callback.onAdClosed();
                    }
                });
        parent.addView(adView, params);
        callback.onAdShow();
    }

    public void remove() {
        AdViews.remove(adView);
        adView = null;
    }

    public interface InteractionCallback {
        void onAdOpened();

        void onAdLeftApplication();

        void onAdClosed();

        void onAdClicked();

        void onAdShow();
    }
}
