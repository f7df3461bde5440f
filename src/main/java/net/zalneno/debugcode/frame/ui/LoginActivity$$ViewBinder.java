/*
 * Connects a LoginActivity's view fields and click handlers to the views of its inflated layout,
 * and clears those fields again on unbind. bind looks up each required view by resource id and
 * casts it into the matching field. For the login, register, forgot-password and close views it
 * then attaches a click listener that forwards the clicked view to the activity's handler of the
 * same role.
 */
package net.zalneno.debugcode.frame.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class LoginActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout missing any of these ids breaks binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'login'");
    target.loginBtn = finder.castView(view, R.id.loginBtn, "field 'loginBtn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.login(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'register'");
    target.registerBtn = finder.castView(view, R.id.registerBtn, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.register(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'forgetPwd'");
    target.forgetPwd = finder.castView(view, R.id.forgetPwd, "field 'forgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.forgetPwd(p0);
      }
    });
    // The close view is bound to a method only, so no field is assigned here and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.close(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.account = null;
    target.password = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.forgetPwd = null;
  }
}
