/*
 * Opens one of two SDK support screens, user feedback or customer service, and reports what
 * happens through tips and log output. The feedback screen reports three events: open success,
 * open failure and close, where close carries whether feedback was submitted. Customer service
 * reports only open success, which is just logged, and failure, which is both logged and shown. No
 * state is kept between clicks, so each click starts a fresh request.
 */
package org.cocos2dx.javascript.main.func.impl;

import android.util.Log;

import com.ss.union.game.sdk.LGAccountManager;
import com.ss.union.game.sdk.customerSystem.callback.OpenCustomerSystemCallback;
import com.ss.union.game.sdk.feedback.callback.LGUserFeedbackCallback;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.view.DemoTips;

public class FeedbackSystemImpl extends BaseFunctionClick {

    @Override
    public void onClick(FunctionSubTitle subTitle) {
        switch (subTitle.getFuncCode()) {
            case CODE_USER_FEEDBACK:
                // This tip appears before the open call, so it shows even when opening then fails.
                DemoTips.getInstance().show("反馈系统");
                LGAccountManager.getFeedbackService().openUserFeedback(act, new LGUserFeedbackCallback() {
                    @Override
                    public void onOpenSuccess() {
                        DemoTips.getInstance().show("反馈系统打开成功");
                    }

                    @Override
                    public void onOpenFail(int code, String msg) {
                        DemoTips.getInstance().show("反馈系统打开失败: code=" + code + ",msg=" + msg);
                    }

                    @Override
                    public void onClose(boolean isFeedbackSuccess) {
                        // Closing is reported separately from opening, so one click can produce
                        // both the open-success tip and this one.
                        DemoTips.getInstance().show("反馈系统关闭,用户反馈成功：" + isFeedbackSuccess);
                    }
                });
                break;
            case CODE_CUSTOMER_SYSTEM:
                LGAccountManager.getCustomerSystemService().openCustomerSystem(act, new OpenCustomerSystemCallback() {
                    @Override
                    public void onSuc() {
                        // Success on this path produces no tip, only a debug log line.
                        Log.d("LG_CustomSystem", "openCustomerSystemSuccess");
                    }

                    @Override
                    public void onFail(int code, String message) {
                        Log.e("LG_CustomSystem", "code=" + code + "---msg=" + message);
                        DemoTips.getInstance().show("open onFail: code=" + code + ",msg=" + message);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected int getType() {
        return TYPE_FEEDBACK_SYSTEM;
    }
}
