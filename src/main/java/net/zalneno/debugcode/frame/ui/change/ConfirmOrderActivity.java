/*
 * Shows the order built on the exchange screen and places it. init reads OrderInfo from the intent
 * and resolves the address to show: the locally stored default, or the seller's address for
 * pickup. It then fills in the product, count, postage and totals, and changeAddress with
 * onActivityResult lets the user pick another address. rightToPay checks that postal orders have
 * an address and creates the order through SobAPI.CreateOrder. A zero total then shows success
 * directly; otherwise alipayUrl goes to Alipay, whose result arrives in handler.
 */
package net.zalneno.debugcode.frame.ui.change;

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
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.ReceiveAddress;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.CustomDialog;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.ui.home.more.ChangeActivity;
import net.zalneno.debugcode.frame.ui.mine.OrderDetailActivity;
import net.zalneno.debugcode.frame.util.CommonUtils;
import net.zalneno.debugcode.frame.util.alipay.Alipay;
import net.zalneno.debugcode.frame.util.alipay.Result;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

import test.MineOrderActivity;

/**
 * 确认订单页面
 */
public class ConfirmOrderActivity extends RootActivity {

    /**
     * Extra key under which ConfirmExchangeActivity puts the OrderInfo that init reads.
     */
    public static String ORDER_INFO = "order_info";
    /**
     * Matched in onActivityResult to recognise the address picker's reply.
     */
    public static int REQUEST_CODE_CHANGE_ADDRESS = 0x01;//修改地址页面请求码
    /**
     * Run of spaces placed before the address text whenever the default tag is visible.
     */
    private static String DEFAULT_ADDRESS_TEXT_HEADER = "                ";

    @Bind(R.id.receive_name)
    TextView receiveName;
    @Bind(R.id.receive_phone)
    TextView receivePhone;
    @Bind(R.id.default_tag)
    TextView defaultTag;
    @Bind(R.id.default_address)
    TextView defaultAddress;
    @Bind(R.id.product_img)
    ImageView productImg;
    @Bind(R.id.product_name)
    TextView productName;
    @Bind(R.id.product_price)
    TextView productPrice;
    @Bind(R.id.buy_num)
    TextView buyNum;
    @Bind(R.id.post_price)
    TextView postPrice;
    @Bind(R.id.price_sum)
    TextView priceSum;
    @Bind(R.id.price_sum_bottom)
    TextView priceSumBottom;
    @Bind(R.id.has_address)
    LinearLayout hasAddress;
    @Bind(R.id.no_address)
    TextView noAddress;
    @Bind(R.id.address_layout)
    LinearLayout addressLayout;

    /**
     * Order being confirmed; rightToPay may change its PAYTYPE, and addrId follows whichever
     * address is shown.
     */
    private ConfirmExchangeActivity.OrderInfo _info;
    private MaterialDialog dialog;
    /**
     * Money total computed in init; the create-order success callback skips payment when it is
     * exactly 0.
     */
    private double sumPrice;
    /**
     * Filled from the create-order reply and passed to the order detail screen when payment fails.
     */
    private String orderCode = "";

    private ReceiveAddress _defaultaddress = null;

    @Override
    protected int getContentResId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void init() {
        // Views must be bound before getDefaultAddress, because updateAddress writes to them.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        _info = (ConfirmExchangeActivity.OrderInfo) intent.getSerializableExtra(ORDER_INFO);

        getDefaultAddress();

        ImageLoader.getInstance().displayImage(_info.productInfo.IMAGEID, productImg, FrameApplication.getNoDiskOptions());
        productName.setText(_info.productInfo.NAME);
        productPrice.setText(ChangeActivity.getCost(_info.productInfo.PAYTYPE, _info.productInfo.SCORE, _info.productInfo.PRICE, true));
        buyNum.setText(String.format(getResources().getString(R.string.xnum), _info.num));
        postPrice.setText(String.format(getResources().getString(R.string.post_cost), _info.productInfo.ISPOSTAGE));
        // Score total is the per-unit score times the count, e.g. 200 points and 3 items give 600.
        int sumScore = _info.productInfo.SCORE * _info.num;
        // Postage is added once, not per item, and for pickup orders ISPOSTAGE was already set to
        // 0.
        sumPrice = getSumPrice(_info.productInfo.PRICE, _info.productInfo.ISPOSTAGE, _info.num);
        priceSum.setText(getString(R.string.sum_price_content, sumScore, sumPrice));
        priceSumBottom.setText(String.format(getResources().getString(R.string.payment_sum), sumScore, sumPrice));
    }

