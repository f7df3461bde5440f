/*
 * Binds FullAdvertiseActivity's image and countdown label. The image view is stored in
 * advertiseImage and gets a debounced listener that forwards to onClick, which closes the screen.
 * The label is stored in floating_down, and unbind clears both fields.
 */
package net.zalneno.debugcode.frame.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class FullAdvertiseActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.FullAdvertiseActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.floating_ad, "field 'advertiseImage' and method 'onClick'");
        target.advertiseImage = (ImageView) finder.castView(view, R.id.floating_ad, "field 'advertiseImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // floating_down gets no listener; it only receives the countdown text.
        view = finder.findRequiredView(source, R.id.floating_down, "field 'floating_down'");
        target.floating_down = (TextView) finder.castView(view, R.id.floating_down, "field 'floating_down'");
    }

    @Override public void unbind(T target) {
        target.advertiseImage = null;
        target.floating_down = null;
    }
}
