/*
 * Starts a test payment or asks whether payment is supported, both for an amount taken from the
 * last text received through onChange with CODE_INPUT_PAY_AMOUNT. The text is parsed only when a
 * button is clicked, so missing or invalid input becomes 0 at click time rather than when it is
 * entered. Both SDK calls report back only as a raw code and message shown in a tip.
 */
package org.cocos2dx.javascript.main.func.impl;

import android.util.Log;

import com.ss.union.game.sdk.pay.LGPayManager;
import com.ss.union.game.sdk.pay.callback.LGPayCallback;
import com.ss.union.game.sdk.pay.callback.LGPaySupportCallback;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.func.BaseFunctionClick;
import org.cocos2dx.javascript.main.func.IObserver;
import org.cocos2dx.javascript.view.DemoTips;

public class PayImpl extends BaseFunctionClick implements IObserver {

    /**
     * Raw text as entered; null until the amount input first reports, which getAmount turns into
     * 0.
     */
    private String price;


    @Override
    public void onClick(FunctionSubTitle subTitle) {
        switch (subTitle.getFuncCode()) {
            case CODE_PAY:
                pay();
                break;
            case CODE_QUERY_SUPPORT_PAY:
                queryPaySupport();
                break;
        }
    }

    @Override
    public void onChange(String result, int code) {
        if (code == CODE_INPUT_PAY_AMOUNT) {
            price = result;
        }
    }

    private void pay() {
        // Appending the current time in milliseconds gives each order its own key, so two clicks a
        // few milliseconds apart get different suffixes, while two clicks in the same millisecond
        // would share one.
        String randomKey = "sdk_test_jjofae" + System.currentTimeMillis();
        long amount = getAmount();
        // Product name, return URL and product id are fixed sample values; only the key and the
        // amount change between calls.
        LGPayManager.getPayService().tryPay(randomKey, "老哥牌猪蹄子", amount, "https://tt.test", "product_01",
                null, 0L, 0, null, new LGPayCallback() {
                    @Override
                    public void onPayResult(int code, String msg) {
                        DemoTips.getInstance().show("code=" + code + " || msg =" + msg);
                    }
                });
    }

    private void queryPaySupport() {
        LGPayManager.getPayService().queryPaySupport(getAmount(), new LGPaySupportCallback() {
            @Override
            public void onResponse(int code, String msg) {
                Log.e("IFunctionClick", "onResponse: error_code =" + code + " error_msg =" + msg);
                DemoTips.getInstance().show("code=" + code + " || msg =" + msg);
            }
        });
    }

    private long getAmount() {
        try {
            // Long.parseLong throws for null, blank, decimal or out-of-range text, for example ""
            // or "12.5", and each such case yields 0; "100" yields 100.
            return Long.parseLong(price);
        } catch (Throwable t) {
            return 0;
        }
    }

    @Override
    protected int getType() {
        return TYPE_PAY;
    }
}
