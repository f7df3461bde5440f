/*
 * Binds the four views of one gift-list row, found by id in source, into a
 * MyWinedFragment.ViewHolder, whose constructor triggers this through ButterKnife.bind(this,
 * view). unbind nulls the same four fields.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class MyWinedFragment$ViewHolder$$ViewBinder<T extends MyWinedFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.giftName, "field 'giftName'");
    target.giftName = finder.castView(view, R.id.giftName, "field 'giftName'");
    view = finder.findRequiredView(source, R.id.giftType, "field 'giftType'");
    target.giftType = finder.castView(view, R.id.giftType, "field 'giftType'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    // topBg is cast to ImageView, the field's type, so the row layout must use an ImageView for
    // that id.
    view = finder.findRequiredView(source, R.id.topBg, "field 'topBg'");
    target.topBg = finder.castView(view, R.id.topBg, "field 'topBg'");
  }

  @Override public void unbind(T target) {
    target.giftName = null;
    target.giftType = null;
    target.date = null;
    target.topBg = null;
  }
}
