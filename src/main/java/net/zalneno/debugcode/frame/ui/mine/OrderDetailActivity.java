/*
 * Shows one order from the user's order list and offers the next step its state allows. The order
 * code arrives as an intent extra. updateUI fetches the order detail through SobAPI and, in the
 * success callback, fills the order, delivery and goods views. It then picks the bottom buttons
 * from the server state through updateActionString, so the buttons can start an Alipay payment
 * whose outcome returns through handler, open a logistics page, confirm receipt, or open
 * OrderCommentActivity. updateUI runs both from init and from every onResume, so the screen is
 * fetched again and the buttons rebuilt whenever the activity returns to the front.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.OrderDetail;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.ui.home.WebActivity;
import net.zalneno.debugcode.frame.ui.home.more.ChangeActivity;
import net.zalneno.debugcode.frame.util.alipay.Alipay;
import net.zalneno.debugcode.frame.util.alipay.Result;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 我的订单中的订单详情页面
 */
public class OrderDetailActivity extends RootActivity {

    //传入订单编码的字符串
    public static final String ORDER_CODE = "order_code";

    //动作
    public static final String ACTION_ORDER_PAY = "action_order_pay";
    /**
     * actionString is compared against these strings to choose the bottom buttons, but only pay,
     * confirm-receive and comment have a branch, so the wait-send and complete actions fall into
     * the branch that hides the bottom layout.
     */
    public static final String ACTION_ORDER_WAIT_SEND = "action_order_wait_send";
    public static final String ACTION_ORDER_CONFIRM_RECEIVE = "action_order_confirm_receive";
    public static final String ACTION_ORDER_COMMENT = "action_order_comment";
    public static final String ACTION_ORDER_COMPLETE = "action_order_complete";

    //支付宝回调消息类型
    private static final int SDK_PAY_FLAG = 1;
    /**
     * For this message type the handler only shows msg.obj in a message bar, while SDK_PAY_FLAG
     * messages carry the raw result string that Result parses.
     */
    private static final int SDK_CHECK_FLAG = 2;


    /**
     * 订单状态显示文字，按状态码末位数字排列
     */
    private static final String[] ORDER_STATE_SHOW = new String[]{
            "待付款", "待发货", "待收货", "待评价", "已取消", "退款中", "退款成功", "退款失败", "交易完成"
    };


