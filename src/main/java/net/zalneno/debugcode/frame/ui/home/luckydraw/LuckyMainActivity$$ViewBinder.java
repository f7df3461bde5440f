/*
 * Sets LuckyMainActivity's pager field from the winedPager view and clears it on unbind;
 * findRequiredView fails with the quoted field description if the view is absent.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class LuckyMainActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.home.luckydraw.LuckyMainActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.winedPager, "field 'pager'");
    target.pager = finder.castView(view, R.id.winedPager, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    target.pager = null;
  }
}
