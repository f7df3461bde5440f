/*
 * Connects ConfirmExchangeActivity to its layout. bind looks up each required view by id in source
 * and casts it into the matching field on the target. It also attaches debounced click listeners
 * that call the activity's handlers. unbind clears the five view fields so the activity no longer
 * holds them; the click-only views (dec, plus, blank) have no fields and are not touched.
 */
package net.zalneno.debugcode.frame.ui.change;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class ConfirmExchangeActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.change.ConfirmExchangeActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // text_num is both stored in textNum and made clickable to open the quantity dialog, and the
    // description string names both uses in the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.text_num, "field 'textNum' and method 'showDialog'");
    target.textNum = finder.castView(view, R.id.text_num, "field 'textNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.remain_num, "field 'remainNum'");
    target.remainNum = finder.castView(view, R.id.remain_num, "field 'remainNum'");
    view = finder.findRequiredView(source, R.id.post_method, "field 'postMethod'");
    target.postMethod = finder.castView(view, R.id.post_method, "field 'postMethod'");
    view = finder.findRequiredView(source, R.id.self_method, "field 'selfMethod'");
    target.selfMethod = finder.castView(view, R.id.self_method, "field 'selfMethod'");
    view = finder.findRequiredView(source, R.id.ripple_right_to_order, "field 'rippleView'");
    target.rippleView = finder.castView(view, R.id.ripple_right_to_order, "field 'rippleView'");
    // The decrease, increase and blank-area views only get listeners, so they need no field and
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.dec, "method 'decNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.decNum(view);
      }
    });
    view = finder.findRequiredView(source, R.id.plus, "method 'plusNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.plusNum(view);
      }
    });
    view = finder.findRequiredView(source, R.id.blank, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancel();
      }
    });
  }

  public void unbind(T target) {
    target.textNum = null;
    target.remainNum = null;
    target.postMethod = null;
    target.selfMethod = null;
    target.rippleView = null;
  }
}
