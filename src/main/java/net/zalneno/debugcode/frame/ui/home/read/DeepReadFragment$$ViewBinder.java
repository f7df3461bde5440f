/*
 * Connects DeepReadFragment to the views inside its header layout by filling its gallery and
 * indicator-group fields, then clears them on unbind. bind finds each id with findRequiredView and
 * casts it with castView, passing a field label that the finder uses when it reports a missing or
 * wrongly typed view.
 */
package net.zalneno.debugcode.frame.ui.home.read;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.view.LowFlingGallery;

public class DeepReadFragment$$ViewBinder<T extends DeepReadFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // field 'image_viewpager'
        view = (View) finder.findRequiredView(source, R.id.gallery, "field 'image_viewpager'");
        target.image_viewpager = (LowFlingGallery) finder.castView(view, R.id.gallery, "field 'image_viewpager'");
        // field 'radio_group'
        view = (View) finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
        target.radio_group = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radio_group'");
    }

    /**
     * Drops both header view references, so the fragment keeps none of them after unbinding.
     */
    @Override public void unbind(T target) {
        target.image_viewpager = null;
        target.radio_group = null;
    }
}
