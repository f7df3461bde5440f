/*
 * Connects ShakeAdvertiseActivity's views to its fields. bind finds the close button and the
 * countdown text by id in the source, stores each in the target, and makes a click on the button
 * call closeActivity. unbind clears both fields.
 */
package net.zalneno.debugcode.frame.ui.home.shake;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class ShakeAdvertiseActivity$$ViewBinder<T extends ShakeAdvertiseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the
        // description names the field and method affected.
        view = finder.findRequiredView(source, R.id.closeBigAd, "field 'closeBtn' and method 'closeActivity'");
        target.closeBtn = finder.castView(view, R.id.closeBigAd, "field 'closeBtn'");
        // DebouncingOnClickListener drops rapid repeat taps, so closeActivity runs once per burst
        // of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeActivity(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.descTime, "field 'descTime'");
        target.descTime = finder.castView(view, R.id.descTime, "field 'descTime'");
    }

    @Override
    public void unbind(T target) {
        target.closeBtn = null;
        target.descTime = null;
    }
}
