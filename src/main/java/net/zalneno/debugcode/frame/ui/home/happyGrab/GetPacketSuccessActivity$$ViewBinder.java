/*
 * Binds the seven header views of GetPacketSuccessActivity: each resource id is looked up in the
 * given source with findRequiredView and then cast with castView into the matching field of the
 * target. The quoted field name is passed along so a missing or wrongly typed view can be reported
 * by name. unbind sets those same seven fields back to null, so calling it drops the target's
 * references to the header views.
 */
package net.zalneno.debugcode.frame.ui.home.happyGrab;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class GetPacketSuccessActivity$$ViewBinder<T extends GetPacketSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // grabedMoney is also an id in the list rows, but this lookup is scoped to whatever source
        // is passed in, so it returns the header's view when bound against the header.
        view = (View) finder.findRequiredView(source, R.id.grabedMoney, "field 'grabedMoneyView'");
        target.grabedMoneyView = finder.castView(view, R.id.grabedMoney, "field 'grabedMoneyView'");
        view = (View) finder.findRequiredView(source, R.id.packetInfo, "field 'packetInfo'");
        target.packetInfo = finder.castView(view, R.id.packetInfo, "field 'packetInfo'");
        view = (View) finder.findRequiredView(source, R.id.packetTitle, "field 'packetTitle'");
        target.packetTitle = finder.castView(view, R.id.packetTitle, "field 'packetTitle'");
        view = (View) finder.findRequiredView(source, R.id.moneyInfo, "field 'moneyInfoLayout'");
        target.moneyInfoLayout = finder.castView(view, R.id.moneyInfo, "field 'moneyInfoLayout'");
        view = (View) finder.findRequiredView(source, R.id.tipsView, "field 'tipsView'");
        target.tipsView = finder.castView(view, R.id.tipsView, "field 'tipsView'");
        view = (View) finder.findRequiredView(source, R.id.unitName, "field 'unitName'");
        target.unitName = finder.castView(view, R.id.unitName, "field 'unitName'");
        view = (View) finder.findRequiredView(source, R.id.grabedTips, "field 'grabedTips'");
        target.grabedTips = finder.castView(view, R.id.grabedTips, "field 'grabedTips'");
    }

    @Override
    public void unbind(T target) {
        target.grabedMoneyView = null;
        target.packetInfo = null;
        target.packetTitle = null;
        target.moneyInfoLayout = null;
        target.tipsView = null;
        target.unitName = null;
        target.grabedTips = null;
    }
}
