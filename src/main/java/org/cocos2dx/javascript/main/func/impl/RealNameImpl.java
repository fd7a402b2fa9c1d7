/*
 * Starts real-name verification, or checks the device's current real-name status, through the
 * SDK's real-name manager. Verification is handed act and reports nothing here. The status check
 * shows whether the real name is valid and whether the user is an adult, or the failure code and
 * message.
 */
package org.cocos2dx.javascript.main.func.impl;

import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.view.DemoTips;

public class RealNameImpl extends BaseFunctionClick{

    @Override
    public void onClick(FunctionSubTitle subTitle) {
        // There is no default branch, so any other code is ignored.
        switch (subTitle.getFuncCode()) {
            case CODE_REAL_NAME_CERTIFICATION:
                LGSDKDevKit.getRealNameManager().realNameAuth(act);
                break;
            case CODE_QUERY_IF_REAL_NAME_CERTIFICATION:
                LGSDKDevKit.getRealNameManager().checkDeviceRealName(new LGRealNameCallback() {
                    @Override
                    public void onSuccess(boolean isLegalRealName, boolean isAdult) {
                        // The two flags arrive separately, so a valid real name can still come
                        // with isAdult false.
                        DemoTips.getInstance().show("isRealNameValid onsuc:" + isLegalRealName + ".isAdult:" + isAdult);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        DemoTips.getInstance().show("isRealNameValid onfail:" + code + ",:" + msg);
                    }
                });
                break;
        }
    }

    @Override
    protected int getType() {
        return TYPE_REAL_NAME;
    }
}
