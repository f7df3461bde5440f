/*
 * Binds the header views of the draw-detail screen onto the fields of a MineChouJiangActivity, and
 * later clears them. bind looks up each of ten ids in the source view and casts it to the type of
 * its field. unbind nulls the same ten fields so the activity stops holding the views.
 */
package net.zalneno.debugcode.frame.ui.mine.luckdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class MineChouJiangActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.mine.luckdraw.MineChouJiangActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required: findRequiredView fails with the quoted field description if an id is
   * absent from the source, so the header layout passed to ButterKnife.bind must contain all ten.
   * castView turns each view into its field's declared type, which is TextView for nine fields and
   * LinearLayout for winStatusLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phase, "field 'phase'");
    target.phase = finder.castView(view, R.id.phase, "field 'phase'");
    view = finder.findRequiredView(source, R.id.buyCount, "field 'buyCount'");
    target.buyCount = finder.castView(view, R.id.buyCount, "field 'buyCount'");
    view = finder.findRequiredView(source, R.id.gift, "field 'gift'");
    target.gift = finder.castView(view, R.id.gift, "field 'gift'");
    view = finder.findRequiredView(source, R.id.buiedTime, "field 'buiedTime'");
    target.buiedTime = finder.castView(view, R.id.buiedTime, "field 'buiedTime'");
    view = finder.findRequiredView(source, R.id.win_lable, "field 'winLable'");
    target.winLable = finder.castView(view, R.id.win_lable, "field 'winLable'");
    view = finder.findRequiredView(source, R.id.winRatio, "field 'winRatio'");
    target.winRatio = finder.castView(view, R.id.winRatio, "field 'winRatio'");
    view = finder.findRequiredView(source, R.id.winStatusLayout, "field 'winStatusLayout'");
    target.winStatusLayout = finder.castView(view, R.id.winStatusLayout, "field 'winStatusLayout'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.activiteTime, "field 'activiteTime'");
    target.activiteTime = finder.castView(view, R.id.activiteTime, "field 'activiteTime'");
    view = finder.findRequiredView(source, R.id.activiteTimeLabel, "field 'activiteTimeLabel'");
    target.activiteTimeLabel = finder.castView(view, R.id.activiteTimeLabel, "field 'activiteTimeLabel'");
  }

  /**
   * Nulls exactly the fields that bind set. After this the activity must not touch them until it
   * is bound again.
   */
  @Override public void unbind(T target) {
    target.phase = null;
    target.buyCount = null;
    target.gift = null;
    target.buiedTime = null;
    target.winLable = null;
    target.winRatio = null;
    target.winStatusLayout = null;
    target.tips = null;
    target.activiteTime = null;
    target.activiteTimeLabel = null;
  }
}
