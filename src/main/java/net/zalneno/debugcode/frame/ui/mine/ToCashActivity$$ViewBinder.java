/*
 * Fills ToCashActivity's four view fields: alipayAccount, cashScores, cashResultNote and
 * inputCashScore. Each is a required view cast to its field's type, so a layout missing any of
 * these ids makes binding throw. unbind sets all four back to null. No listeners are attached, so
 * the activity has to wire any input handling itself.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class ToCashActivity$$ViewBinder<T extends ToCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alipay_account, "field 'alipayAccount'");
    target.alipayAccount = finder.castView(view, R.id.alipay_account, "field 'alipayAccount'");
    view = finder.findRequiredView(source, R.id.cash_scores, "field 'cashScores'");
    target.cashScores = finder.castView(view, R.id.cash_scores, "field 'cashScores'");
    view = finder.findRequiredView(source, R.id.cash_result_note, "field 'cashResultNote'");
    target.cashResultNote = finder.castView(view, R.id.cash_result_note, "field 'cashResultNote'");
    view = finder.findRequiredView(source, R.id.input_cash_score, "field 'inputCashScore'");
    target.inputCashScore = finder.castView(view, R.id.input_cash_score, "field 'inputCashScore'");
  }

  @Override public void unbind(T target) {
    target.alipayAccount = null;
    target.cashScores = null;
    target.cashResultNote = null;
    target.inputCashScore = null;
  }
}