    /**
     * Computes price × num + postage with BigDecimal and returns a double: price 12.5, postage 5
     * and num 2 give 30.0.
     */
    private double getSumPrice(double price,double postage,int num){
        BigDecimal b1 = new BigDecimal(price);
        BigDecimal b2 = new BigDecimal(postage);
        BigDecimal b3 = new BigDecimal(num);
        return b1.multiply(b3).add(b2).doubleValue();
    }


    /**
     * Shows the no-address prompt when _defaultaddress is null. Otherwise it fills in the name,
     * phone, area and address, and shows the tag and the space indent only when getIsDefault() is
     * 1.
     */
    private void updateAddress(){
        if(_defaultaddress == null){
            hasAddress.setVisibility(View.GONE);
            noAddress.setVisibility(View.VISIBLE);
        }else{
            hasAddress.setVisibility(View.VISIBLE);
            noAddress.setVisibility(View.GONE);
            receiveName.setText(_defaultaddress.getContact());
            receivePhone.setText(_defaultaddress.getTell());
            if(_defaultaddress.getIsDefault()==1){
                defaultTag.setVisibility(View.VISIBLE);
                defaultAddress.setText(DEFAULT_ADDRESS_TEXT_HEADER+_defaultaddress.getArea()+" "+_defaultaddress.getAds());
            }else{
                defaultTag.setVisibility(View.GONE);
                defaultAddress.setText(_defaultaddress.getArea()+" "+_defaultaddress.getAds());
            }
        }
    }


    /**
	 * 获取默认地址
	 * 线下兑换的则是卖家的地址
	 */
    private void getDefaultAddress(){
        // The lookup runs only while no address id is set; otherwise _defaultaddress stays null
        // and updateAddress shows the no-address prompt.
        if(_info.addrId == 0 ){
            // Any type other than "2" (SELF_METHOD) uses the user's locally stored default
            // address, keyed by phone number, and addrId stays 0 if there is none.
            if(!_info.conversionType.equals("2")){
                _defaultaddress = SobAPI.getLocalDefaultAddress(FrameApplication.getUser_2().getMobilePhone());
                if(_defaultaddress != null)
                    _info.addrId = _defaultaddress.getAddrId();
            }else {
                // For pickup the seller's address, name and contact are shown instead, addrId
                // stays 0, and the address area is disabled so it cannot be changed.
                _defaultaddress = new ReceiveAddress(true);
                _defaultaddress.setAds(_info.productInfo.SELLERADRESS);
                _defaultaddress.setContact(_info.productInfo.SELLERNAME);
                _defaultaddress.setTell(_info.productInfo.SELLERCONTACT);
                addressLayout.setEnabled(false);
            }
        }
        updateAddress();
    }

