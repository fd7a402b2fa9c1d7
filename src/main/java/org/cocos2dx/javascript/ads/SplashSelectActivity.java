/*
 * Lets the tester load one splash ad with the sample code ID and later show it inside the page's
 * ad container. State passes between the buttons and the SDK callbacks through two fields.
 * isLoadingAd blocks a second load, or a show, while a request is out. mSplashAd holds the loaded
 * ad until it is dismissed or the page is destroyed. The expected order is load, wait for
 * onSplashAdLoad, then show.
 */
package org.cocos2dx.javascript.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qh.desertroad.R;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdSplashAd;

import org.cocos2dx.javascript.base.BaseAdActivity;
import org.cocos2dx.javascript.view.DemoTips;

/**
 * Demo page for splash ads: one ad at a time, shown inside the page's ad container.
 */
public class SplashSelectActivity extends BaseAdActivity {
    private static final String TAG = "LG_Mediation_Ad_SPLASH";
    public static final String SAMPLE_CODE_ID = "945911111"; //测试CodeID，请替换为后台申请的ID
    /**
     * Non-null from onSplashAdLoad until onSplashAdDismiss or onDestroy; while it is set, the load
     * button refuses to load again.
     */
    private LGMediationAdSplashAd mSplashAd;
    /**
     * Set just after loadSplashAd is called and cleared by either load callback.
     */
    private boolean isLoadingAd;
    /**
     * Hidden by the page layout until showAd makes it visible; onSplashAdDismiss hides it again.
     */
    private FrameLayout mAdContainer;

    public static void go(Context context) {
        context.startActivity(new Intent(context, SplashSelectActivity.class));
    }

    @Override
    protected void initContent() {
        super.initContent();
        mAdContainer = findViewById(R.id.ad_custom_container);
        View loadView = createButton(R.string.demo_load_splash_ad);
        View showView = createButton(R.string.demo_show_splash_ad);
        // The show button is the last in the column, so it drops its divider.
        showView.findViewById(R.id.divide_line).setVisibility(View.GONE);
        ll.addView(loadView);
        ll.addView(showView);

        loadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ad that is loaded but not yet shown is kept rather than replaced by a new
                // load.
                if (mSplashAd != null) {
                    DemoTips.getInstance().show("广告已经加载");
                    return;
                }
                loadAd(SAMPLE_CODE_ID);
            }
        });
        showView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
            }
        });
    }

    @Override
    protected DemoPageTitle getPageTitle() {
        return new DemoPageTitle(R.string.demo_splash_ad, R.string.demo_splash_ad_en);
    }

    private void loadAd(String codeId) {
        if (isLoadingAd) {
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        LGMediationAdSplashAdDTO splashAdDTO = new LGMediationAdSplashAdDTO();
        splashAdDTO.context = this;
        splashAdDTO.codeID = codeId;
        // Both callbacks clear isLoadingAd, so after an error the load button works again;
        // mSplashAd is set only on success.
        LGAdManager.getMediationAdService().loadSplashAd(this, splashAdDTO, new LGMediationAdService.MediationSplashAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoadingAd = false;
                Log.e(TAG, "SplashAd onError: code:" + code + ",message:" + message);
                DemoTips.getInstance().show(concat(code, message));
            }

            @Override
            public void onSplashAdLoad(LGMediationAdSplashAd ad) {
                isLoadingAd = false;
                Log.e(TAG, "onSplashAdLoad");
                DemoTips.getInstance().show("SplashAd loaded");
                mSplashAd = ad;
            }
        });
        isLoadingAd = true;
    }

    private void showAd() {
        if (isLoadingAd) {
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        // A loaded ad that reports it is not ready is refused in the same way as a missing one.
        if (mSplashAd == null || !mSplashAd.isReady()) {
            DemoTips.getInstance().show("请先加载广告");
            return;
        }
        // The callback is attached before showSplashAd, so it is in place from the first event of
        // the show.
        mSplashAd.setInteractionCallback(new LGMediationAdSplashAd.InteractionCallback() {
            @Override
            public void onSplashAdShow() {
                Log.e(TAG, "SplashAd show");
                DemoTips.getInstance().show("SplashAd show");
            }

            @Override
            public void onSplashAdClick() {
                Log.e(TAG, "SplashAd click");
                DemoTips.getInstance().show("SplashAd click");
            }

            @Override
            public void onSplashAdDismiss() {
                Log.e(TAG, "SplashAd dismiss");
                DemoTips.getInstance().show("SplashAd dismiss");
                // A dismissed splash is used up: the next show needs a fresh load.
                mSplashAd = null;
                mAdContainer.setVisibility(View.GONE);
            }
        });
        // The container must be visible before the ad is drawn into it.
        mAdContainer.setVisibility(View.VISIBLE);
        mSplashAd.showSplashAd(mAdContainer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases an ad that was loaded but never dismissed; a dismissed ad has already been set
        // to null.
        if (mSplashAd != null) {
            mSplashAd.destroy();
            mSplashAd = null;
        }
    }
}
