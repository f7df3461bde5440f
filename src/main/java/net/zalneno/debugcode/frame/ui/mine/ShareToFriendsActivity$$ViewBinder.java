/*
 * Binds ShareToFriendsActivity's editable text field and makes the change-text row call
 * changeContent. The click goes through a debouncing listener. unbind clears only the text field,
 * and the click listener stays on the row.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class ShareToFriendsActivity$$ViewBinder<T extends ShareToFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_content, "field 'addContent'");
    target.addContent = finder.castView(view, R.id.add_content, "field 'addContent'");
    view = finder.findRequiredView(source, R.id.change_share_text, "method 'changeContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Each tap fetches a new share text from the server, replacing what is in the field.
          target.changeContent();
        }
      });
  }

  @Override public void unbind(T target) {
    target.addContent = null;
  }
}
