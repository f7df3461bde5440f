/*
 * Starts an Alipay payment on a new thread. pay with no argument builds an order string from the
 * public fields, while pay with a string uses one given by the server. The thread runs PayTask and
 * posts its result string to the handler, with what set to SDK_PAY_FLAG.
 */
package net.zalneno.debugcode.frame.util.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 调起支付宝支付: 在后台线程中支付, 结果串以 what = 1 发给设置的Handler
 */
public class Alipay {
    public static final int SDK_PAY_FLAG = 1;

    public String name;
    public String info;
    public String price;
    public String orderCode;
    public String userid;
    public String prodid;

    private final Activity activity;
    private Handler handler;

    public Alipay(Activity activity) {
        this.activity = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 用本对象的商品字段组成订单串再支付
     */
    public void pay() {
        pay("out_trade_no=\"" + orderCode + "\"&subject=\"" + name + "\"&body=\"" + info
                + "\"&total_fee=\"" + price + "\"&userid=\"" + userid + "\"&prodid=\"" + prodid + "\"");
    }

    /**
     * 用后台给的订单串支付
     */
    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                // The handler is read when the payment returns, not when it starts, so a handler
                // set after pay still gets the result. With no handler the result is dropped.
                if (handler != null) {
                    Message msg = handler.obtainMessage(SDK_PAY_FLAG, result);
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
}
