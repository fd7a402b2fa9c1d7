/*
 * Demo page that loads and shows a full-screen video ad through the mediation ad service, in
 * express or normal mode. The mode comes from the key_is_express extra that go puts in the intent.
 * Three buttons drive it: two load buttons pass a code id and an orientation value to loadAd, and
 * a show button calls showAd. Two fields hold the state: isLoadingAd blocks new loads and shows
 * until a load callback arrives, and fullScreenVideoAd keeps the loaded ad until an interaction
 * callback or onDestroy drops it. While an ad is held, the load buttons refuse to start another.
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
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;

import org.cocos2dx.javascript.ads.util.VideoOptionUtil;
import org.cocos2dx.javascript.base.BaseAdActivity;
import org.cocos2dx.javascript.view.DemoTips;

public class FullScreenActivity extends BaseAdActivity {
  private static String TAG = "LG_Mediation_Ad";
  private LGMediationAdFullScreenVideoAd fullScreenVideoAd;
  /**
   * These are static; onCreate sets both for the page's express choice.
   */
  public static String SAMPLE_CODE_ID_HORIZONTAL = "YOUR_CODE_ID_HORIZONTAL";
  public static String SAMPLE_CODE_ID_VERTICAL = "YOUR_CODE_ID_VERTICAL";
  /**
   * Read from the intent in onCreate; initContent and loadAd use it to pick button labels and the
   * express ad type.
   */
  private boolean isExpressAd;

  /**
   * True from the end of loadAd until one of its listener callbacks runs.
   */
  private boolean isLoadingAd;

  public static void go(Context context, boolean isExpressAd) {
    Intent intent = new Intent(context, FullScreenActivity.class);
    intent.putExtra("key_is_express", isExpressAd);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Set before super.onCreate, so the mode and the static code ids are in place when the base
    // class's setup runs.
    isExpressAd = getIntent().getBooleanExtra("key_is_express", false);
    if (isExpressAd) {
      SAMPLE_CODE_ID_HORIZONTAL = "YOUR_EXPRESS_CODE_ID_HORIZONTAL";
      SAMPLE_CODE_ID_VERTICAL = "YOUR_EXPRESS_CODE_ID_VERTICAL";
    } else {
      SAMPLE_CODE_ID_HORIZONTAL = "YOUR_CODE_ID_HORIZONTAL";
      SAMPLE_CODE_ID_VERTICAL = "YOUR_CODE_ID_VERTICAL";
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initContent() {
    super.initContent();
    View loadHorizontalBtn = createButton(isExpressAd ? R.string.demo_load_express_fullscreen_ad_horizontal : R.string.demo_load_fullscreen_ad_horizontal);
    View loadVerticalBtn = createButton(isExpressAd ? R.string.demo_load_express_fullscreen_ad_vertical : R.string.demo_load_fullscreen_ad_vertical);
    View showBtn = createButton(isExpressAd ? R.string.demo_show_express_fullscreen_ad : R.string.demo_show_fullscreen_ad);
    showBtn.findViewById(R.id.divide_line).setVisibility(View.GONE);
    ll.addView(loadHorizontalBtn);
    ll.addView(loadVerticalBtn);
    ll.addView(showBtn);

    loadHorizontalBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (fullScreenVideoAd != null) {
          DemoTips.getInstance().show("广告已经加载");
          return;
        }
        // The horizontal button passes orientation 2 and the vertical one passes 1. The code id is
        // read from the static field at click time, so it reflects the most recent onCreate of any
        // instance.
        loadAd(FullScreenActivity.SAMPLE_CODE_ID_HORIZONTAL, 2);
      }
    });

    loadVerticalBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (fullScreenVideoAd != null) {
          DemoTips.getInstance().show("广告已经加载");
          return;
        }
        loadAd(FullScreenActivity.SAMPLE_CODE_ID_VERTICAL, 1);
      }
    });

    showBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showAd();
      }
    });
  }

  @Override
  protected DemoPageTitle getPageTitle() {
    // Reads the extra itself instead of the field, so the title does not depend on whether
    // onCreate has assigned isExpressAd yet.
    boolean isExpressAd = getIntent().getBooleanExtra("key_is_express", false);
    return isExpressAd ? new DemoPageTitle(R.string.demo_express_fullscreen_ad, R.string.demo_express_fullscreen_ad_en) :
        new DemoPageTitle(R.string.demo_fullscreen_ad, R.string.demo_fullscreen_ad_en);
  }

  /**
   * Fills the request from the arguments and this activity. The express ad type is set only in
   * express mode; normal mode leaves type as this code finds it.
   */
  private void loadAd(String codeId, int orientation) {
    if (isLoadingAd) {
      DemoTips.getInstance().show("广告正在加载中...");
      return;
    }

    LGMediationAdFullScreenVideoAdDTO mediationAdFullScreenVideoAdDTO = new LGMediationAdFullScreenVideoAdDTO();
    mediationAdFullScreenVideoAdDTO.context = FullScreenActivity.this;
    mediationAdFullScreenVideoAdDTO.codeID = codeId;
    mediationAdFullScreenVideoAdDTO.supDeepLink = true;
    mediationAdFullScreenVideoAdDTO.videoPlayOrientation = orientation;
    mediationAdFullScreenVideoAdDTO.videoOption = VideoOptionUtil.getVideoOption();
    if (isExpressAd) {
      mediationAdFullScreenVideoAdDTO.type = LGMediationAdBaseConfigAdDTO.Type.TYPE_EXPRESS_AD;
    }
    LGMediationAdService mediationAdService = LGAdManager.getMediationAdService();
    // Each callback clears isLoadingAd. Both the load and the cached callback store the ad they
    // receive, so after either one the show button can use it.
    mediationAdService.loadFullScreenVideoAd(FullScreenActivity.this, mediationAdFullScreenVideoAdDTO, new LGMediationAdService.MediationFullScreenVideoAdListener() {
      @Override
      public void onError(int code, String message) {
        isLoadingAd = false;
        Log.e(TAG, "FullVideoAd onError: code:" + code + ",message:" + message);
        DemoTips.getInstance().show(concat(code, message));
      }

      @Override
      public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd mediationAdFullScreenVideoAd) {
        isLoadingAd = false;
        Log.d(TAG, "onFullVideoAdLoad");
        DemoTips.getInstance().show("FullVideoAd network loaded");
        fullScreenVideoAd = mediationAdFullScreenVideoAd;
      }

      @Override
      public void onFullVideoCached(LGMediationAdFullScreenVideoAd mediationAdFullScreenVideoAd) {
        isLoadingAd = false;
        Log.e(TAG, "onFullVideoCached");
        DemoTips.getInstance().show("FullVideoAd cache loaded");
        fullScreenVideoAd = mediationAdFullScreenVideoAd;
      }
    });
    isLoadingAd = true;
  }

  /**
   * Shows the ad only when no load is running and the held ad reports isReady; otherwise a tip
   * asks the user to load first.
   */
  private void showAd() {
    if (isLoadingAd) {
      DemoTips.getInstance().show("广告正在加载中...");
      return;
    }
    if (fullScreenVideoAd != null && fullScreenVideoAd.isReady()) {
      // The close callback destroys this local copy because a click, completion, error or skip
      // before the close has already set the field to null.
      final LGMediationAdFullScreenVideoAd shownAd = fullScreenVideoAd;
      fullScreenVideoAd.setInteractionCallback(new LGMediationAdFullScreenVideoAd.InteractionCallback() {
        @Override
        public void onFullVideoAdShow() {
          Log.e(TAG, "FullVideoAd show");
          DemoTips.getInstance().show("FullVideoAd show");
        }

        @Override
        public void onFullVideoAdClick() {
          Log.e(TAG, "onFullVideoAdClick");
          DemoTips.getInstance().show("onFullVideoAdClick");
          // Click, close, completion, video error and skip each drop the reference, which allows a
          // new load. The close also destroys the shown ad.
          fullScreenVideoAd = null;
        }

        @Override
        public void onFullVideoAdClosed() {
          Log.e(TAG, "FullVideoAd close");
          DemoTips.getInstance().show("FullVideoAd close");
          shownAd.destroy();
          fullScreenVideoAd = null;
        }

        @Override
        public void onVideoComplete() {
          Log.e(TAG, "FullVideoAd complete");
          DemoTips.getInstance().show("FullVideoAd complete");
          fullScreenVideoAd = null;
        }

        @Override
        public void onVideoError() {
          Log.e(TAG, "FullVideoAd error");
          DemoTips.getInstance().show("FullVideoAd error");
          fullScreenVideoAd = null;
        }

        @Override
        public void onSkippedVideo() {
          Log.e(TAG, "FullVideoAd skipped");
          DemoTips.getInstance().show("FullVideoAd skipped");
          fullScreenVideoAd = null;
        }
      });
      // The callbacks are registered before this call, so the show event itself is caught.
      fullScreenVideoAd.showFullScreenVideoAd(FullScreenActivity.this);
    } else {
      DemoTips.getInstance().show("请先加载广告");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Destroys an ad still held here, whether it was loaded but never shown or shown but not yet
    // dropped by a callback.
    if (fullScreenVideoAd != null) {
      fullScreenVideoAd.destroy();
      fullScreenVideoAd = null;
    }
  }
}
