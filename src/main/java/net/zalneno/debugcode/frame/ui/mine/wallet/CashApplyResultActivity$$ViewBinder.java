/*
 * Binds the five views of CashApplyResultActivity into its fields and routes completeBtn clicks to
 * completeClick through a DebouncingOnClickListener. unbind clears all five fields. target is
 * final because the anonymous listener captures it.
 */
package net.zalneno.debugcode.frame.ui.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class CashApplyResultActivity$$ViewBinder<T extends CashApplyResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jyCode, "field 'jyCode'");
    target.jyCode = finder.castView(view, R.id.jyCode, "field 'jyCode'");
    view = finder.findRequiredView(source, R.id.repaymentAccount, "field 'repaymentAccount'");
    target.repaymentAccount = finder.castView(view, R.id.repaymentAccount, "field 'repaymentAccount'");
    view = finder.findRequiredView(source, R.id.cashMoney, "field 'cashMoney'");
    target.cashMoney = finder.castView(view, R.id.cashMoney, "field 'cashMoney'");
    view = finder.findRequiredView(source, R.id.cashTips, "field 'cashTips'");
    target.cashTips = finder.castView(view, R.id.cashTips, "field 'cashTips'");
    // completeBtn is both stored and clicked, so its single lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.completeBtn, "field 'completeBtn' and method 'completeClick'");
    target.completeBtn = finder.castView(view, R.id.completeBtn, "field 'completeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.jyCode = null;
    target.repaymentAccount = null;
    target.cashMoney = null;
    target.cashTips = null;
    target.completeBtn = null;
  }
}
