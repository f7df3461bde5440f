/*
 * Connects ConfirmOrderActivity to its layout. bind finds each required view by id in source,
 * casts it into the target's field, and attaches debounced click listeners for the address area
 * and the pay button. Every lookup is required, so a layout lacking any of these ids makes bind
 * fail with the quoted field or method name. unbind sets all fourteen view fields back to null so
 * the activity stops referencing the views.
 */
package net.zalneno.debugcode.frame.ui.change;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class ConfirmOrderActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.change.ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first thirteen lookups only fill fields, and each uses its own id, so their order does
    // not matter.
    view = finder.findRequiredView(source, R.id.receive_name, "field 'receiveName'");
    target.receiveName = finder.castView(view, R.id.receive_name, "field 'receiveName'");
    view = finder.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'");
    target.receivePhone = finder.castView(view, R.id.receive_phone, "field 'receivePhone'");
    view = finder.findRequiredView(source, R.id.default_tag, "field 'defaultTag'");
    target.defaultTag = finder.castView(view, R.id.default_tag, "field 'defaultTag'");
    view = finder.findRequiredView(source, R.id.default_address, "field 'defaultAddress'");
    target.defaultAddress = finder.castView(view, R.id.default_address, "field 'defaultAddress'");
    view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.buy_num, "field 'buyNum'");
    target.buyNum = finder.castView(view, R.id.buy_num, "field 'buyNum'");
    view = finder.findRequiredView(source, R.id.post_price, "field 'postPrice'");
    target.postPrice = finder.castView(view, R.id.post_price, "field 'postPrice'");
    view = finder.findRequiredView(source, R.id.price_sum, "field 'priceSum'");
    target.priceSum = finder.castView(view, R.id.price_sum, "field 'priceSum'");
    view = finder.findRequiredView(source, R.id.price_sum_bottom, "field 'priceSumBottom'");
    target.priceSumBottom = finder.castView(view, R.id.price_sum_bottom, "field 'priceSumBottom'");
    view = finder.findRequiredView(source, R.id.has_address, "field 'hasAddress'");
    target.hasAddress = finder.castView(view, R.id.has_address, "field 'hasAddress'");
    view = finder.findRequiredView(source, R.id.no_address, "field 'noAddress'");
    target.noAddress = finder.castView(view, R.id.no_address, "field 'noAddress'");
    // address_layout is both stored in addressLayout, which the activity disables for pickup
    // orders and shakes when no address is set, and made clickable to open the address picker
    // through changeAddress.
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'changeAddress'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
    // DebouncingOnClickListener filters out rapid repeated clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changeAddress(view);
      }
    });
    // The pay button has no field, only a listener that calls rightToPay, so unbind leaves it
    // alone.
    view = finder.findRequiredView(source, R.id.right_to_pay, "method 'rightToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rightToPay(view);
      }
    });
  }

  /**
   * Clears only the fields; the listeners set in bind stay on the views.
   */
  public void unbind(T target) {
    target.receiveName = null;
    target.receivePhone = null;
    target.defaultTag = null;
    target.defaultAddress = null;
    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.buyNum = null;
    target.postPrice = null;
    target.priceSum = null;
    target.priceSumBottom = null;
    target.hasAddress = null;
    target.noAddress = null;
    target.addressLayout = null;
  }
}
