/*
 * Lets the user pick a quantity and a delivery method for a product before ordering. onCreate
 * reads the product from the intent, wraps it in an OrderInfo and shows the stock and count. The
 * minus and plus buttons and the input dialog change _info.num between 1 and the stock. When the
 * ripple on the confirm view finishes, confirmExchange records the chosen method and forwards
 * _info to ConfirmOrderActivity.
 */
package net.zalneno.debugcode.frame.ui.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;

import java.io.Serializable;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;
import net.zalneno.debugcode.frame.ui.dialog.InputExchangeNumDialog;

/**
 * 兑换确认页面
 */
public class ConfirmExchangeActivity extends RootActivityNoTitle{

    @Bind(R.id.text_num)
    TextView textNum;
    @Bind(R.id.remain_num)
    TextView remainNum;
    @Bind(R.id.post_method)
    RadioButton postMethod;
    @Bind(R.id.self_method)
    RadioButton selfMethod;
    @Bind(R.id.ripple_right_to_order)
    RippleView rippleView;

    public final static String PRODUCT_INFO = "product_info";
    private OrderInfo _info = null;


    private int remainSum;//剩余数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_exchange);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1,-1);

        ButterKnife.bind(this);

        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                confirmExchange();
            }
        });

        Intent intent = getIntent();
        _info = new OrderInfo((ExchangeDetailActivity.ProductInfo) intent.getSerializableExtra(PRODUCT_INFO));
        remainSum = _info.productInfo.STOCK;

        remainNum.setText(String.format(getResources().getString(R.string.remain_mount),remainSum));
        textNum.setText(_info.num+"");

        // Self pickup is made visible only when the product carries a seller address or contact,
        // and post is checked by default so a method is selected from the start.
        if (_info.productInfo.SELLERADRESS != null || _info.productInfo.SELLERCONTACT != null)
            selfMethod.setVisibility(View.VISIBLE);
        postMethod.setChecked(true);

    }

    /**
     * Keeps the displayed count and _info.num in step, because _info.num is what confirmExchange
     * passes on.
     */
    public void setNeedPay(int num){
        textNum.setText(num+"");
        _info.num = num;
    }

    @OnClick(R.id.text_num)
    void showDialog(){
        InputExchangeNumDialog dialog = new InputExchangeNumDialog(this,_info.num,remainSum);
        dialog.show();
    }


    @OnClick(R.id.dec)
    public void decNum(View view){
        // Floor of 1: with num at 1 a tap leaves it at 1 and only refreshes the text.
        if(_info.num>1)_info.num--;
        textNum.setText(_info.num+"");
    }

    @OnClick(R.id.plus)
    public void plusNum(View view){
        // Capped at the stock: with remainSum 3 and num 3 the tap leaves 3, and with a stock of 0
        // num stays at its initial 1.
        if(_info.num<remainSum) _info.num++;
        textNum.setText(_info.num+"");
    }


    public void confirmExchange(){
        // Nothing happens when the user is not logged in.
        if(FrameApplication.getUser_2().isLogin()){
            if (postMethod.isChecked())
                _info.conversionType = OrderInfo.POST_METHOD;
            else{
                _info.conversionType = OrderInfo.SELF_METHOD;
                // Pickup orders carry no postage, so ConfirmOrderActivity adds 0 to the total.
                _info.productInfo.ISPOSTAGE = 0;
            }

            Intent intent = new Intent();
            intent.setClass(this,ConfirmOrderActivity.class);
            intent.putExtra(ConfirmOrderActivity.ORDER_INFO,_info);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.blank)
    void cancel(){
        finish();
    }

    /**
     * Order state handed to ConfirmOrderActivity as a Serializable intent extra. conversionType
     * starts as "1", the same as POST_METHOD, and an addrId of 0 means no address has been chosen
     * yet.
     */
    public static class OrderInfo implements Serializable{

        public final static String POST_METHOD = "1";
        public final static String SELF_METHOD = "2";

        public int num = 1;
        public String conversionType = "1";
        public long addrId = 0;
        public String buyerMessage = "";
        public String params = "";
        public ExchangeDetailActivity.ProductInfo productInfo;

        public OrderInfo(ExchangeDetailActivity.ProductInfo productInfo){
            this.productInfo = productInfo;
        }
    }
}
