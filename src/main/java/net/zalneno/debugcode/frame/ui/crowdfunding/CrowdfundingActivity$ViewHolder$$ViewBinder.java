/*
 * Connects one two-cell row of the crowdfunding list to its view holder. bind finds twelve views
 * by id in the row view, casts each one to the type of its holder field and stores it. Six views
 * belong to the left product cell, and six to the right cell under the same ids suffixed with 2.
 * unbind sets all twelve fields back to null. The holder's constructor calls ButterKnife.bind, so
 * the fields are filled before the adapter writes any product data into them.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.andexert.library.RippleView;

import net.zalneno.debugcode.frame.R;

public class CrowdfundingActivity$ViewHolder$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.crowdfunding.CrowdfundingActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if an id is missing, so the row layout
    // has to contain every id bound here.
    view = finder.findRequiredView(source, R.id.image_crowd, "field 'imageCrowd'");
    // castView reports an error naming the field when the view found under this id is not of the
    // field's class.
    target.imageCrowd = (ImageView) finder.castView(view, R.id.image_crowd, "field 'imageCrowd'");
    view = finder.findRequiredView(source, R.id.zone, "field 'zone'");
    target.zone = (TextView) finder.castView(view, R.id.zone, "field 'zone'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = (TextView) finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.percent, "field 'percent'");
    target.percent = (TextView) finder.castView(view, R.id.percent, "field 'percent'");
    view = finder.findRequiredView(source, R.id.percentProgress, "field 'percentProgress'");
    target.percentProgress = (RoundCornerProgressBar) finder.castView(view, R.id.percentProgress, "field 'percentProgress'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    // layout and layout2 are the tappable cells; the adapter attaches the shared click listener
    // and the product-id tag to them.
    target.layout = (RippleView) finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.image_crowd2, "field 'imageCrowd2'");
    target.imageCrowd2 = (ImageView) finder.castView(view, R.id.image_crowd2, "field 'imageCrowd2'");
    view = finder.findRequiredView(source, R.id.zone2, "field 'zone2'");
    target.zone2 = (TextView) finder.castView(view, R.id.zone2, "field 'zone2'");
    view = finder.findRequiredView(source, R.id.productName2, "field 'productName2'");
    target.productName2 = (TextView) finder.castView(view, R.id.productName2, "field 'productName2'");
    view = finder.findRequiredView(source, R.id.percent2, "field 'percent2'");
    target.percent2 = (TextView) finder.castView(view, R.id.percent2, "field 'percent2'");
    view = finder.findRequiredView(source, R.id.percentProgress2, "field 'percentProgress2'");
    target.percentProgress2 = (RoundCornerProgressBar) finder.castView(view, R.id.percentProgress2, "field 'percentProgress2'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = (RippleView) finder.castView(view, R.id.layout2, "field 'layout2'");
  }

  /**
   * Clears every field so the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.imageCrowd = null;
    target.zone = null;
    target.productName = null;
    target.percent = null;
    target.percentProgress = null;
    target.layout = null;
    target.imageCrowd2 = null;
    target.zone2 = null;
    target.productName2 = null;
    target.percent2 = null;
    target.percentProgress2 = null;
    target.layout2 = null;
  }
}
