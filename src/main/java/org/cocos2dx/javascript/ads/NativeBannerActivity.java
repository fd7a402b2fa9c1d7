/*
 * Demonstrates loading and showing one mediation banner ad from three buttons: load, show as an
 * overlay at a screen position, and show inside the page's custom container. onCreate sizes the
 * banner to the full real screen width at a 320:50 aspect, and loadBannerAd sends that size with
 * the request. The two flags and mBannerAd form a small state machine. While a load is in flight
 * every action is refused, and a loaded banner that is not yet shown can be shown once by either
 * path. The close callback clears both the banner and the showing flag so the cycle can start
 * again. Each user message goes through DemoTips, and SDK events are also logged under TAG.
 */
package org.cocos2dx.javascript.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.qh.desertroad.R;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdNativeBannerAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdBannerAd;

import org.cocos2dx.javascript.base.BaseAdActivity;
import org.cocos2dx.javascript.view.DemoTips;

/**
 * 此示例将演示Banner广告的用法
 */
public class NativeBannerActivity extends BaseAdActivity {
    /**
     * Log tag for every banner event and load error on this page.
     */
    public static final String TAG = "LG_Mediation_Ad_BANNER";
    private Button mCreativeButton;
    /**
     * Sent as codeID by the load button; loadBannerAd takes the ID as a parameter, so another
     * placement can be passed the same way.
     */
    public static final String SAMPLE_CODE_ID = "945898482"; //测试CodeID，请替换为后台申请的ID
    /**
     * Holds the loaded banner from onBannerAdLoad until its close callback; null means nothing is
     * loaded, which is what the load button and both show methods test.
     */
    private LGMediationAdBannerAd mBannerAd;
    /**
     * True from the moment a load request is issued until either listener callback runs; while
     * true, load and both show paths refuse with a tip.
     */
    private boolean isLoadingAd;
    /**
     * Set after either show call and cleared only by onAdClosed, so a second show is refused until
     * the banner is closed.
     */
    private boolean isShowingAd;

    private View mViewLoad;
    private View mViewShowByActivity;
    private View mViewShowByContainer;

    /**
     * Banner size in pixels, fixed once in onCreate and used both as the requested image size and,
     * for the height, to place the overlay at the bottom.
     */
    int mBannerWidth;
    int mBannerHeight;

    /**
     * Target of the container display mode; initContent makes it visible so the banner has
     * somewhere to appear.
     */
    private FrameLayout mAdContainer;

