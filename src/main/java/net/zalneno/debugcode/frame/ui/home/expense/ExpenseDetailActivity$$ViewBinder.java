/*
 * Connects ExpenseDetailActivity's view fields to the inflated layout, wires its two click
 * handlers, and clears the fields again on unbind. bind looks up each id in source through the
 * ButterKnife finder, which fails if a view is missing, then casts the view to the field's type
 * and stores it on the target. The phone view and the buy button also get debounced click
 * listeners that call callStore and buyNowExpenseTicket. unbind sets to null every field that bind
 * assigned.
 */
package net.zalneno.debugcode.frame.ui.home.expense;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class ExpenseDetailActivity$$ViewBinder<T extends ExpenseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only describes the target in the error raised when the id is absent. The
    // local view is reused for each lookup.
    view = finder.findRequiredView(source, R.id.storeName, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.storeName, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.saleMoney, "field 'saleMoney'");
    target.saleMoney = finder.castView(view, R.id.saleMoney, "field 'saleMoney'");
    view = finder.findRequiredView(source, R.id.haveDays, "field 'haveDays'");
    target.haveDays = finder.castView(view, R.id.haveDays, "field 'haveDays'");
    // The description names both the field and the method because this one view serves both. The
    // listener below is attached to the same found view.
    view = finder.findRequiredView(source, R.id.storePhone, "field 'storePhone' and method 'callStore'");
    target.storePhone = finder.castView(view, R.id.storePhone, "field 'storePhone'");
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap reaches
    // callStore only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.callStore(view);
      }
    });
    view = finder.findRequiredView(source, R.id.storeAddress, "field 'storeAddress'");
    target.storeAddress = finder.castView(view, R.id.storeAddress, "field 'storeAddress'");
    view = finder.findRequiredView(source, R.id.buyTicketCount, "field 'buyTicketCount'");
    target.buyTicketCount = finder.castView(view, R.id.buyTicketCount, "field 'buyTicketCount'");
    view = finder.findRequiredView(source, R.id.consumeTicketDescript, "field 'consumeTicketDescript'");
    target.consumeTicketDescript = finder.castView(view, R.id.consumeTicketDescript, "field 'consumeTicketDescript'");
    view = finder.findRequiredView(source, R.id.ticketDes, "field 'ticketDes'");
    target.ticketDes = finder.castView(view, R.id.ticketDes, "field 'ticketDes'");
    view = finder.findRequiredView(source, R.id.dikou, "field 'dikou'");
    target.dikou = finder.castView(view, R.id.dikou, "field 'dikou'");
    view = finder.findRequiredView(source, R.id.detail_webview, "field 'detailWebview'");
    target.detailWebview = finder.castView(view, R.id.detail_webview, "field 'detailWebview'");
    view = finder.findRequiredView(source, R.id.stock, "field 'stock'");
    target.stock = finder.castView(view, R.id.stock, "field 'stock'");
    // Same pattern as storePhone: a quick double tap on the buy button reaches buyNowExpenseTicket
    // only once.
    view = finder.findRequiredView(source, R.id.right_to_buy, "field 'rightToBuy' and method 'buyNowExpenseTicket'");
    target.rightToBuy = finder.castView(view, R.id.right_to_buy, "field 'rightToBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.buyNowExpenseTicket(view);
      }
    });
    view = finder.findRequiredView(source, R.id.blur_header, "field 'blurHeader'");
    target.blurHeader = finder.castView(view, R.id.blur_header, "field 'blurHeader'");
    view = finder.findRequiredView(source, R.id.store_img, "field 'storeImage'");
    target.storeImage = finder.castView(view, R.id.store_img, "field 'storeImage'");
  }

  /**
   * Only the field references are dropped here. The listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.storeName = null;
    target.saleMoney = null;
    target.haveDays = null;
    target.storePhone = null;
    target.storeAddress = null;
    target.buyTicketCount = null;
    target.consumeTicketDescript = null;
    target.ticketDes = null;
    target.dikou = null;
    target.detailWebview = null;
    target.stock = null;
    target.rightToBuy = null;
    target.blurHeader = null;
    target.storeImage = null;
  }
}
