/*
 * Shows one withdrawal record passed in the "note" extra: amount, apply date, status text, payout
 * method and trade number. The status code picks the status string. For codes 4 and 2 it also
 * reveals fiveLayout with either the expected date or the refusal reason.
 */
package net.zalneno.debugcode.frame.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.cash.CashNote;
import net.zalneno.debugcode.frame.ui.abstrct.base.BaseActivity;
import net.zalneno.debugcode.frame.util.Util;

public class CashApplyDetailActivity extends BaseActivity {
    @Bind(R.id.status)
    TextView statusTV;

    @Bind(R.id.applyDate)
    TextView applyDate;

    @Bind(R.id.type)
    TextView type;

    @Bind(R.id.jyCode)
    TextView jyCode;

    @Bind(R.id.fiveLab)
    TextView fiveLab;

    @Bind(R.id.fiveContent)
    TextView fiveContent;

    @Bind(R.id.fiveLayout)
    LinearLayout fiveLayout;

    @Bind(R.id.applyMoney)
    TextView applyMoney;

    @Override
    protected int getContentResId() {
        return R.layout.activity_cash_apply_detail;
    }

    @Override
    protected void initialize() {
        ButterKnife.bind(this);

        // CashNoteListActivity puts the tapped CashNote under this key.
        CashNote cn = (CashNote) getIntent().getSerializableExtra("note");

        applyMoney.setText(Util.getMoneyString(cn.getAmount())+"元");

        int status = cn.getStatus();
        applyDate.setText(cn.getCreateTime());

        // Code 0 and any unlisted code both show the auditing text. Only codes 4 and 2 change
        // fiveLayout's visibility; for all other codes it keeps whatever the layout defines.
        if (status == 0) {
            statusTV.setText(getString(R.string.cash_status_auditing));
        } else if (status == 4) {
            statusTV.setText(getString(R.string.cash_status_adopt));
            fiveLayout.setVisibility(View.VISIBLE);
            fiveLab.setText(getString(R.string.repayment_date));
            fiveContent.setText(cn.getExpectedDate());
        } else if (status == 2) {
            statusTV.setText(getString(R.string.cash_status_refuse));
            fiveLayout.setVisibility(View.VISIBLE);
            fiveLab.setText(getString(R.string.jujueyuanying));
            fiveContent.setText(cn.getReason());
        } else if (status == 3) {
            statusTV.setText(getString(R.string.cash_status_received));
        } else {
            statusTV.setText(getString(R.string.cash_status_auditing));
        }

        int drawCashWay = cn.getDrawCashWay();
        // Way 1 shows the zhifubao string and way 2 the wechat string; any other value leaves type
        // with its layout text.
        if (drawCashWay == 1) {
            type.setText(getText(R.string.zhifubao));
        } else if (drawCashWay == 2) {
            type.setText(getText(R.string.wechat));
        }
        jyCode.setText(cn.getTradeNo());
    }
}
