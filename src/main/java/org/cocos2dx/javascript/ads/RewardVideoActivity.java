/*
 * Demonstrates loading and playing a mediation reward video in either normal or express (template)
 * mode, chosen by the launching intent. onCreate puts that mode's placement IDs into static fields
 * before base setup. initContent builds two load buttons, horizontal and vertical, plus a show
 * button, and loadAd builds the request with fixed user and reward data. rewardVideoAd and
 * isLoadingAd gate the flow: a load is refused while one is in flight or an ad is held, and showAd
 * plays only a held ad that reports ready. The interaction callbacks clear the field on every
 * terminal event, and onDestroy destroys any ad still held.
 */
package org.cocos2dx.javascript.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.qh.desertroad.R;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdBaseConfigAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

import org.cocos2dx.javascript.ads.util.VideoOptionUtil;
import org.cocos2dx.javascript.base.BaseAdActivity;
import org.cocos2dx.javascript.view.DemoTips;

public class RewardVideoActivity extends BaseAdActivity {

    /**
     * These IDs are static and mutable. onCreate sets both for the page's express choice.
     */
    public static String SAMPLE_CODE_ID_VERTICAL = "945681374";
    // 测试CodeID，请替换为后台申请的ID
    public static String SAMPLE_CODE_ID_HORIZONTAL = "945681375";
    /**
     * Tag for every log line of this page.
     */
    private static String TAG = "LG_Mediation_Ad";
    /**
     * Set by either load callback and cleared by the terminal interaction callbacks or onDestroy;
     * while non-null it blocks both load buttons.
     */
    private LGMediationAdRewardVideoAd rewardVideoAd;
    /**
     * Mode read once from the launch intent in onCreate; it selects the IDs, the button labels and
     * the request type.
     */
    private boolean isExpressAd;
    /**
     * True from issuing a request until onError, onRewardVideoAdLoad or onRewardVideoCached runs;
     * loadAd and showAd both refuse while it is set.
     */
    private boolean isLoadingAd;

