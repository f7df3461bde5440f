/*
 * Binds six views of DeepReadMainFragment's layout into the fragment's fields by resource id, and
 * sets them back to null on unbind. Each lookup is required, so a layout without one of these ids,
 * or with a view of another type there, makes binding fail with a message naming the field.
 */
package net.zalneno.debugcode.frame.ui.home.read;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.view.viewpager.NoScollViewPager;

public class DeepReadMainFragment$$ViewBinder<T extends DeepReadMainFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ: oneButton fills lowRead, twoButton fills heRead, threeButton
    // fills localRead, winedPager fills pager and winedTypeGroup fills readTypeGroup.
    view = finder.findRequiredView(source, R.id.oneButton, "field 'lowRead'");
    target.lowRead = (RadioButton) finder.castView(view, R.id.oneButton, "field 'lowRead'");
    view = finder.findRequiredView(source, R.id.twoButton, "field 'heRead'");
    target.heRead = (RadioButton) finder.castView(view, R.id.twoButton, "field 'heRead'");
    view = finder.findRequiredView(source, R.id.threeButton, "field 'localRead'");
    target.localRead = (RadioButton) finder.castView(view, R.id.threeButton, "field 'localRead'");
    view = finder.findRequiredView(source, R.id.winedPager, "field 'pager'");
    target.pager = (NoScollViewPager) finder.castView(view, R.id.winedPager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.winedTypeGroup, "field 'readTypeGroup'");
    target.readTypeGroup = (RadioGroup) finder.castView(view, R.id.winedTypeGroup, "field 'readTypeGroup'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = (LinearLayout) finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so fragment code that touches them afterwards would throw.
    target.lowRead = null;
    target.heRead = null;
    target.localRead = null;
    target.pager = null;
    target.readTypeGroup = null;
    target.rootLayout = null;
  }
}
