/*
 * Attaches the six input views of the address form to the @Bind fields of NewAddressActivity when
 * init calls ButterKnife.bind(this), and clears them in unbind. Each lookup uses findRequiredView,
 * so activity_new_address must contain every id listed. castView checks that each view is the
 * widget type its field declares: EditText, TextView, LinearLayout or CheckBox.
 */
package net.zalneno.debugcode.frame.ui.change;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class NewAddressActivity$$ViewBinder<T extends NewAddressActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * init reads and writes these fields right after binding, so an id missing here fails before
     * any form value is set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.receive_name, "field 'receiveName'");
        target.receiveName = (EditText) finder.castView(view, R.id.receive_name, "field 'receiveName'");
        view = (View) finder.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'");
        target.receivePhone = (EditText) finder.castView(view, R.id.receive_phone, "field 'receivePhone'");
        view = (View) finder.findRequiredView(source, R.id.receive_area, "field 'receiveArea'");
        target.receiveArea = (TextView) finder.castView(view, R.id.receive_area, "field 'receiveArea'");
        view = (View) finder.findRequiredView(source, R.id.receive_area_select, "field 'receiveAreaSelect'");
        target.receiveAreaSelect = (LinearLayout) finder.castView(view, R.id.receive_area_select, "field 'receiveAreaSelect'");
        view = (View) finder.findRequiredView(source, R.id.receive_detail_address, "field 'receiveDetailAddress'");
        target.receiveDetailAddress = (EditText) finder.castView(view, R.id.receive_detail_address, "field 'receiveDetailAddress'");
        view = (View) finder.findRequiredView(source, R.id.set_default, "field 'setDefault'");
        target.setDefault = (CheckBox) finder.castView(view, R.id.set_default, "field 'setDefault'");
    }

    /**
     * Sets the same six fields back to null; any later use of them would meet null.
     */
    @Override
    public void unbind(T target) {
        target.receiveName = null;
        target.receivePhone = null;
        target.receiveArea = null;
        target.receiveAreaSelect = null;
        target.receiveDetailAddress = null;
        target.setDefault = null;
    }
}
