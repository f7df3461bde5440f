/*
 * Wires the six header views of TokenLotteryActivity's detail page to its fields. The source is
 * the list header view passed to ButterKnife.bind in onInit, so each id is searched inside that
 * header rather than the whole window. That is why R.id.grabedMoney here and in the row layout do
 * not clash. unbind nulls all six fields.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class TokenLotteryActivity$$ViewBinder<T extends TokenLotteryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the header lacks an id, so renaming a header view means
        // changing both the layout and this lookup; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.grabedMoney, "field 'grabedMoneyView'");
        target.grabedMoneyView = finder.castView(view, R.id.grabedMoney, "field 'grabedMoneyView'");
        view = finder.findRequiredView(source, R.id.packetInfo, "field 'packetInfo'");
        target.packetInfo = finder.castView(view, R.id.packetInfo, "field 'packetInfo'");
        view = finder.findRequiredView(source, R.id.packetTitle, "field 'packetTitle'");
        target.packetTitle = finder.castView(view, R.id.packetTitle, "field 'packetTitle'");
        view = finder.findRequiredView(source, R.id.moneyInfo, "field 'moneyInfoLayout'");
        target.moneyInfoLayout = finder.castView(view, R.id.moneyInfo, "field 'moneyInfoLayout'");
        view = finder.findRequiredView(source, R.id.tipsView, "field 'tipsView'");
        target.tipsView = finder.castView(view, R.id.tipsView, "field 'tipsView'");
        view = finder.findRequiredView(source, R.id.logo, "field 'logoView'");
        target.logoView = finder.castView(view, R.id.logo, "field 'logoView'");
    }

    @Override
    public void unbind(T target) {
        target.grabedMoneyView = null;
        target.packetInfo = null;
        target.packetTitle = null;
        target.moneyInfoLayout = null;
        target.tipsView = null;
        target.logoView = null;
    }
}
