/*
 * Wires WinedInfoActivity's five gift text views and its useNow button by resource id, and nulls
 * all six fields on unbind. The button also gets a click listener that forwards to the activity's
 * useGift method.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class WinedInfoActivity$$ViewBinder<T extends WinedInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.giftName, "field 'giftName'");
    target.giftName = finder.castView(view, R.id.giftName, "field 'giftName'");
    view = finder.findRequiredView(source, R.id.giftType, "field 'giftType'");
    target.giftType = finder.castView(view, R.id.giftType, "field 'giftType'");
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.useStatus, "field 'useStatus'");
    target.useStatus = finder.castView(view, R.id.useStatus, "field 'useStatus'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    // The description names both the field and the method, so an error for a missing useNow id
    // points to both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.useNow, "field 'useNow' and method 'useGift'");
    target.useNow = finder.castView(view, R.id.useNow, "field 'useNow'");
    // A debouncing listener calls useGift with the clicked view and drops rapid repeat clicks,
    // which keeps a quick double tap from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.useGift(p0);
      }
    });
  }

  /**
   * Clearing the fields does not remove the click listener set on useNow in bind.
   */
  @Override public void unbind(T target) {
    target.giftName = null;
    target.giftType = null;
    target.companyName = null;
    target.useStatus = null;
    target.date = null;
    target.useNow = null;
  }
}
