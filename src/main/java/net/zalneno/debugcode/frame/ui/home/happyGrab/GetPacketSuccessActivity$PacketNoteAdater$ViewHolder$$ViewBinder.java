/*
 * Fills one list row's holder: the avatar image, phone text, grab time and amount views are each
 * found by id in the row view passed as source and cast into the holder's fields. unbind sets all
 * four fields back to null.
 */
package net.zalneno.debugcode.frame.ui.home.happyGrab;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class GetPacketSuccessActivity$PacketNoteAdater$ViewHolder$$ViewBinder<T extends GetPacketSuccessActivity.PacketNoteAdater.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup is scoped to a single row view, so every row gets its own four views even
        // though all rows share these ids.
        view = (View) finder.findRequiredView(source, R.id.lucPersonHead, "field 'lucPersonHead'");
        target.lucPersonHead = finder.castView(view, R.id.lucPersonHead, "field 'lucPersonHead'");
        view = (View) finder.findRequiredView(source, R.id.personPhone, "field 'personPhone'");
        target.personPhone = finder.castView(view, R.id.personPhone, "field 'personPhone'");
        view = (View) finder.findRequiredView(source, R.id.grabTime, "field 'grabTime'");
        target.grabTime = finder.castView(view, R.id.grabTime, "field 'grabTime'");
        view = (View) finder.findRequiredView(source, R.id.grabedMoney, "field 'grabedMoney'");
        target.grabedMoney = finder.castView(view, R.id.grabedMoney, "field 'grabedMoney'");
    }

    @Override
    public void unbind(T target) {
        target.lucPersonHead = null;
        target.personPhone = null;
        target.grabTime = null;
        target.grabedMoney = null;
    }
}