    @OnClick(R.id.address_layout)
    public void changeAddress(View view){
        Intent intent = new Intent();
        intent.setClass(this,MineAddressActivity.class);
        intent.setAction(MineAddressActivity.ACTION_FROM_CONFIRM_ORDER);
        intent.putExtra(MineAddressActivity.SELECT_ADDRESS_ID,_info.addrId);
        startActivityForResult(intent, REQUEST_CODE_CHANGE_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any reply carrying data for this request replaces the shown address and addrId.
        if (data != null&&requestCode==REQUEST_CODE_CHANGE_ADDRESS) {
            _defaultaddress = (ReceiveAddress) data.getSerializableExtra(MineAddressActivity.BACK_ADDRESS);
            _info.addrId = _defaultaddress.getAddrId();
            updateAddress();
        }
    }


    @OnClick(R.id.right_to_pay)
    public void rightToPay(View view){

        // Repeated taps within the fast-double-click window are ignored.
        if (!CommonUtils.isFastDoubleClick()) {
            // Postal orders need an address: without one the user sees a prompt and the address
            // area shakes, while pickup orders go through with addrId 0.
            if (_info.addrId == 0 && _info.conversionType.equals(ConfirmExchangeActivity.OrderInfo.POST_METHOD)) {
                new MessageBar(this).show("请选择收货地址");
                YoYo.with(Techniques.Shake).playOn(addressLayout);
            } else {

                // A postal order with postage whose pay type is PAYTYPE_1 is switched to PAYTYPE_3
                // before the order is created, and the change stays in _info.
                if(_info.conversionType.equals(ConfirmExchangeActivity.OrderInfo.POST_METHOD)&&_info.productInfo.ISPOSTAGE>0
                        &&_info.productInfo.PAYTYPE.equals(ChangeActivity.PAYTYPE_1))
                    _info.productInfo.PAYTYPE = ChangeActivity.PAYTYPE_3;

                // The progress dialog is dismissed in both callbacks.
                dialog = ProgressDialog.show(this, true);
                SobAPI.CreateOrder(_info.productInfo.PRODID, _info.num, _info.conversionType, _info.addrId, _info.productInfo.PAYTYPE, _info.buyerMessage,
                        _info.productInfo.SELLERADRESS, _info.productInfo.SELLERCONTACT, _info.productInfo.SELLERNAME, new MapResultCallback() {
                            @Override
                            public void reqBackSuccess(Map<String, Object> resultEntity) {
                                dialog.dismiss();
                                // A zero total needs no payment, so success shows at once.
                                // Otherwise the reply's orderCode and alipayUrl start an Alipay
                                // payment whose result comes back through handler.
                                if(sumPrice == 0)paySuccess();
                                else{
                                    orderCode = (String) resultEntity.get("orderCode");
                                    String alipayUrl = (String) resultEntity.get("alipayUrl");
                                    Alipay alipay = new Alipay(ConfirmOrderActivity.this);
                                    alipay.setHandler(handler);
                                    alipay.pay(alipayUrl);
                                }
                            }

                            @Override
                            public void backFailure(String tipMsg) {
                                dialog.dismiss();
                                // When order creation fails, the server's tip message is shown and
                                // the user stays on this screen.
                                new MessageBar(ConfirmOrderActivity.this).show("订单失败：" + tipMsg);
                            }
                        });
            }
        }
    }

    /**
     * Success dialog that cannot be cancelled: 取消 just closes this screen, while 去订单查看 opens
     * MineOrderActivity and then closes it.
     */
    private void paySuccess(){
        new CustomDialog.Builder(this).setTitle("恭喜您兑换成功！")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("去订单查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(ConfirmOrderActivity.this, MineOrderActivity.class));
                        finish();
                    }
                }).setCancelable(false)
                .create().show();
    }

    /**
     * Values of what that handler reacts to: SDK_PAY_FLAG carries a result string in obj, and
     * SDK_CHECK_FLAG carries a check result that is only displayed.
     */
    private final static int  SDK_PAY_FLAG = 1;
    private final static int SDK_CHECK_FLAG = 2;

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Result parses the string in obj, and only its resultStatus is used.
                    Result resultObj = new Result((String) msg.obj);
                    String resultStatus = resultObj.resultStatus;

                    // Status "9000" shows the success dialog and "8000" leaves the screen as it
                    // is. Any other status reports failure, opens OrderDetailActivity for
                    // orderCode with action_order_pay, and closes this screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {//支付回调结果确认
                        } else {//支付失败
                            new MessageBar(ConfirmOrderActivity.this).show("支付失败");
                            Intent intent = new Intent(ConfirmOrderActivity.this, OrderDetailActivity.class);
                            intent.setAction("action_order_pay");
                            intent.putExtra("order_code", orderCode);
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
                case SDK_CHECK_FLAG:
                    new MessageBar(ConfirmOrderActivity.this).show("检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };
}
