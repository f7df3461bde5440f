/*
 * Fills SuggestionActivity's contentEdit and phoneNumEdit from the add_content and phoneNum views,
 * both required. unbind sets the two fields back to null.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class SuggestionActivity$$ViewBinder<T extends SuggestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_content, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.add_content, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'phoneNumEdit'");
    target.phoneNumEdit = finder.castView(view, R.id.phoneNum, "field 'phoneNumEdit'");
  }

  @Override public void unbind(T target) {
    target.contentEdit = null;
    target.phoneNumEdit = null;
  }
}
