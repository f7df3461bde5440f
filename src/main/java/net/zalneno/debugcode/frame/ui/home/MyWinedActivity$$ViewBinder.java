/*
 * Binds MyWinedActivity's three tab RadioButtons, their RadioGroup and its ViewPager, each found
 * by id in source, into the target's fields, and fails if any id is absent. unbind sets those same
 * five fields back to null so the activity no longer holds the views.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class MyWinedActivity$$ViewBinder<T extends MyWinedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oneButton, "field 'noUseBtn'");
    target.noUseBtn = finder.castView(view, R.id.oneButton, "field 'noUseBtn'");
    view = finder.findRequiredView(source, R.id.twoButton, "field 'alreadyUseBtn'");
    target.alreadyUseBtn = finder.castView(view, R.id.twoButton, "field 'alreadyUseBtn'");
    view = finder.findRequiredView(source, R.id.threeButton, "field 'alreadyLateBtn'");
    target.alreadyLateBtn = finder.castView(view, R.id.threeButton, "field 'alreadyLateBtn'");
    // castView checks each view against its field's declared type, RadioGroup and ViewPager here,
    // so a layout that uses another widget class for these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.winedTypeGroup, "field 'winedTypeGroup'");
    target.winedTypeGroup = finder.castView(view, R.id.winedTypeGroup, "field 'winedTypeGroup'");
    view = finder.findRequiredView(source, R.id.winedPager, "field 'pager'");
    target.pager = finder.castView(view, R.id.winedPager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.noUseBtn = null;
    target.alreadyUseBtn = null;
    target.alreadyLateBtn = null;
    target.winedTypeGroup = null;
    target.pager = null;
  }
}
