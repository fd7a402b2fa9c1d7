/*
 * Redeems a code typed into the demo's input row in two SDK steps. onChange keeps the latest text
 * of the redeem-code input in the code field. Clicking the consume entry passes that text to
 * inquireRedeemCode, and only a successful inquiry leads confirmRedemptionCode to submit the same
 * code. Each step reports its outcome through DemoTips, and a failed inquiry ends the sequence.
 */
package org.cocos2dx.javascript.main.func.impl;

import android.util.Log;

import com.ss.union.game.sdk.LGAccountManager;
import com.ss.union.game.sdk.redemptionCode.callback.LGRedemptionCodeConfirmCallback;
import com.ss.union.game.sdk.redemptionCode.callback.LGRedemptionCodeInquireCallback;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.main.func.IObserver;
import org.cocos2dx.javascript.view.DemoTips;

public class RedemptionCodeImpl extends BaseFunctionClick implements IObserver {

    /**
     * Holds the latest redeem-code text; it stays at its initial value until an input change
     * arrives, and whatever it holds at click time is what gets inquired.
     */
    private String code = "";

    @Override
    protected int getType() {
        return TYPE_REDEEM;
    }

    @Override
    public void onClick(FunctionSubTitle functionSubTitle) {
        switch (functionSubTitle.getFuncCode()) {
            case CODE_REDEEM_CODE_CONSUME:
                inquireRedeemCode(code);
                break;
            default:
                break;

        }
    }

    /**
     * Takes a text and function code pair, the same pair TitleViewHolder passes to
     * ObserverProxy.dispatchResult; changes reported for other function codes are ignored.
     */
    @Override
    public void onChange(String msg, int funcCode) {
        // 17001: 兑换码输入框
        if (funcCode == CODE_REDEEM_CODE_INPUT) {
            code = msg;
        }
    }

    /**
     * redeemCode is final so the success callback can hand the same value on to the confirmation
     * step.
     */
    private void inquireRedeemCode(final String redeemCode) {
        LGAccountManager.getRedemptionService()
                .inquireRedeemCode(redeemCode, new LGRedemptionCodeInquireCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        DemoTips.getInstance().show("查询兑换码成功:" + msg);
                        // 查询成功后确认使用兑换码
                        confirmRedemptionCode(redeemCode);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        DemoTips.getInstance().show("查询兑换码失败:" + code + ",msg=" + msg);
                    }
                });
    }

    private void confirmRedemptionCode(String redeemCode) {
        LGAccountManager.getRedemptionService()
                .confirmRedeemCode(redeemCode, new LGRedemptionCodeConfirmCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        Log.e("confirmRedeemCode ", "--onSuccess " + msg);
                        DemoTips.getInstance().show("使用兑换码成功，cp在这里发放奖励：" + msg);
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        DemoTips.getInstance().show("使用兑换码失败:code=" + code + ",msg=" + msg);
                    }
                });
    }
}
