/*
 * Connects the confirm-payment screen's views to its fields and click handlers. bind looks up each
 * view by id in the given source and stores five of them in the target's fields. It also routes
 * clicks on buyCount, addCount, removeCount, closeBtn and blank to the target's methods, and
 * unbind clears the five fields again. bind has to run before the target reads any of those
 * fields.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andexert.library.RippleView;

import net.zalneno.debugcode.frame.R;

public class ConfirmPayActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.crowdfunding.ConfirmPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the layout behind source.
    view = finder.findRequiredView(source, R.id.buyCount, "field 'buyCount' and method 'inputBuyCount'");
    target.buyCount = finder.castView(view, R.id.buyCount, "field 'buyCount'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // reaches the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.inputBuyCount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.totalMoney, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.totalMoney, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.issueIdTitle, "field 'issueIdTitle'");
    target.issueIdTitle = finder.castView(view, R.id.issueIdTitle, "field 'issueIdTitle'");
    view = finder.findRequiredView(source, R.id.personCount, "field 'personCount'");
    target.personCount = finder.castView(view, R.id.personCount, "field 'personCount'");
    view = finder.findRequiredView(source, R.id.ripple_right_to_pay, "field 'rippleView'");
    target.rippleView = finder.castView(view, R.id.ripple_right_to_pay, "field 'rippleView'");
    // addCount and removeCount share one handler, pay, which tells them apart by view id; closeBtn
    // and blank likewise both go to closeActivity.
    view = finder.findRequiredView(source, R.id.addCount, "method 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.pay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.removeCount, "method 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.pay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.closeBtn, "method 'closeActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.closeActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.blank, "method 'closeActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.closeActivity(p0);
      }
    });
  }

  /**
   * Only the five field references are cleared; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.buyCount = null;
    target.totalMoney = null;
    target.issueIdTitle = null;
    target.personCount = null;
    target.rippleView = null;
  }
}
