/*
 * Fills the three view fields of an activity row holder (cover image, status image and time text)
 * from a row view, and nulls them on unbind. Each id is looked up with findRequiredView, which
 * fails when the view is missing, and is then cast to the field's declared type.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class MineActivitiesActivity$ViewHolder$$ViewBinder<T extends MineActivitiesActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activeImage, "field 'activeImage'");
    target.activeImage = finder.castView(view, R.id.activeImage, "field 'activeImage'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.activeTime, "field 'activeTime'");
    target.activeTime = finder.castView(view, R.id.activeTime, "field 'activeTime'");
  }

  @Override public void unbind(T target) {
    target.activeImage = null;
    target.status = null;
    target.activeTime = null;
  }
}
