// Stand-in for the SDK's billing (outside code, not served): no payment can be made here, so a valid
// order always answers unpaid; amounts are in cents and must be positive.
package com.ss.union.game.sdk.pay;

import com.ss.union.game.sdk.pay.callback.LGPayCallback;
import com.ss.union.game.sdk.pay.callback.LGPaySupportCallback;

public class LGPayManager {
    public static final int CODE_UNPAID = -3001;
    public static final int CODE_INVALID_AMOUNT = -3002;
    private static final PayService PAY_SERVICE = new PayService();

    public static PayService getPayService() {
        return PAY_SERVICE;
    }

    public static class PayService {
        public void tryPay(String orderNo, String productName, long amount, String notifyUrl, String productId,
                String extra, long roleLevel, int serverId, String roleId, LGPayCallback callback) {
            if (amount <= 0) {
                callback.onPayResult(CODE_INVALID_AMOUNT, "支付金额无效：" + amount);
            } else {
                callback.onPayResult(CODE_UNPAID, "未支付：订单" + orderNo + "（" + productName + "，" + amount + "分）");
            }
        }

        public void queryPaySupport(long amount, LGPaySupportCallback callback) {
            if (amount <= 0) {
                callback.onResponse(CODE_INVALID_AMOUNT, "支付金额无效：" + amount);
            } else {
                callback.onResponse(0, "支持支付" + amount + "分");
            }
        }
    }
}
