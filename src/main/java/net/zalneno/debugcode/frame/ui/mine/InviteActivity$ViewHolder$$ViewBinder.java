/*
 * Fills the four row views of an invite list holder from a row view, and clears them again. bind
 * looks up each id in the source with the finder and casts it to the type of the target field.
 * findRequiredView fails when the id is absent, and its error names the quoted field. unbind nulls
 * every field so the holder no longer holds the views.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class InviteActivity$ViewHolder$$ViewBinder<T extends InviteActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.grade = null;
    target.nickName = null;
    target.checkbox = null;
  }
}
