/*
 * Withdrawal screen: it shows the stored Alipay account and the remaining balance, checks the
 * entered amount, asks for a cash password in a dialog and submits the withdrawal. initialize
 * fills the views from the application user and the "remainMoney" extra. cash validates the
 * account and the amount, then the dialog callback sends the request through SobAPI.cash while a
 * LoadingDialog is shown. On success CashApplyResultActivity is started for a result.
 * onActivityResult then passes result code 1 back to this screen's caller and closes it.
 */
package net.zalneno.debugcode.frame.ui.mine.wallet;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.cash.CashApply;
import net.zalneno.debugcode.frame.ui.abstrct.base.BaseActivity;
import net.zalneno.debugcode.frame.ui.dialog.LoadingDialog;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.request.Md5Encryption;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * Package:net.zalneno.debugcode.frame.ui.mine.wallet
 * Description：提现界面
 */

public class CashActivity extends BaseActivity {
    @Bind(R.id.alipayAccountTv)
    TextView alipayAccountTv;

    @Bind(R.id.alipayAccountEt)
    EditText alipayAccountEt;

    @Bind(R.id.cashInput)
    EditText cashInput;

    @Bind(R.id.remainMoney)
    TextView remainMoneyView;

    /**
     * Balance in hundredths of the unit the user types, since cash compares it with the input
     * times 100; it is 0 when the extra is missing.
     */
    private long remainMoney;

    @Override
    protected int getContentResId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initialize() {
        // Binding must come first, because every bound field is null until this call.
        ButterKnife.bind(this);
        final String alipayAcount = FrameApplication.getUser_2().getAlipayAccountNo();
        // With a saved account the edit field is hidden and disabled but still filled, because
        // cash always reads the account from alipayAccountEt. Without a saved account, only the
        // edit field is shown.
        if (!Util.isEmpty(alipayAcount)) {
            alipayAccountTv.setText(alipayAcount);
            alipayAccountEt.setText(alipayAcount);
            alipayAccountEt.setVisibility(View.GONE);
            alipayAccountEt.setEnabled(false);
        } else {
            alipayAccountEt.setVisibility(View.VISIBLE);
            alipayAccountTv.setVisibility(View.GONE);
        }
        // The balance is shown through Util.getMoneyString and kept for the limit check in cash.
        remainMoney = getIntent().getLongExtra("remainMoney", 0);
        remainMoneyView.setText(String.valueOf(Util.getMoneyString(remainMoney)));
    }

    @OnClick(R.id.alipayAccountTv)
    public void inputAlipayAccount(){
        // Tapping the shown account swaps in the editable field, prefilled with the same text, so
        // the user can change it before submitting.
        alipayAccountEt.setVisibility(View.VISIBLE);
        alipayAccountEt.setEnabled(true);
        alipayAccountEt.setText(alipayAccountTv.getText());
        alipayAccountTv.setVisibility(View.GONE);
    }

    @OnClick(R.id.cashButton)
    public void cash(){
        // The trimmed account must be non-empty and at least 6 characters long.
        final String account = alipayAccountEt.getText().toString().trim();
        if (Util.isEmpty(account) || (account.length() < 6)) {
            new MessageBar(CashActivity.this).show("请输入合法的支付宝账号");
            return;
        }
        final String cashInputString = cashInput.getText().toString().trim();
        // An empty amount returns silently, with no message.
        if (Util.isEmpty(cashInputString)) {
            return;
        }
        // Any decimal point is rejected, so both "10.5" and "10." fail and only whole numbers go
        // on.
        if (cashInputString.contains(".")) {
            new MessageBar(CashActivity.this).show("提现金额只能为整数");
            return;
        }
        final double inputCash = Double.valueOf(cashInputString);
        // Zero and negative amounts return silently.
        if (inputCash <= 0) {
            return;
        }
        // Converts to hundredths to match remainMoney. For example, input 25 gives 2500, which
        // fails against a balance of 2000 but passes against 3000.
        final int cashMoney = (int)(inputCash * 100);
        if (cashMoney > remainMoney) {
            new MessageBar(CashActivity.this).show("提现金额不能超过余额");
            return;
        }
        // Password dialog: inputRange(1, -1, 0) needs at least one character, and -1 leaves the
        // maximum open.
        new MaterialDialog.Builder(CashActivity.this)
                .cancelable(true)
                .positiveText("确认")
                .title(getString(R.string.please_input_cash_pwd))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .inputRange(1, -1, 0)
                .input(getString(R.string.please_input_cash_pwd),
                        "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // The loading dialog covers the request and is dismissed in both
                                // the success and the failure callback.
                                final LoadingDialog dialog1 = new LoadingDialog(CashActivity.this);
                                dialog1.show();
                                // Sends the account, the amount in hundredths and the password
                                // passed through Md5Encryption.MD532.
                                SobAPI.cash(account, cashMoney, Md5Encryption.MD532(String.valueOf(input))
                                        , new NormalResultCallback<CashApply, SobResultEntity<CashApply>>() {
                                            @Override
                                            public void reqBackSuccess(CashApply resultEntity) {
                                                dialog1.dismiss();
                                                // Request code 1; the result screen answers through
                                                // onActivityResult below.
                                                startActivityForResult(new Intent(CashActivity.this
                                                        , CashApplyResultActivity.class).putExtra("cashApply", resultEntity), 1);
                                            }

                                            @Override
                                            public void backFailure(String tipMsg) {
                                                dialog1.dismiss();
                                                new MessageBar(CashActivity.this).show(tipMsg);
                                            }
                                        });
                            }
                        })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1, which CashApplyResultActivity sets on every exit, closes this screen
        // and forwards 1 to the caller. The request code is not checked, and any other result
        // leaves the screen open.
        if (resultCode == 1) {
            setResult(1);
            finish();
        }
    }
}
