/*
 * Binds the three RadioButtons, the pager and the RadioGroup of LuckyMainActivity_Three_Item from
 * the source view by id, and nulls every bound field on unbind so the activity keeps no views
 * after it.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class LuckyMainActivity_Three_Item$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.home.luckydraw.LuckyMainActivity_Three_Item> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, which fails with the quoted field description
    // when an id is missing, so the bound layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.oneButton, "field 'lowRead'");
    target.lowRead = finder.castView(view, R.id.oneButton, "field 'lowRead'");
    view = finder.findRequiredView(source, R.id.twoButton, "field 'heRead'");
    target.heRead = finder.castView(view, R.id.twoButton, "field 'heRead'");
    view = finder.findRequiredView(source, R.id.threeButton, "field 'localRead'");
    target.localRead = finder.castView(view, R.id.threeButton, "field 'localRead'");
    view = finder.findRequiredView(source, R.id.winedPager, "field 'pager'");
    target.pager = finder.castView(view, R.id.winedPager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.winedTypeGroup, "field 'readTypeGroup'");
    target.readTypeGroup = finder.castView(view, R.id.winedTypeGroup, "field 'readTypeGroup'");
  }

  @Override
  public void unbind(T target) {
    target.lowRead = null;
    target.heRead = null;
    target.localRead = null;
    target.pager = null;
    target.readTypeGroup = null;
  }
}
