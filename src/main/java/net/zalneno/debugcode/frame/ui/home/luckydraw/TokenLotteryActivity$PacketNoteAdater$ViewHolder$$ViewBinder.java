/*
 * Binds one draw-record row's four views (avatar, phone, time, amount) to
 * PacketNoteAdater.ViewHolder, looking each id up in the row view given to the holder's
 * constructor; unbind drops those references.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class TokenLotteryActivity$PacketNoteAdater$ViewHolder$$ViewBinder<T extends TokenLotteryActivity.PacketNoteAdater.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lucPersonHead, "field 'lucPersonHead'");
        target.lucPersonHead = finder.castView(view, R.id.lucPersonHead, "field 'lucPersonHead'");
        view = finder.findRequiredView(source, R.id.personPhone, "field 'personPhone'");
        target.personPhone = finder.castView(view, R.id.personPhone, "field 'personPhone'");
        view = finder.findRequiredView(source, R.id.grabTime, "field 'grabTime'");
        target.grabTime = finder.castView(view, R.id.grabTime, "field 'grabTime'");
        // The lookup is scoped to the row, so this grabedMoney id resolves to the row's amount
        // text, not to the header total that TokenLotteryActivity binds under the same id.
        view = finder.findRequiredView(source, R.id.grabedMoney, "field 'grabedMoney'");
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
