/*
 * Binds each view field of OrderDetailActivity to its layout view and releases them again,
 * implementing ButterKnife's ViewBinder for that activity. bind looks up fourteen ids in the
 * source and stores each cast view in the matching field of the target, and unbind sets the same
 * fourteen fields back to null. The activity's view code depends on bind having run first, because
 * every one of these fields is null until then.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view with findRequiredView, which fails with the given
   * description naming the field if the id is absent from the source. castView then converts it to
   * the field's declared type and reports the same description on a type mismatch. Because every
   * lookup is required, a layout lacking any of these ids stops binding at that id, and the fields
   * after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
    target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.order_pay_method, "field 'orderPayMethod'");
    target.orderPayMethod = finder.castView(view, R.id.order_pay_method, "field 'orderPayMethod'");
    view = finder.findRequiredView(source, R.id.order_cost, "field 'orderCost'");
    target.orderCost = finder.castView(view, R.id.order_cost, "field 'orderCost'");
    view = finder.findRequiredView(source, R.id.order_statue, "field 'orderStatue'");
    target.orderStatue = finder.castView(view, R.id.order_statue, "field 'orderStatue'");
    view = finder.findRequiredView(source, R.id.receive_name, "field 'receiveName'");
    target.receiveName = finder.castView(view, R.id.receive_name, "field 'receiveName'");
    view = finder.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'");
    target.receivePhone = finder.castView(view, R.id.receive_phone, "field 'receivePhone'");
    view = finder.findRequiredView(source, R.id.receive_address, "field 'receiveAddress'");
    target.receiveAddress = finder.castView(view, R.id.receive_address, "field 'receiveAddress'");
    view = finder.findRequiredView(source, R.id.goods_image, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.goods_image, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.detail_button_left, "field 'detailButtonLeft'");
    target.detailButtonLeft = finder.castView(view, R.id.detail_button_left, "field 'detailButtonLeft'");
    view = finder.findRequiredView(source, R.id.detail_button_right, "field 'detailButtonRight'");
    target.detailButtonRight = finder.castView(view, R.id.detail_button_right, "field 'detailButtonRight'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
  }

  /**
   * Nulls exactly the fields bind filled, so the target no longer holds references to the views
   * after unbinding; only the fields are cleared and the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.orderCode = null;
    target.orderTime = null;
    target.orderPayMethod = null;
    target.orderCost = null;
    target.orderStatue = null;
    target.receiveName = null;
    target.receivePhone = null;
    target.receiveAddress = null;
    target.goodsImage = null;
    target.goodsName = null;
    target.goodsNum = null;
    target.detailButtonLeft = null;
    target.detailButtonRight = null;
    target.bottomLayout = null;
  }
}
