/*
 * Binds the two views of a red-packet list row to RedPacketFragment.ViewHolder: bind looks each id
 * up in the row view and casts it to the field's type, and unbind clears both fields so the holder
 * stops referencing the row's views.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class RedPacketFragment$ViewHolder$$ViewBinder<T extends RedPacketFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, so the row layout must contain both ids.
        view = finder.findRequiredView(source, R.id.adImage, "field 'adImage'");
        target.adImage = finder.castView(view, R.id.adImage, "field 'adImage'");
        view = finder.findRequiredView(source, R.id.redPacketInfo, "field 'redPacketInfo'");
        target.redPacketInfo = finder.castView(view, R.id.redPacketInfo, "field 'redPacketInfo'");
    }

    @Override
    public void unbind(T target) {
        target.adImage = null;
        target.redPacketInfo = null;
    }
}
