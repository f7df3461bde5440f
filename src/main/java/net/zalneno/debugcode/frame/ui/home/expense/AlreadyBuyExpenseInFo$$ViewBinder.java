/*
 * Binds the seven views of the redeemed-card screen by id through ButterKnife's Finder, casting
 * each to its field type, and sets all seven fields back to null in unbind.
 */
package net.zalneno.debugcode.frame.ui.home.expense;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class AlreadyBuyExpenseInFo$$ViewBinder<T extends AlreadyBuyExpenseInFo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The qrCode id fills the qrView field, and the quoted description names the field, so a
    // missing view is reported as 'qrView'.
    view = finder.findRequiredView(source, R.id.qrCode, "field 'qrView'");
    target.qrView = finder.castView(view, R.id.qrCode, "field 'qrView'");
    view = finder.findRequiredView(source, R.id.ticketName, "field 'ticketName'");
    target.ticketName = finder.castView(view, R.id.ticketName, "field 'ticketName'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    // Every lookup is required: findRequiredView raises an error naming the field if the layout
    // lacks that id, so the layout must contain all seven.
    view = finder.findRequiredView(source, R.id.storePhone, "field 'storePhone'");
    target.storePhone = finder.castView(view, R.id.storePhone, "field 'storePhone'");
    view = finder.findRequiredView(source, R.id.useStatus, "field 'useStatus'");
    target.useStatus = finder.castView(view, R.id.useStatus, "field 'useStatus'");
    view = finder.findRequiredView(source, R.id.storeAddress, "field 'storeAddress'");
    target.storeAddress = finder.castView(view, R.id.storeAddress, "field 'storeAddress'");
    view = finder.findRequiredView(source, R.id.ticketCanUseTime, "field 'ticketCanUseTime'");
    target.ticketCanUseTime = finder.castView(view, R.id.ticketCanUseTime, "field 'ticketCanUseTime'");
  }

  @Override public void unbind(T target) {
    target.qrView = null;
    target.ticketName = null;
    target.discount = null;
    target.storePhone = null;
    target.useStatus = null;
    target.storeAddress = null;
    target.ticketCanUseTime = null;
  }
}
