/*
 * Connects a ShakeActivity to its layout and click handlers. bind finds three required views by
 * id, casts them into the activity's fields, and attaches click listeners to two more ids that
 * forward to the activity's handler methods. unbind clears only those three fields.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class ShakeActivity$$ViewBinder<T extends ShakeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source
    ) {
        View view;
        // The quoted text names the field or method that needs the view, so a lookup failure for
        // that id can say which binding caused it.
        view = finder.findRequiredView(source, R.id.rockCount, "field 'rockCountView'");
        target.rockCountView = finder.castView(view, R.id.rockCount, "field 'rockCountView'");
        view = finder.findRequiredView(source, R.id.shake_winer, "field 'shakeWiner'");
        target.shakeWiner = finder.castView(view, R.id.shake_winer, "field 'shakeWiner'");
        view = finder.findRequiredView(source, R.id.hand, "field 'hand'");
        target.hand = finder.castView(view, R.id.hand, "field 'hand'");
        view = finder.findRequiredView(source, R.id.mine_wined, "method 'mineWinedClick'");
        // DebouncingOnClickListener drops a second click that arrives right after the first, so
        // one quick double tap opens only one screen or dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.mineWinedClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.buyShakeChange, "method 'buyChangeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.buyChangeClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners added in bind are not removed here and stay on their views.
        target.rockCountView = null;
        target.shakeWiner = null;
        target.hand = null;
    }
}
