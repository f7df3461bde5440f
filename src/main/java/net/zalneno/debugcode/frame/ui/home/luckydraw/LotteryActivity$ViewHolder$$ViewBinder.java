/*
 * Binds the four views of one join-history row to a `LotteryActivity.ViewHolder`, using the row
 * view passed as `source` by the holder's constructor. Each lookup fails with the quoted field
 * name if the id is missing from the row layout, and `unbind` nulls the same four fields.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class LotteryActivity$ViewHolder$$ViewBinder<T extends LotteryActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.winerHead, "field 'winerHead'");
    target.winerHead = (ImageView) finder.castView(view, R.id.winerHead, "field 'winerHead'");
    view = finder.findRequiredView(source, R.id.winerPhone, "field 'winerPhone'");
    target.winerPhone = (TextView) finder.castView(view, R.id.winerPhone, "field 'winerPhone'");
    view = finder.findRequiredView(source, R.id.joinTime, "field 'joinTime'");
    target.joinTime = (TextView) finder.castView(view, R.id.joinTime, "field 'joinTime'");
    view = finder.findRequiredView(source, R.id.winNum, "field 'winNum'");
    target.winNum = (TextView) finder.castView(view, R.id.winNum, "field 'winNum'");
  }

  @Override public void unbind(T target) {
    target.winerHead = null;
    target.winerPhone = null;
    target.joinTime = null;
    target.winNum = null;
  }
}
