/*
 * Fills GetLotteryActivity's ten view fields from the layout and attaches click handlers for
 * choosing an address and for claiming the prize. Each required lookup is followed by a cast into
 * its field, and the two listeners call the target's methods with the clicked view. unbind nulls
 * the ten fields and does not touch the listeners.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class GetLotteryActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.mine.GetLotteryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a missing id stops binding with an error naming the quoted
    // field.
    view = finder.findRequiredView(source, R.id.productPic, "field 'productPic'");
    target.productPic = finder.castView(view, R.id.productPic, "field 'productPic'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.expireDate, "field 'expireDate'");
    target.expireDate = finder.castView(view, R.id.expireDate, "field 'expireDate'");
    view = finder.findRequiredView(source, R.id.receive_name, "field 'receiveName'");
    target.receiveName = finder.castView(view, R.id.receive_name, "field 'receiveName'");
    view = finder.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'");
    target.receivePhone = finder.castView(view, R.id.receive_phone, "field 'receivePhone'");
    view = finder.findRequiredView(source, R.id.default_tag, "field 'defaultTag'");
    target.defaultTag = finder.castView(view, R.id.default_tag, "field 'defaultTag'");
    view = finder.findRequiredView(source, R.id.default_address, "field 'defaultAddress'");
    target.defaultAddress = finder.castView(view, R.id.default_address, "field 'defaultAddress'");
    view = finder.findRequiredView(source, R.id.has_address, "field 'hasAddress'");
    target.hasAddress = finder.castView(view, R.id.has_address, "field 'hasAddress'");
    view = finder.findRequiredView(source, R.id.no_address, "field 'noAddress'");
    target.noAddress = finder.castView(view, R.id.no_address, "field 'noAddress'");
    // address_layout is both stored as a field and made clickable, so chooseAdddress runs on taps
    // on that layout.
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'chooseAdddress'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseAdddress(p0);
      }
    });
    // getNow has no field, only a click listener, which is why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.getNow, "method 'getWined'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The debounced listener passes the clicked view through, matching getWined's View
        // parameter.
        target.getWined(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the views; the listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.productPic = null;
    target.productName = null;
    target.expireDate = null;
    target.receiveName = null;
    target.receivePhone = null;
    target.defaultTag = null;
    target.defaultAddress = null;
    target.hasAddress = null;
    target.noAddress = null;
    target.addressLayout = null;
  }
}
