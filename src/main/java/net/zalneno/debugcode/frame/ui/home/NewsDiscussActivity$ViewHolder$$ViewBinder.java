/*
 * Looks up the five row views of a NewsDiscussActivity.ViewHolder under a row view and stores each
 * one in the matching holder field. unbind sets the same five fields back to null, so the holder
 * no longer references the row's views.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class NewsDiscussActivity$ViewHolder$$ViewBinder<T extends NewsDiscussActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field if the id is absent under
    // the source. castView converts the View to the type of the field being assigned.
    view = (View) finder.findRequiredView(source, R.id.discusserAvatar, "field 'discusserAvatar'");
    target.discusserAvatar = finder.castView(view, R.id.discusserAvatar, "field 'discusserAvatar'");
    view = (View) finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = (View) finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = (View) finder.findRequiredView(source, R.id.secendDiscussContent, "field 'secendDiscussContent'");
    target.secendDiscussContent = finder.castView(view, R.id.secendDiscussContent, "field 'secendDiscussContent'");
    view = (View) finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
    target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
  }

  @Override public void unbind(T target) {
    target.discusserAvatar = null;
    target.nickname = null;
    target.top = null;
    target.secendDiscussContent = null;
    target.commentTime = null;
  }
}
