/*
 * Handles the settings section of the demo list by turning each function code into SDK calls. The
 * personalized-ads pair calls blockPersonalizedAds with true or false. The crash entry adds a tag
 * and then triggers a crash, and the version and protocol entries open SDK screens. The init entry
 * starts SDK initialization with a callback that reports success or failure through DemoTips and
 * the log.
 */
package org.cocos2dx.javascript.main.func.impl;

import android.util.Log;

import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.view.DemoTips;

public class SettingsImpl extends BaseFunctionClick {
    @Override
    protected int getType() {
        return TYPE_SETTINGS;
    }

    @Override
    public void onClick(FunctionSubTitle functionSubTitle) {
        switch (functionSubTitle.getFuncCode()) {
            case CODE_BLOCK_PERSONALIZED_ADS:
                LGAdManager.getMediationAdService().blockPersonalizedAds(true);
                DemoTips.getInstance().show("屏蔽个性化广告推荐");
                break;
            case CODE_UNBLOCK_PERSONALIZED_ADS:
                LGAdManager.getMediationAdService().blockPersonalizedAds(false);
                DemoTips.getInstance().show("不屏蔽个性化广告推荐");
                break;
            case CODE_TRIGGER_CRASH:
                // Order matters here: the custom tag is added before triggerCrash, so it is
                // already in place when the crash is raised.
                LGSDKDevKit.addApmTags("demo_custom_tags", "custom_android_value");
                LGSDKDevKit.triggerCrash();
                DemoTips.getInstance().show("触发崩溃");
                break;
            case CODE_SHOW_SDK_VERSION:
                LGSDKCore.getDebugService().showSdkVersion();
                break;
            case CODE_SHOW_USER_PROTOCOL:     // 用户协议
                LGSDKDevKit.openUserProtocol();
                break;
            case CODE_SHOW_PRIVACY_PROTOCOL:     // 隐私协议
                LGSDKDevKit.openPrivacyProtocol();
                break;
            case CODE_SHOW_IDENTIFY_PROTOCOL:
                LGSDKDevKit.openIdentifyProtocol();
                break;
            case CODE_SDK_INIT:     // 初始化
                // Passes act, inherited from BaseFunctionClick. The outcome arrives later in one
                // of the two callbacks, so the tips for this entry come from the callback rather
                // than from the click itself.
                LGSDKCore.init(act, new LGSdkInitCallback() {
                    @Override
                    public void onInitSuccess(String deviceID, String installID, String ssID, String uuID) {
                        DemoTips.getInstance().show("sdk初始化完成");
                        // On success, the four identifiers handed back by the SDK are written to
                        // the error log under the tag test, alongside the tip.
                        Log.e("test", "sdk init success, deviceID = " + deviceID + " installID = " + installID +
                                " ssID = " + ssID + " uuID = " + uuID);
                    }

                    @Override
                    public void onInitFailed(int code, String msg) {
                        DemoTips.getInstance().show("sdk初始化失败，code = " + code + " message = " + msg);
                        Log.e("test", "sdk init failed, code = " + code + " message = " + msg);
                    }
                });
                break;
            default:
                break;
        }
    }
}
