/*
 * Fills a MineOrderActivity.ViewHolder from an order row view. bind finds six required views by id
 * in the source and casts each to its field's type, and unbind nulls those six fields. No click
 * listeners are attached, so the holder only exposes the views to whoever populates the row.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class MineOrderActivity$ViewHolder$$ViewBinder<T extends MineOrderActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.order_image, "field 'orderImage'");
    target.orderImage = finder.castView(view, R.id.order_image, "field 'orderImage'");
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
    target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
    view = finder.findRequiredView(source, R.id.order_score, "field 'orderScore'");
    target.orderScore = finder.castView(view, R.id.order_score, "field 'orderScore'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.order_button, "field 'orderButton'");
    target.orderButton = finder.castView(view, R.id.order_button, "field 'orderButton'");
  }

  /**
   * Only the holder's fields are cleared; the row views themselves keep their content.
   */
  @Override public void unbind(T target) {
    target.orderImage = null;
    target.orderName = null;
    target.orderCode = null;
    target.orderScore = null;
    target.orderPrice = null;
    target.orderButton = null;
  }
}
