/*
 * Shows a purchase confirmation for one crowdfunding issue and submits the order. onCreate reads
 * the issue id, per-share price, per-share points and product name from the launching intent, then
 * renders the total for one share. Every change to the share count goes back through setNeedPay,
 * which redraws the count, the person-times label and the total. When the pay button's ripple
 * finishes, rightToPay sends the count to the server. It then either hands the returned order
 * string to Alipay or asks for the result directly.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andexert.library.RippleView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.CrowdFundingBuyResultEntity;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;
import net.zalneno.debugcode.frame.util.alipay.Alipay;
import net.zalneno.debugcode.frame.util.alipay.SobAlipayUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

public class ConfirmPayActivity extends RootActivityNoTitle {
    @Bind(R.id.buyCount)TextView buyCount;
    @Bind(R.id.totalMoney)TextView totalMoney;
    @Bind(R.id.issueIdTitle)TextView issueIdTitle;
    @Bind(R.id.personCount)TextView personCount;

    @Bind(R.id.ripple_right_to_pay)
    RippleView rippleView; //提交支付按钮

    private long issueId;   //期号
    /**
     * Price of one share in hundredths of a yuan; setNeedPay divides the total by 100 for display.
     */
    private int amount;     //每份价格
    private int count = 1; //购买多少份
    private int scores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pay);
        ButterKnife.bind(this);
        // The order is submitted only once the ripple animation has completed, not on the raw
        // touch.
        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                rightToPay();
            }
        });
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        // Missing extras default to 0; a zero price together with zero points makes setNeedPay
        // show an empty total.
        issueId = getIntent().getLongExtra("issueId", 0L);
        amount = getIntent().getIntExtra("amount",0);
        scores = getIntent().getIntExtra("scores",0);
        String productName = getIntent().getStringExtra("productName");
        issueIdTitle.setText(productName);
        setNeedPay(1);
    }

    @OnClick({R.id.addCount,R.id.removeCount})
    public void pay(View view) {
        // The count is read back from the on-screen text rather than from the count field, and
        // blank text counts as 1.
        String countString = buyCount.getText().toString().trim();
        if(countString.equals("")) {
            countString = "1";
        }
        count = Integer.parseInt(countString.replace(" ",""));
        switch (view.getId()) {
            case R.id.removeCount:
                // Decrementing is clamped at 1, so pressing removeCount when the count is 1 leaves
                // it at 1.
                count--;
                if(count<=0) {
                    count = 1;
                }
                buyCount.setText(String.valueOf(count));
                setNeedPay(count);
                break;
            case R.id.addCount:
                buyCount.setText(String.valueOf(++count));
                setNeedPay(count);
                break;
        }
    }

    @OnClick({R.id.blank,R.id.closeBtn})
    public void closeActivity(View view) {
        // Hands result code 1 back to the launching activity before the screen closes.
        setResult(1);
        finish();
    }

    @OnClick(R.id.buyCount)
    public void inputBuyCount(View view) {
        new InputBuyCrowdFundDialog(this,Integer.parseInt(buyCount.getText().toString())).show();
    }

    public void setNeedPay(int count) {
        this.count = count;
        buyCount.setText(String.valueOf(count));
        personCount.setText(Html.fromHtml("<font color='red'>"+count+"</font> 人次"));
        // Worked example: amount 150 and count 3 give totalSum 450; with scores 10, totalScores is
        // 30 and the first branch shows "4.50元 + 30积分". Dividing an integer by 100 always
        // terminates, so divide needs no rounding mode. totalSum is built from an integer string
        // with scale 0, so equals against "0" does match a zero total.
        BigDecimal totalSum = new BigDecimal(String.valueOf(amount * count));
        int totalScores = count * scores;

        if(!totalSum.equals(new BigDecimal("0")) && totalScores != 0)  {
            totalMoney.setText(new DecimalFormat("########0.00").format(totalSum.divide(new BigDecimal(100))) + "元 + " + totalScores +"积分");
        } else if(!totalSum.equals(new BigDecimal("0")) && totalScores == 0) {
            totalMoney.setText(new DecimalFormat("########0.00").format(totalSum.divide(new BigDecimal(100))) + "元");
        } else if(totalSum.equals(new BigDecimal("0")) && totalScores != 0) {
            totalMoney.setText(totalScores + "积分");
        } else if(totalSum.equals(new BigDecimal("0")) && totalScores == 0) {
            totalMoney.setText("");
        }


    }

    /**
     * 确认支付
     */
    public void rightToPay() {

        // A user who is not logged in gets no feedback; the method just returns.
        if(!FrameApplication.getUser_2().isLogin()) {
            return;
        }

        final MaterialDialog loadingDialog = ProgressDialog.show(this,false);

        buyCount.setText(String.valueOf(count));

        SobAPI.crowdFundingJoin(issueId, count, 2, new NormalResultCallback<CrowdFundingBuyResultEntity, SobResultEntity<CrowdFundingBuyResultEntity>>() {
            @Override
            public void reqBackSuccess(CrowdFundingBuyResultEntity resultEntity) {
                loadingDialog.dismiss();
                SobAlipayUtil alipayUtil = new SobAlipayUtil(ConfirmPayActivity.this, resultEntity.getLocalOrderId(), 2);
                // For a third-party payment, Alipay is started with the server-built order string
                // and reports back through alipayUtil's handler; otherwise alipayUtil requests the
                // result straight away.
                if(resultEntity.isHasThird()){
                    Alipay alipay = new Alipay(ConfirmPayActivity.this);
                    alipay.setHandler(alipayUtil.getHandler());
                    alipay.pay(resultEntity.getThirdInfo().getAlipayStr());
                }else{
                    alipayUtil.reqAsyncNotice();
                }
            }

            @Override
            public void backFailure(String tipMsg) {
                // On failure the loading dialog is closed and the server's message appears in a
                // message bar; the screen stays open for another attempt.
                loadingDialog.dismiss();
                new MessageBar(ConfirmPayActivity.this).show(tipMsg);
            }
        });
    }
}
