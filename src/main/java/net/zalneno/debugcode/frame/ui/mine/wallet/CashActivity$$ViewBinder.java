/*
 * Binds CashActivity's four view fields and its two click handlers to views found in the inflated
 * layout, and clears the fields on unbind. bind looks up each required view by resource id and
 * casts it into the target's field. For the two clickable views it wraps the target method in a
 * DebouncingOnClickListener. unbind nulls only the fields, so the listeners stay set on the views.
 */
package net.zalneno.debugcode.frame.ui.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class CashActivity$$ViewBinder<T extends CashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // alipayAccountTv is both a field and a click target, so this one lookup feeds the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.alipayAccountTv, "field 'alipayAccountTv' and method 'inputAlipayAccount'");
    target.alipayAccountTv = finder.castView(view, R.id.alipayAccountTv, "field 'alipayAccountTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputAlipayAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.alipayAccountEt, "field 'alipayAccountEt'");
    target.alipayAccountEt = finder.castView(view, R.id.alipayAccountEt, "field 'alipayAccountEt'");
    view = finder.findRequiredView(source, R.id.cashInput, "field 'cashInput'");
    target.cashInput = finder.castView(view, R.id.cashInput, "field 'cashInput'");
    view = finder.findRequiredView(source, R.id.remainMoney, "field 'remainMoneyView'");
    target.remainMoneyView = finder.castView(view, R.id.remainMoney, "field 'remainMoneyView'");
    // cashButton gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cashButton, "method 'cash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cash();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.alipayAccountTv = null;
    target.alipayAccountEt = null;
    target.cashInput = null;
    target.remainMoneyView = null;
  }
}