    /**
     * 显示订单信息的状态栏
     */
    @Bind(R.id.order_code)
    TextView orderCode;
    @Bind(R.id.order_time)
    TextView orderTime;
    @Bind(R.id.order_pay_method)
    TextView orderPayMethod;
    @Bind(R.id.order_cost)
    TextView orderCost;
    @Bind(R.id.order_statue)
    TextView orderStatue;
    /**
     * 显示收货信息的三个状态栏
     */
    @Bind(R.id.receive_name)
    TextView receiveName;
    @Bind(R.id.receive_phone)
    TextView receivePhone;
    @Bind(R.id.receive_address)
    TextView receiveAddress;
    /**
     * 显示商品信息
     */
    @Bind(R.id.goods_image)
    ImageView goodsImage;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.goods_num)
    TextView goodsNum;
    /**
     * 显示底部的两个button
     */
    @Bind(R.id.detail_button_left)
    TextView detailButtonLeft;
    @Bind(R.id.detail_button_right)
    TextView detailButtonRight;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Progress dialog created in init before the first request; both result callbacks of updateUI
     * dismiss it, and later refreshes from onResume do not show it again.
     */
    private MaterialDialog dialog;
    //定义一个字符串接收上面的订单编码
    private String orderCodeString = "";
    //动作名称,用以确定底部两个button的显示及点击事件,如果这个动作名称不是另外几个所判断的状态,那就是隐藏这个底部的布局
    private String actionString = "";

    //处理支付宝支付结果的handler
    private Handler handler = new Handler() {
        // The handler was built without a Looper argument, so it is tied to the looper of the
        // thread that constructed the activity, the main thread, which lets handleMessage change
        // views directly.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String resultInfo = null;
            Result resultObj = null;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // For SDK_PAY_FLAG, msg.obj must be a String; Result parses it and exposes
                    // resultStatus, which the branches below compare.
                    resultInfo = (String) msg.obj;
                    resultObj = new Result(resultInfo);
                    // 获取支付宝接口调用状态码
                    String resultStatus = resultObj.resultStatus;

                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A success only shows a cancelable confirmation dialog and fetches
                        // nothing, so the state text stays as it was until updateUI next runs.
                        CustomDialog.Builder builder = new CustomDialog.Builder(OrderDetailActivity.this);
                        builder.setTitle("支付成功").setMessage("请等待收货哦").setPositiveButton("确认", null)
                                .setCancelable(true).create().show();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            //等待支付结果确认(小概率)
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            new MessageBar(OrderDetailActivity.this).show("支付失败");
                            // The pay button was disabled when tapped, and only this failure
                            // branch enables it again, so after a "9000" or "8000" result it stays
                            // disabled until updateUI rebuilds the buttons.
                            detailButtonRight.setEnabled(true);
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // The object is turned into text by string concatenation after a fixed prefix,
                    // so a null object shows as "null".
                    new MessageBar(OrderDetailActivity.this).show("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected int getContentResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        //获取传输过来的订单编码
        Intent intent = getIntent();
        orderCodeString = intent.getStringExtra(ORDER_CODE);
        // The action is set to an empty string when missing, so the equals checks on actionString
        // never meet null; the order code gets no such default.
        actionString = intent.getAction();
        if (actionString == null) {
            actionString = "";//根据这个动作名称改变按钮显示
        }
        // Binding has to come before updateUI, which reads orderCode and the other bound views;
        // without it those fields are still null.
        ButterKnife.bind(this);
        dialog = ProgressDialog.show(this, true);
        updateUI();
    }

    /**
     * 根据状态码末位数字获取订单状态的显示文字
     */
    private String getState(String state) {
        // The last character of the state minus '1' gives the array index, e.g. "OR_03" gives '3'
        // - '1' = 2, the third entry, and "OR_09" gives 8, the last one. A last character outside
        // '1' to '9' yields an index out of range and throws ArrayIndexOutOfBoundsException, and
        // an empty state throws from charAt.
        int position = state.charAt(state.length() - 1) - '1';
        return ORDER_STATE_SHOW[position];
    }

    /**
     * Maps the server state to an action: OR_01 to pay, OR_02 to wait-send, OR_03 to
     * confirm-receive, OR_04 to comment and OR_09 to complete. Any other code, including OR_05 to
     * OR_08, maps to the empty string, which makes updateUI hide the bottom layout.
     */
    private String updateActionString(String state) {
        if (state.equals("OR_01")) {
            //待付款
            return ACTION_ORDER_PAY;
        } else if (state.equals("OR_02")) {
            //待发货
            return ACTION_ORDER_WAIT_SEND;
        } else if (state.equals("OR_03")) {
            return ACTION_ORDER_CONFIRM_RECEIVE;
        } else if (state.equals("OR_04")) {
            return ACTION_ORDER_COMMENT;
        } else if (state.equals("OR_09")) {
            return ACTION_ORDER_COMPLETE;
        } else {
            return "";
        }
    }

    /**
     * UI更新方法
     */
    private void updateUI() {
        // Compares the order code view's text with the empty string and sends the request only
        // when they differ; otherwise nothing is fetched or changed.
        if (!orderCode.getText().equals("")) {
            // The code sent is the one taken from the intent, not the text shown in the view.
            SobAPI.getMyOrderDetail(orderCodeString,
                    new NormalResultCallback<OrderDetail, SobResultEntity<OrderDetail>>() {
                        @Override
                        public void backFailure(String tipMsg) {
                            // Besides the base handling, this only closes the progress dialog;
                            // views and buttons keep whatever they showed before.
                            super.backFailure(tipMsg);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void reqBackSuccess(final OrderDetail resultEntity) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The state in the response replaces the action from the intent, so
                            // the buttons below follow the server state rather than the intent
                            // action.
                            actionString = updateActionString(resultEntity.getSTATE());
                            orderCode.setText(orderCodeString);
                            orderTime.setText(resultEntity.getORDERTIME());
                            // The same state string feeds getState, so it must end in a digit from
                            // 1 to 9 or this line throws.
                            orderStatue.setText(getState(resultEntity.getSTATE()));
                            orderCost.setText(String.format(ChangeActivity.getCost(resultEntity.getPAY_PAYTYPE(),
                                    resultEntity.getPAY_SCORE(), resultEntity.getPAY_MONEY(), true)));
                            // trim tolerates padding around the conversion type. A "1" shows the
                            // buyer's own contact, phone and ADDRID, and any other value shows the
                            // seller's name, contact and address.
                            if (resultEntity.getCONVERSIONTYPE().trim().equals("1")) {//自己填写的地址
                                receiveAddress.setText(resultEntity.getADDRID());
                                receiveName.setText(resultEntity.getCONTACT());
                                receivePhone.setText(resultEntity.getTEL());
                            } else {//商家的地址
                                receiveAddress.setText(resultEntity.getSELLERADDRESS());
                                receiveName.setText(resultEntity.getSELLERNAME());
                                receivePhone.setText(resultEntity.getSELLERCONTACT());
                            }
                            // ImageLoader loads the goods image in the background and sets it on
                            // goodsImage when it is ready.
                            ImageLoader.getInstance().displayImage(resultEntity.getIMAGEURL(), goodsImage);
                            goodsName.setText(resultEntity.getNAME());
                            // The good_num string resource is a format pattern that receives the
                            // item count.
                            goodsNum.setText(String.format(getString(R.string.good_num), resultEntity.getNUM()));
                            //底部的两个按钮的情况
                            if (actionString.equals(ACTION_ORDER_PAY)) {
                                //显示布局
                                bottomLayout.setVisibility(View.VISIBLE);
                                //自定义设置
                                detailButtonLeft.setVisibility(View.INVISIBLE);
                                // With the left button hidden as INVISIBLE, which keeps its space,
                                // the right one becomes the pay button. setEnabled(true) undoes a
                                // disable left by an earlier tap, because each updateUI rebuilds
                                // text, state and listeners.
                                detailButtonRight.setText(getString(R.string.right_to_pay));
                                detailButtonRight.setEnabled(true);
                                detailButtonRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (resultEntity != null) {
                                            // Disabled before paying so a second tap cannot start
                                            // another payment; handleMessage enables it again only
                                            // for a failed result.
                                            detailButtonRight.setEnabled(false);
                                            String ALIPAYURL = resultEntity.getALIPAYURL();
                                            Alipay alipay = new Alipay(OrderDetailActivity.this);
                                            // The handler is set before pay is called, so it is in
                                            // place for whatever the Alipay helper posts back.
                                            alipay.setHandler(handler);
                                            alipay.pay(ALIPAYURL);
                                        }
                                    }
                                });
                            } else if (actionString.equals(ACTION_ORDER_CONFIRM_RECEIVE)) {
                                //显示布局
                                bottomLayout.setVisibility(View.VISIBLE);
                                //自定义设置
                                detailButtonLeft.setText(getString(R.string.check_logistics));
                                detailButtonRight.setText(getString(R.string.confirm_receive));

                                //设置监听事件
                                detailButtonLeft.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (resultEntity != null) {
                                            //打开快递100页面查询物流，type为快递公司，postid为快递单号
                                            String logistics = resultEntity.getLOGISTICS();
                                            String addr = resultEntity.getADDR();
                                            String url = "http://m.kuaidi100.com/index_all.html?type="
                                                    + addr + "&postid=" + logistics;
                                            // The built URL goes to WebActivity as the "url"
                                            // extra, so the logistics page opens inside the app.
                                            startActivity(new Intent(OrderDetailActivity.this, WebActivity.class)
                                                    .putExtra("url", url));
                                        }
                                    }
                                });
                                // Enabled here because an earlier tap may have left it disabled
                                // before this rebuild.
                                detailButtonRight.setEnabled(true);
                                detailButtonRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (resultEntity != null) {
                                            // Disabled while the confirmation request is pending.
                                            // A failure enables it again, and a success calls
                                            // updateUI, which rebuilds the buttons for the new
                                            // state.
                                            detailButtonRight.setEnabled(false);
                                            SobAPI.comfirmgetgoods(resultEntity.getORDERCODE(), new MapResultCallback() {
                                                @Override
                                                public void reqBackSuccess(Map<String, Object> resultEntity) {

                                                }

                                                @Override
                                                public void backSuccess(String tipMsg) {
                                                    // Fetching again rebuilds the bottom buttons from
                                                    // the state the server now reports, while the dialog
                                                    // offers to go straight to OrderCommentActivity.
                                                    updateUI();
                                                    new AlertDialog.Builder(OrderDetailActivity.this)
                                                            .setMessage("签收成功")
                                                            .setPositiveButton("去评论", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    Intent intent = new Intent(OrderDetailActivity.this,
                                                                            OrderCommentActivity.class);
                                                                    intent.putExtra(ORDER_CODE, orderCodeString);
                                                                    // resultEntity here is the OrderDetail captured from
                                                                    // the enclosing success callback, since the Map
                                                                    // parameter named resultEntity belongs only to
                                                                    // reqBackSuccess.
                                                                    intent.putExtra("prod_id", resultEntity.getPRODID());
                                                                    intent.putExtra("prod_imgurl", resultEntity.getIMAGEURL());
                                                                    startActivity(intent);
                                                                }
                                                            })
                                                            .setNegativeButton("取消", null)
                                                            .show();
                                                }

                                                @Override
                                                public void backFailure(String tipMsg) {
                                                    new MessageBar(OrderDetailActivity.this).show("确认失败：" + tipMsg);
                                                    // Enabling the button again lets the user retry the
                                                    // confirmation after the failure message.
                                                    detailButtonRight.setEnabled(true);
                                                }
                                            });
                                        }
                                    }
                                });
                            } else if (actionString.equals(ACTION_ORDER_COMMENT)) {
                                //显示布局
                                bottomLayout.setVisibility(View.VISIBLE);
                                //自定义设置
                                detailButtonLeft.setVisibility(View.INVISIBLE);
                                detailButtonRight.setText(getString(R.string.right_to_comment));
                                detailButtonRight.setEnabled(true);
                                detailButtonRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (resultEntity != null) {
                                            // Disabled so repeated taps do not open several
                                            // comment screens. When the user comes back, onResume
                                            // calls updateUI, whose comment branch enables it
                                            // again if the state is still OR_04.
                                            detailButtonRight.setEnabled(false);
                                            Intent intent = new Intent(OrderDetailActivity.this,
                                                    OrderCommentActivity.class);
                                            // The same order code, product id and image URL extras
                                            // are sent from the dialog after signing, so
                                            // OrderCommentActivity gets identical input from both
                                            // paths.
                                            intent.putExtra(ORDER_CODE, orderCodeString);
                                            intent.putExtra("prod_id", resultEntity.getPRODID());
                                            intent.putExtra("prod_imgurl", resultEntity.getIMAGEURL());
                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else {
                                //隐藏底部按钮布局
                                bottomLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume picks up state changes made elsewhere, such as on return from
        // OrderCommentActivity, and enables again any button disabled by an earlier tap.
        updateUI();
    }


}
