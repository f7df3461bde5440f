/*
 * Gives the base class the activity_to_cash layout and binds its score, input, account and
 * result-note views in init. It sets no text and attaches no listeners of its own.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;

public class ToCashActivity extends RootActivity {

    @Bind( R.id.cash_scores )
    TextView cashScores;
    @Bind( R.id.input_cash_score )
    EditText inputCashScore;
    @Bind( R.id.alipay_account )
    TextView alipayAccount;
    @Bind( R.id.cash_result_note )
    TextView cashResultNote;


    @Override
    protected int getContentResId () {
        return R.layout.activity_to_cash;
    }

    @Override
    protected void init () {
        ButterKnife.bind( this );
    }
}
