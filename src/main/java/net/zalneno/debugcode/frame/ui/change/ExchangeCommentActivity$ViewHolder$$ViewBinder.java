/*
 * Copies three TextView references from an inflated comment row into a ViewHolder and clears them
 * again. bind looks each view up by its resource ID as a required view and casts it into the
 * matching field, while unbind sets all three fields to null.
 */
package net.zalneno.debugcode.frame.ui.change;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class ExchangeCommentActivity$ViewHolder$$ViewBinder<T extends ExchangeCommentActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the target field for the finder's error message when the view is
    // absent.
    view = finder.findRequiredView(source, R.id.comment_phone, "field 'commentPhone'");
    target.commentPhone = finder.castView(view, R.id.comment_phone, "field 'commentPhone'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'commentContent'");
    target.commentContent = finder.castView(view, R.id.comment_content, "field 'commentContent'");
  }

  @Override public void unbind(T target) {
    target.commentPhone = null;
    target.commentTime = null;
    target.commentContent = null;
  }
}
