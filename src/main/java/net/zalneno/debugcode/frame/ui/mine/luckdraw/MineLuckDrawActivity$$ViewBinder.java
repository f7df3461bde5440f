/*
 * Binds the radio buttons, pager and radio group of MineLuckDrawActivity from the source view and
 * nulls them on unbind. The field names differ from the ids: lowRead, heRead and localRead take
 * oneButton, twoButton and threeButton, pager takes winedPager, and readTypeGroup takes
 * winedTypeGroup.
 */
package net.zalneno.debugcode.frame.ui.mine.luckdraw;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.view.viewpager.NoScollViewPager;

public class MineLuckDrawActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.mine.luckdraw.MineLuckDrawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so a missing one fails with the quoted field name. castView gives each
   * view its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

  @Override public void unbind(T target) {
    target.lowRead = null;
    target.heRead = null;
    target.localRead = null;
    target.pager = null;
    target.readTypeGroup = null;
  }
}