    /**
     * The extra key must match what onCreate and getPageTitle read; a missing extra means
     * non-express mode.
     */
    public static void go(Context context, boolean isExpress){
        Intent intent = new Intent(context, RewardVideoActivity.class);
        intent.putExtra("key_is_express", isExpress);//是否是模板广告
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        // Read before super.onCreate, so the mode and IDs are set before any base-class setup
        // runs.
        isExpressAd = getIntent().getBooleanExtra("key_is_express", false);
        // Both branches assign both IDs, so static values left over from an earlier page in the
        // other mode are always overwritten.
        if(isExpressAd){
            SAMPLE_CODE_ID_VERTICAL = "945681276";
            SAMPLE_CODE_ID_HORIZONTAL = "945195327";
        }else{
            SAMPLE_CODE_ID_VERTICAL = "945681374";
            SAMPLE_CODE_ID_HORIZONTAL = "945681375";
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContent(){
        super.initContent();
        int horizontal = R.string.demo_load_reward_ad_horizontal;
        int vertical = R.string.demo_load_reward_ad_vertical;
        int showAd = R.string.demo_show_reward_ad;
        // Express mode changes only the labels; the listeners below are the same in both modes.
        if(isExpressAd){
            horizontal = R.string.demo_load_express_reward_ad_horizontal;
            vertical = R.string.demo_load_express_reward_ad_vertical;
            showAd = R.string.demo_show_express_reward_ad;
        }
        View horizontalView = createButton(horizontal);
        View verticalView = createButton(vertical);
        View showADView = createButton(showAd);

        View vLine = showADView.findViewById(R.id.divide_line);
        vLine.setVisibility(View.GONE);

        ll.addView(horizontalView);
        ll.addView(verticalView);
        ll.addView(showADView);

        horizontalView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Loading is refused while an ad is held, so it must be played through to a
                // terminal callback, or the page destroyed, first.
                if(rewardVideoAd != null){
                    DemoTips.getInstance().show("广告已经加载");
                    return;
                }
                // The second argument is the play orientation: 2 for horizontal here, 1 for
                // vertical below.
                loadAd(SAMPLE_CODE_ID_HORIZONTAL, 2);
            }
        });
        verticalView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(rewardVideoAd != null){
                    DemoTips.getInstance().show("广告已经加载");
                    return;
                }
                loadAd(SAMPLE_CODE_ID_VERTICAL, 1);
            }
        });
        showADView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                showAd();
            }
        });
    }

    @Override
    protected DemoPageTitle getPageTitle(){
        // Reads the extra directly instead of isExpressAd, so the title does not depend on when
        // that field is set.
        boolean isExpress = getIntent().getBooleanExtra("key_is_express", false);
        if(isExpress){
            return new DemoPageTitle(R.string.demo_express_reward_ad, R.string.demo_express_reward_ad_en);

        }
        return new DemoPageTitle(R.string.demo_reward_ad, R.string.demo_reward_ad_en);
    }

    private void loadAd(String codeId, int videoPlayOrientation){
        // Guards only against a load in flight; the held-ad check is in the button listeners.
        if(isLoadingAd){
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        //1. 创建加载的AdSlot
        LGMediationAdRewardVideoAdDTO loadAdSlot = new LGMediationAdRewardVideoAdDTO();
        loadAdSlot.context = this;
        loadAdSlot.codeID = codeId;
        // User, reward name and reward amount are fixed demo values sent with every request, here
        // 3 of the named reward.
        loadAdSlot.userID = "user123";//用户id
        loadAdSlot.rewardName = "金币"; //奖励的名称
        loadAdSlot.rewardAmount = 3;  //奖励的数量
        loadAdSlot.videoPlayOrientation = videoPlayOrientation;//1 vertical,2 horizontal
        loadAdSlot.videoOption = VideoOptionUtil.getRewardVideoOption();
        loadAdSlot.supDeepLink = true;
        loadAdSlot.mediaExtra = "media_extra"; //附加参数
        // The type is set only in express mode; otherwise the DTO keeps its default.
        if(isExpressAd){
            loadAdSlot.type = LGMediationAdBaseConfigAdDTO.Type.TYPE_EXPRESS_AD;
        }
        //2. 加载广告
        LGAdManager.getMediationAdService().loadRewardVideoAd(this, loadAdSlot, new LGMediationAdService.MediationRewardVideoAdListener(){
            @Override
            public void onError(int code, String message){
                isLoadingAd = false;
                DemoTips.getInstance().show(concat(code,message));
                Log.e(TAG, "RewardVideoAd code:" + code + ",message:" + message);
            }

            // The network-loaded and the cached callbacks both store the ad and clear the flag, so
            // the ad can be shown after whichever arrives; a later one overwrites the field with
            // its own ad.
            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad){
                isLoadingAd = false;
                DemoTips.getInstance().show("RewardVideoAd network loaded！");
                Log.e(TAG, "onRewardVideoAdLoad");
                rewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached(LGMediationAdRewardVideoAd ad){
                isLoadingAd = false;
                DemoTips.getInstance().show("RewardVideoAd cache loaded！");
                Log.e(TAG, "RewardVideoAd onRewardVideoCached");
                rewardVideoAd = ad;
            }
        });
        // Set after the request is issued; the listener callbacks reset it.
        isLoadingAd = true;
    }

    private void showAd(){
        if(isLoadingAd){
            DemoTips.getInstance().show("广告正在加载中...");
            return;
        }
        // An ad must be held and report isReady; otherwise the tip asks for a load, which also
        // covers an ad already dropped by a terminal callback.
        if(rewardVideoAd != null && rewardVideoAd.isReady()){
            // Kept in a final local so the close callback destroys the ad that was shown even
            // after an earlier callback has set rewardVideoAd to null.
            final LGMediationAdRewardVideoAd shownAd = rewardVideoAd;
            rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback(){
                @Override
                public void onRewardedAdShow(){
                    DemoTips.getInstance().show("RewardVideoAd show");
                    Log.e(TAG, "RewardVideoAd show");
                }

                @Override
                public void onRewardClick(){
                    DemoTips.getInstance().show("RewardVideoAd bar click");
                    Log.e(TAG, "RewardVideoAd bar click");
                }

                @Override
                public void onRewardedAdClosed(){
                    DemoTips.getInstance().show("RewardVideoAd close");
                    Log.e(TAG, "RewardVideoAd close");
                    // Each terminal callback drops the reference. That lets the load buttons accept
                    // a new request and makes showAd report that nothing is loaded. The close, the
                    // last one, also destroys the shown ad.
                    shownAd.destroy();
                    rewardVideoAd = null;
                }

                @Override
                public void onVideoComplete(){
                    DemoTips.getInstance().show("RewardVideoAd complete");
                    Log.e(TAG, "RewardVideoAd complete");
                    rewardVideoAd = null;
                }

                @Override
                public void onVideoError(){
                    DemoTips.getInstance().show("RewardVideoAd error");
                    Log.e(TAG, "RewardVideoAd error");
                    rewardVideoAd = null;
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName){
                    DemoTips.getInstance().show("RewardVideoAd verify:"
                            + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    Log.e(TAG, "RewardVideoAd verify:"
                            + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    rewardVideoAd = null;
                }

                @Override
                public void onSkippedVideo(){
                    DemoTips.getInstance().show("onSkippedVideo");
                    Log.e(TAG, "RewardVideoAd onSkippedVideo");
                    rewardVideoAd = null;
                }
            });
            // Played with this activity as host; from here on, state changes come only through the
            // callback above.
            rewardVideoAd.showRewardVideoAd(this);

        }else{
            DemoTips.getInstance().show("请先加载广告");
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Destroys an ad still held when the page closes, such as one loaded but never shown; an
        // ad that has closed was already destroyed in onRewardedAdClosed.
        if(rewardVideoAd != null){
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }
}
