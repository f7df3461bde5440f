package net.zalneno.debugcode.frame.util.alipay;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import com.afollestad.materialdialogs.MaterialDialog;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * • 支付宝支付相关功能的集合；
 */
public class SobAlipayUtil {
    /**
     * Action of checking the order status for expense order;
     */
    public final static int ACTION_EXPENSE = 1;
    /**
     * Action of checking the order status for crowd funding order;
     */
    public final static int ACTION_CROWDFUND = 2;

    /***************************************
     * construct variable
     ***************************************/
    /**
     * The local order id
     */
    private String localOrderId;
    /**
     * The action of checking order status or other;
     */
    private int orderStatusAction;

    /**
     * Dialog to wait server asynchronous notice
     */
    private MaterialDialog waitNoticeDialog;

    /**
     * Whether wait server or not
     */
    private volatile boolean waite = true;

    /**
     * Whether the pay result has been shown
     */
    private final AtomicBoolean payStatusShown = new AtomicBoolean(false);

    /**
     * Base activity!
     */
    private Activity activity;

    /**
     * Get order status thread, and wait server async notice
     * 获得订单状态，网络请求方式，并等待后台异步通知
     */
    private Thread thread = new Thread() {
        @Override
        public void run() {
            Looper.prepare();
            // Runs until waite is false, set by showOrderPayStatus or by dismissing the wait
            // dialog. A new request goes out every 2 seconds whether or not the last one has
            // answered, so several may be in flight at once.
            while (waite) {
                try {
                    showOrderStatus(localOrderId);
                    // 每间隔 2 秒请求一次后台订单情况
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Network request callback
     * 订单状态网络请求回调函数
     */
    private NormalResultCallback<Integer, SobResultEntity<Integer>> callback
            = new NormalResultCallback<Integer, SobResultEntity<Integer>>() {

        @Override
        public void reqBackSuccess(Integer resultEntity) {
            // Only 2, 3 and 4 end the wait. Any other status keeps polling.
            switch (resultEntity) {
                // 支付失败
                case 2:
                    showOrderPayStatus(activity.getString(R.string.pay_failure));
                    break;
                case 3:
                    showOrderPayStatus(activity.getString(R.string.pay_back));
                    break;
                // 支付成功
                case 4:
                    showOrderPayStatus(activity.getString(R.string.pay_success));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void backFailure(String tipMsg) {
            // A failed request also ends polling and shows the failure text as the result.
            showOrderPayStatus(tipMsg);
            Log.e("SobAlipayUtil", tipMsg);
        }
    };

    // 支付宝 Handler 消息类型
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Handler for Alipay
     * Alipay 支付结果的网络请求回调函数处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be the raw Alipay result String. Result reads resultStatus from
                    // it.
                    Result resultObj = new Result((String) msg.obj);
                    String resultStatus = resultObj.resultStatus;

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Even a 9000 status waits for the server's order status before a result
                        // is shown.
                        reqAsyncNotice();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，
                        // 最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            reqAsyncNotice();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            new MessageBar(activity).show("支付失败");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    new MessageBar(activity).show("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }

    };

    /***************************************
     * public method
     ***************************************/
    /**
     * Construction
     *
     * @param activity The base activity!
     * @param localOrderId Order ID
     * @param orderStatusAction Action for checking the order status
     */
    public SobAlipayUtil(Activity activity, String localOrderId, int orderStatusAction) {
        this.activity = activity;
        this.localOrderId = localOrderId;
        this.orderStatusAction = orderStatusAction;
    }

    /**
     * Get the handler that processes Alipay results
     */
    public Handler getHandler() {
        // Senders post Alipay results with what = SDK_PAY_FLAG (1) and the result String as obj.
        return handler;
    }

    /**
     * Show order status
     *
     * @param localOrderId Order id
     */
    private void showOrderStatus(String localOrderId) {
        // Any other action value sends no request, and the loop keeps sleeping.
        if (orderStatusAction == ACTION_EXPENSE)
            SobAPI.selectExpenseOrder(localOrderId, callback);
        else if (orderStatusAction == ACTION_CROWDFUND)
            SobAPI.crowdFundingShowOrderStatus(localOrderId, callback);
    }

    /**
     * 订单支付后等待结果确认
     * waite server async callback
     */
    public void reqAsyncNotice() {
        if (waitNoticeDialog == null) {
            // Created only once, so repeat calls reuse this dialog and its listener.
            waitNoticeDialog = net.zalneno.debugcode.frame.ui.dialog.ProgressDialog.show(activity, true);
            waitNoticeDialog.setContent("正等待系统确认");
            waitNoticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // stop polling once the dialog is dismissed
                    Log.e("SobAlipayUtil", "dialog is dismiss");
                    // This also runs when showOrderPayStatus dismisses the dialog. The loop exits
                    // after its current sleep.
                    waite = false;
                }
            });
        }
        // Only start the thread when it not be started in the past
        if (!thread.isAlive()) {
            // A Thread object may be started only once. isAlive only keeps repeat calls from
            // starting it again while polling is running.
            thread.start();
        }
    }

    private void showOrderPayStatus(String msg) {
        if (!payStatusShown.compareAndSet(false, true)) {
            return;
        }
        // if the control run here, it means the server has returned the callback
        // http request, and stop the wait task, must be stop the thread and
        // dismiss the waite dialog!
        waite = false;
        // The dialog is set here because polling only starts from reqAsyncNotice, which creates it
        // first.
        waitNoticeDialog.dismiss();
        Log.e("SobAlipayUtil", "服务器异步通知已返回");
        new CustomDialog.Builder(activity)
                .setTitle("支付结果")
                .setMessage(msg)
                .setPositiveButton(activity.getString(R.string.comfim), null)
                .create()
                .show();
    }

}
