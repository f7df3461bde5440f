/*
 * Connects DeepReadMainActivity to its three tab buttons, its pager, the group holding the buttons
 * and the root layout. Field names differ from view ids: lowRead, heRead and localRead take
 * oneButton, twoButton and threeButton. pager takes winedPager, and readTypeGroup takes
 * winedTypeGroup. Each view is found with findRequiredView and cast to its field's type with
 * castView.
 */
package net.zalneno.debugcode.frame.ui.home.read;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.view.viewpager.NoScollViewPager;

public class DeepReadMainActivity$$ViewBinder<T extends DeepReadMainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * initialize sets button texts and listeners on these fields right after binding, so every
     * lookup here has to succeed first.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // field 'lowRead'
        view = (View) finder.findRequiredView(source, R.id.oneButton, "field 'lowRead'");
        target.lowRead = (RadioButton) finder.castView(view, R.id.oneButton, "field 'lowRead'");
        // field 'heRead'
        view = (View) finder.findRequiredView(source, R.id.twoButton, "field 'heRead'");
        target.heRead = (RadioButton) finder.castView(view, R.id.twoButton, "field 'heRead'");
        // field 'localRead'
        view = (View) finder.findRequiredView(source, R.id.threeButton, "field 'localRead'");
        target.localRead = (RadioButton) finder.castView(view, R.id.threeButton, "field 'localRead'");
        // field 'pager'
        view = (View) finder.findRequiredView(source, R.id.winedPager, "field 'pager'");
        target.pager = (NoScollViewPager) finder.castView(view, R.id.winedPager, "field 'pager'");
        // field 'readTypeGroup'
        view = (View) finder.findRequiredView(source, R.id.winedTypeGroup, "field 'readTypeGroup'");
        target.readTypeGroup = (RadioGroup) finder.castView(view, R.id.winedTypeGroup, "field 'readTypeGroup'");
        // field 'rootLayout'
        view = (View) finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.rootLayout = (LinearLayout) finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    }

    /**
     * Nulls all six fields, so the activity keeps no view references after unbinding.
     */
    @Override public void unbind(T target) {
        target.lowRead = null;
        target.heRead = null;
        target.localRead = null;
        target.pager = null;
        target.readTypeGroup = null;
        target.rootLayout = null;
    }
}
