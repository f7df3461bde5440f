/*
 * Connects a RegisterActivity's view fields and click handlers to the views of its inflated
 * layout, and nulls those fields again on unbind. bind finds each required view by id and casts it
 * into its field. It attaches debouncing click listeners to the get-code, cancel and confirm
 * buttons, and these call handlers that take no view argument.
 */
package net.zalneno.debugcode.frame.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class RegisterActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail immediately with the quoted field description,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.checkCode, "field 'checkCode'");
    target.checkCode = finder.castView(view, R.id.checkCode, "field 'checkCode'");
    view = finder.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'getCode'");
    target.getCode = finder.castView(view, R.id.getCode, "field 'getCode'");
    // DebouncingOnClickListener ignores rapid repeat taps, and the clicked view p0 is not passed
    // on because getCode takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.protocal, "field 'protocal'");
    target.protocal = finder.castView(view, R.id.protocal, "field 'protocal'");
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'cancle'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancle();
      }
    });
    // The confirm button's field is named comfim, but its click runs the activity's register
    // method.
    view = finder.findRequiredView(source, R.id.comfim, "field 'comfim' and method 'register'");
    target.comfim = finder.castView(view, R.id.comfim, "field 'comfim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.register();
      }
    });
  }

  /**
   * Every one of the seven fields set in bind is cleared here; the click listeners remain on the
   * views.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.checkCode = null;
    target.getCode = null;
    target.password = null;
    target.protocal = null;
    target.cancle = null;
    target.comfim = null;
  }
}
