/*
 * Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service that is not
 * rebuilt: every payment answers unpaid (resultStatus 4000, the order was not paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String UNPAID = "resultStatus={4000};memo={订单支付失败};result={}";
    /** What every pay answers; it stays unpaid outside the tests. */
    private static String answer = UNPAID;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return answer;
    }
}
