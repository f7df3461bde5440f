/*
 * Sets a debounced click listener on the view with id refreshListView in a NewsDiscussActivity, so
 * that each click on that view calls the activity's hideSoftInput with the clicked view.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class NewsDiscussActivity$$ViewBinder<T extends NewsDiscussActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.refreshListView, "method 'hideSoftInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hideSoftInput(p0);
      }
    });
    
  }

  /**
   * This is empty because bind stores no view in a field of the target, so there is no reference
   * to clear.
   */
  @Override public void unbind(T target) {
  }
}
