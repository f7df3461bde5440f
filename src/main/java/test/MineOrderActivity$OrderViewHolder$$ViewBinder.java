/*
 * Fills and clears the six view fields of an order row holder. bind looks up each required child
 * view by its resource id in the source, casts it to the field's type and stores it in the
 * matching field of the target. unbind sets the same six fields back to null.
 */
package test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnotor.phone.R;

public class MineOrderActivity$OrderViewHolder$$ViewBinder<T extends MineOrderActivity.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the id is absent
    // from the source, so a missing view fails here and not at first use.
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
   * Drops every view reference the holder kept, so the holder no longer refers to the row's views
   * after unbinding.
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
