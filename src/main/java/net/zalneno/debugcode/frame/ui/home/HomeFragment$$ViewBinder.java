/*
 * Wires HomeFragment's views and click handlers for ButterKnife. bind looks up each required view
 * in source by id, stores five of them in the fragment's fields, and attaches debounced click
 * listeners that call settingLocation, moreClick, luckyDrawLayoutClick and happyGrabLayoutClick.
 * unbind reverses only the field assignments.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description text when an id is missing. home_location is
   * both a field and a click target, so its listener goes on the same view object that was stored
   * in homeLocation.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_location, "field 'homeLocation' and method 'settingLocation'");
    target.homeLocation = finder.castView(view, R.id.home_location, "field 'homeLocation'");
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
    // double tap starts a handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingLocation(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_ad_text, "field 'home_ad_text'");
    target.home_ad_text = finder.castView(view, R.id.home_ad_text, "field 'home_ad_text'");
    view = finder.findRequiredView(source, R.id.fill, "field 'fill'");
    target.fill = finder.castView(view, R.id.fill, "field 'fill'");
    view = finder.findRequiredView(source, R.id.bgImage, "field 'bgImage'");
    target.bgImage = finder.castView(view, R.id.bgImage, "field 'bgImage'");
    view = finder.findRequiredView(source, R.id.home_ad_pager, "field 'homeAdPager'");
    target.homeAdPager = finder.castView(view, R.id.home_ad_pager, "field 'homeAdPager'");
    view = finder.findRequiredView(source, R.id.more, "method 'moreClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moreClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.luckyDrawLayout, "method 'luckyDrawLayoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.luckyDrawLayoutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.happyGrabLayout, "method 'happyGrabLayoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.happyGrabLayoutClick();
      }
    });
  }

  /**
   * Only the five field references are cleared here; the click listeners attached in bind stay on
   * their views.
   */
  @Override public void unbind(T target) {
    target.homeLocation = null;
    target.home_ad_text = null;
    target.fill = null;
    target.bgImage = null;
    target.homeAdPager = null;
  }
}
