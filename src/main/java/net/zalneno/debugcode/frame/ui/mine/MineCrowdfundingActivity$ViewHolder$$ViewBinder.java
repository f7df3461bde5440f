/*
 * Binds the six views of one crowdfunding list row to the matching fields of
 * MineCrowdfundingActivity.ViewHolder, and clears them again. bind looks each id up in source with
 * findRequiredView, then castView assigns the view to the holder field of the matching type.
 * unbind sets the same six fields back to null.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class MineCrowdfundingActivity$ViewHolder$$ViewBinder<T extends MineCrowdfundingActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error that findRequiredView raises when the row
    // layout lacks this id. castView then casts to the field's declared type, ImageView or
    // TextView here.
    view = finder.findRequiredView(source, R.id.productPic, "field 'productPic'");
    target.productPic = finder.castView(view, R.id.productPic, "field 'productPic'");
    view = finder.findRequiredView(source, R.id.openStatus, "field 'openStatus'");
    target.openStatus = finder.castView(view, R.id.openStatus, "field 'openStatus'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.joinedTotal, "field 'joinedTotal'");
    target.joinedTotal = finder.castView(view, R.id.joinedTotal, "field 'joinedTotal'");
    view = finder.findRequiredView(source, R.id.buyCount, "field 'buyCount'");
    target.buyCount = finder.castView(view, R.id.buyCount, "field 'buyCount'");
    view = finder.findRequiredView(source, R.id.awardStatus, "field 'awardStatus'");
    target.awardStatus = finder.castView(view, R.id.awardStatus, "field 'awardStatus'");
  }

  /**
   * Clears the holder's references in the same order bind set them.
   */
  @Override public void unbind(T target) {
    target.productPic = null;
    target.openStatus = null;
    target.productName = null;
    target.joinedTotal = null;
    target.buyCount = null;
    target.awardStatus = null;
  }
}
