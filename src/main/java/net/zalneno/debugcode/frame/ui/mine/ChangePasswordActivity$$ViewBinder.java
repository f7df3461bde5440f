/*
 * Connects ChangePasswordActivity's three password fields to the views in its layout, and detaches
 * them again. bind looks up each id in source and casts the view to the field's type, failing with
 * the quoted field description if the id is absent or the type does not match. unbind nulls the
 * same three fields so the activity stops holding those views.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_old_password, "field 'inputOldPassword'");
    target.inputOldPassword = finder.castView(view, R.id.input_old_password, "field 'inputOldPassword'");
    view = finder.findRequiredView(source, R.id.input_new_password, "field 'inputNewPassword'");
    target.inputNewPassword = finder.castView(view, R.id.input_new_password, "field 'inputNewPassword'");
    view = finder.findRequiredView(source, R.id.reinput_new_password, "field 'reinputNewPassword'");
    target.reinputNewPassword = finder.castView(view, R.id.reinput_new_password, "field 'reinputNewPassword'");
  }

  @Override public void unbind(T target) {
    target.inputOldPassword = null;
    target.inputNewPassword = null;
    target.reinputNewPassword = null;
  }
}