    /**
     * Starts this page from any Context with no extras.
     */
    public static void go(Context context) {
        Intent intent = new Intent(context, NativeBannerActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Added before super.onCreate, so the flags are set before any base-class setup runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onCreate(savedInstanceState);
        // getRealMetrics includes the areas under system bars, so this is the full physical
        // display width, not just the app area.
        mBannerWidth = getScreenWidth();
        // Height keeps the 320 by 50 banner ratio: on a 1080 px wide screen, 1080 * 50 = 54000,
        // divided by 320.0 gives 168.75, truncated to 168.
        mBannerHeight = (int) (mBannerWidth * 50 / 320.0f);
    }

    @Override
    protected void initContent() {
        super.initContent();
        // Custom container from the base layout, made visible here because the container mode
        // renders into it.
        mAdContainer = findViewById(R.id.ad_custom_container);
        mAdContainer.setVisibility(View.VISIBLE);

        mViewLoad = createButton(R.string.demo_load_banner_ad);
        mViewShowByActivity = createButton(R.string.demo_show_banner_ad_activity);
        mViewShowByContainer = createButton(R.string.demo_show_banner_ad_container);

        // The last button hides its divider so no separator trails the list.
        View vLine = mViewShowByContainer.findViewById(R.id.divide_line);
        vLine.setVisibility(View.GONE);

        ll.addView(mViewLoad);
        ll.addView(mViewShowByActivity);
        ll.addView(mViewShowByContainer);

        mViewLoad.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // A banner that is already loaded blocks a second load; loadBannerAd itself only
                // checks the in-flight flag.
                if(mBannerAd != null){
                    DemoTips.getInstance().show("广告已经加载");
                    return;
                }
                loadBannerAd(SAMPLE_CODE_ID);
            }
        });

        mViewShowByActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBannerActivity();
            }
        });

        mViewShowByContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBannerContainer(mAdContainer);
            }
        });
    }

    @Override
    protected DemoPageTitle getPageTitle() {
        return new DemoPageTitle(R.string.demo_banner_ad, R.string.demo_banner_ad_en);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCreativeButton != null) {
            mCreativeButton = null;
        }
        // Removes a banner still held at teardown; after onAdClosed the field is null and nothing
        // is removed here.
        if (mBannerAd != null) {
            mBannerAd.remove();
        }
    }

    /**
     * 加载Banner广告
     */
    private void loadBannerAd(String codeID) {
        // Refuses overlapping requests; the flag is cleared by onError or onBannerAdLoad.
        if(isLoadingAd){
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        LGMediationAdNativeBannerAdDTO loadAdDTO = new LGMediationAdNativeBannerAdDTO();
        loadAdDTO.context = this;
        loadAdDTO.codeID = codeID;
        // Asks for a single ad with a refresh time of 30 and a close button allowed, and passes
        // the width and height computed in onCreate as the expected image size.
        loadAdDTO.requestAdCount = 1;
        loadAdDTO.refreshTime = 30;
        loadAdDTO.allowShowCloseBtn = true;
        loadAdDTO.expectedImageSize = new LGMediationAdBaseConfigAdDTO.ExpectedImageSize(
                mBannerWidth,
                mBannerHeight
        );

        // The result arrives through this listener; the loading flag is set just after the request
        // is issued, and each callback resets it.
        LGAdManager.getMediationAdService().loadBannerAd(this, loadAdDTO, new LGMediationAdService.MediationBannerAdListener(){
            @Override
            public void onError(int code, String message){
                Log.e(TAG, "load banner error code: " + code + " message: " + message);
                DemoTips.getInstance().show(concat(code, message));
                isLoadingAd = false;
            }

            @Override
            public void onBannerAdLoad(LGMediationAdBannerAd ad){
                Log.e(TAG, "load banner success");
                // Storing the ad is what enables both show paths.
                mBannerAd = ad;
                DemoTips.getInstance().show("Banner 广告加载成功");
                isLoadingAd = false;
            }
        });
        isLoadingAd = true;
    }

    private void showBannerActivity(){
        // Checks run in order: a load in flight, then nothing loaded, then already shown; each
        // shows its own tip and returns.
        if(isLoadingAd){
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        if(mBannerAd == null){
            DemoTips.getInstance().show("请先加载广告");
            return;
        }
        if(isShowingAd){
            DemoTips.getInstance().show("广告已经展示");
            return;
        }
        // The callback is attached before show is called, so it is in place for the first event of
        // this display.
        mBannerAd.setInteractionCallback(new LGMediationAdBannerAd.InteractionCallback(){
            @Override
            public void onAdOpened(){
                DemoTips.getInstance().show("BannerAd onAdOpened");
                Log.e(TAG, "BannerAd onAdOpened");
            }

            @Override
            public void onAdLeftApplication(){
                DemoTips.getInstance().show("BannerAd onAdLeftApplication");
                Log.e(TAG, "BannerAd onAdLeftApplication");
            }

            @Override
            public void onAdClosed(){
                DemoTips.getInstance().show("BannerAd close");
                Log.e(TAG, "BannerAd close");
                // Closing drops the banner, so a new load is needed before the next show, and then
                // the base class's hideNavigation is called.
                mBannerAd = null;
                isShowingAd = false;
                hideNavigation();
            }

            @Override
            public void onAdClicked(){
                DemoTips.getInstance().show("BannerAd  click");
                Log.e(TAG, "BannerAd  click");
            }

            @Override
            public void onAdShow(){
                DemoTips.getInstance().show("BannerAd show");
                Log.e(TAG, "BannerAd show");
            }
        });
        //设置广告的展示位置
        int top = getScreenHeight() - mBannerHeight;
        // Puts the banner's top edge one banner height above the bottom of the real screen at x 0:
        // with a 2340 px high display and a 168 px banner, top is 2172, so the banner runs along
        // the bottom edge.
        mBannerAd.show(this, 0, top);
        isShowingAd = true;
    }

    /**
     * Same guard order and callbacks as showBannerActivity, but the banner is shown inside the
     * given ViewGroup and closing does not call hideNavigation.
     */
    private void showBannerContainer(ViewGroup container){
        if(isLoadingAd){
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        if(mBannerAd == null){
            DemoTips.getInstance().show("请先加载广告");
            return;
        }
        if(isShowingAd){
            DemoTips.getInstance().show("广告已经展示");
            return;
        }
        mBannerAd.setInteractionCallback(new LGMediationAdBannerAd.InteractionCallback(){
            @Override
            public void onAdOpened(){
                DemoTips.getInstance().show("BannerAd onAdOpened");
                Log.e(TAG, "BannerAd onAdOpened");
            }

            @Override
            public void onAdLeftApplication(){
                DemoTips.getInstance().show("BannerAd onAdLeftApplication");
                Log.e(TAG, "BannerAd onAdLeftApplication");
            }

            @Override
            public void onAdClosed(){
                DemoTips.getInstance().show("BannerAd close");
                Log.e(TAG, "BannerAd close");
                mBannerAd = null;
                isShowingAd = false;
            }

            @Override
            public void onAdClicked(){
                DemoTips.getInstance().show("BannerAd  click");
                Log.e(TAG, "BannerAd  click");
            }

            @Override
            public void onAdShow(){
                DemoTips.getInstance().show("BannerAd show");
                Log.e(TAG, "BannerAd show");
            }
        });
        // Placement here follows the container's layout instead of screen coordinates.
        mBannerAd.show(container);
        isShowingAd = true;
    }

    /**
     * Both size helpers read real display metrics, which include areas under system bars; they
     * differ only in the dimension returned.
     */
    private int getScreenWidth(){
        WindowManager wm = getWindowManager();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    private int getScreenHeight(){
        WindowManager wm = getWindowManager();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(displaymetrics);

        return displaymetrics.heightPixels;
    }
}
