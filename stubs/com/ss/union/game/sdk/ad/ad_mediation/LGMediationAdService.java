// Stand-in for the SDK's ad mediation (outside code, not served): a load answers on the main thread
// after the call returns, as a network load would; an empty codeID is an error, any other gives an
// ad built from the request.
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;
import com.ss.union.game.sdk.core.vapp.SdkLogs;

public class LGMediationAdService {
    public static final int CODE_EMPTY_CODE_ID = -4001;

    public void blockPersonalizedAds(boolean block) {
        SdkLogs.Logger.log("personalized ads blocked: " + block);
    }

    public void loadFullScreenVideoAd(Activity activity, final LGMediationAdFullScreenVideoAdDTO dto,
            final MediationFullScreenVideoAdListener listener) {
        answer(dto, listener, new Runnable() {
            @Override
            public void run() {
                LGMediationAdFullScreenVideoAd ad = new LGMediationAdFullScreenVideoAd();
                listener.onFullVideoAdLoad(ad);
                listener.onFullVideoCached(ad);
            }
        });
    }

    public void loadRewardVideoAd(Activity activity, final LGMediationAdRewardVideoAdDTO dto,
            final MediationRewardVideoAdListener listener) {
        answer(dto, listener, new Runnable() {
            @Override
            public void run() {
                LGMediationAdRewardVideoAd ad = new LGMediationAdRewardVideoAd(dto.rewardAmount, dto.rewardName);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public void loadBannerAd(Activity activity, final LGMediationAdNativeBannerAdDTO dto,
            final MediationBannerAdListener listener) {
        answer(dto, listener, new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoad(new LGMediationAdBannerAd(dto));
            }
        });
    }

    public void loadSplashAd(Activity activity, final LGMediationAdSplashAdDTO dto,
            final MediationSplashAdListener listener) {
        answer(dto, listener, new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new LGMediationAdSplashAd(dto.codeID));
            }
        });
    }

    private void answer(final LGMediationAdBaseConfigAdDTO dto, final AdLoadListener listener, final Runnable load) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(dto.codeID)) {
                    listener.onError(CODE_EMPTY_CODE_ID, "codeID is empty");
                } else {
                    load.run();
                }
            }
        });
    }

    public interface AdLoadListener {
        void onError(int code, String message);
    }

    public interface MediationFullScreenVideoAdListener extends AdLoadListener {
        void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd ad);

        void onFullVideoCached(LGMediationAdFullScreenVideoAd ad);
    }

    public interface MediationRewardVideoAdListener extends AdLoadListener {
        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);
    }

    public interface MediationBannerAdListener extends AdLoadListener {
        void onBannerAdLoad(LGMediationAdBannerAd ad);
    }

    public interface MediationSplashAdListener extends AdLoadListener {
        void onSplashAdLoad(LGMediationAdSplashAd ad);
    }
}
