/*
 * Confirmation screen for a withdrawal, built from the CashApply in the "cashApply" extra. If an
 * "action" extra is present, it shows the already-applied text and hides the complete button;
 * otherwise it shows the success text. The button, closeActivity and the back key all end in
 * completeClick, which sets result 1 so CashActivity closes too.
 */
package net.zalneno.debugcode.frame.ui.mine.wallet;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.cash.CashApply;
import net.zalneno.debugcode.frame.ui.abstrct.base.BaseActivity;
import net.zalneno.debugcode.frame.util.Util;

public class CashApplyResultActivity extends BaseActivity {
    @Bind(R.id.jyCode)
    TextView jyCode;

    @Bind(R.id.repaymentAccount)
    TextView repaymentAccount;

    @Bind(R.id.cashMoney)
    TextView cashMoney;

    @Bind(R.id.cashTips)
    TextView cashTips;

    @Bind(R.id.completeBtn)
    Button completeBtn;

    @Override
    protected int getContentResId() {
        return R.layout.activity_cash_apply_result;
    }

    @Override
    protected void initialize() {
        ButterKnife.bind(this);
        CashApply ca = (CashApply) getIntent().getSerializableExtra("cashApply");
        String action = getIntent().getStringExtra("action");
        // Any non-null action counts, whatever its content. CashActivity's launch sets no action,
        // so that path shows the success text.
        if (action != null) {
            cashTips.setText(getString(R.string.already_apply));
            completeBtn.setVisibility(View.GONE);
        } else {
            cashTips.setText(getString(R.string.cash_apply_suc));
        }
        jyCode.setText(ca.getTradeNo());
        repaymentAccount.setText(ca.getAccountNo());
        cashMoney.setText(Util.getMoneyString(ca.getAmount())+"元");
    }

    @OnClick(R.id.completeBtn)
    public void completeClick(){
        setResult(1);
        finish();
    }

    @Override
    protected void closeActivity() {
        completeClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and turned into completeClick, so the caller still receives result 1.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            completeClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
