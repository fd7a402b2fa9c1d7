/*
 * Handles two entries: opening the SDK's in-app browser at a fixed community page, and checking
 * user-entered text against the SDK's sensitive-word check. The text arrives separately through
 * onChange, which caches it in currentSensitiveWords, so a verify click always uses whatever was
 * reported last. Verification turns the SDK's integer result into a message that is both logged
 * and shown as a tip.
 */
package org.cocos2dx.javascript.main.func.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.ss.union.game.sdk.core.LGSDKDevKit;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.main.func.IObserver;
import org.cocos2dx.javascript.view.DemoTips;

public class AppreciationImpl extends BaseFunctionClick implements IObserver {
    private Activity activity;

    /**
     * Stays null until onChange receives CODE_GP_INPUT_SENSITIVE_WORDS; a null or empty value
     * makes startVerify stop at its prompt without calling the SDK.
     */
    private String currentSensitiveWords;

    public AppreciationImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(FunctionSubTitle subTitle) {
        switch (subTitle.getFuncCode()) {
            case CODE_H5_BROWSER:
                LGSDKDevKit.getAddedService().startBrowser("https://community.example/uapp/front/community?from=2");
                break;
            case CODE_GP_VERIFY_SENSITIVE_WORDS:
                startVerify();
                break;
        }
    }

    @Override
    public void onChange(String result, int code) {
        // Values reported under any other code are ignored, so only the sensitive-word input can
        // replace the cached text.
        if (code == CODE_GP_INPUT_SENSITIVE_WORDS) {
            currentSensitiveWords = result;
        }
    }

    private void startVerify() {
        if (TextUtils.isEmpty(currentSensitiveWords)) {
            DemoTips.getInstance().show("请输入敏感词/语句");
            return;
        }

        int checkRst = LGSDKDevKit.getAddedService().verifySensitiveWords(currentSensitiveWords);
        String rst;
        // 1 maps to passed and 2 to failed; any other value, for example 0 or -1, is reported as
        // unknown rather than treated as either outcome.
        switch (checkRst) {
            case 1:
                rst = "校验通过";
                break;
            case 2:
                rst = "校验不通过";
                break;
            default:
                rst = "结果未知";
                break;
        }
        Log.d("verifySensitiveWords", rst);

        DemoTips.getInstance().show(rst);
    }

    @Override
    protected int getType() {
        return TYPE_APPRECIATION;
    }
}
