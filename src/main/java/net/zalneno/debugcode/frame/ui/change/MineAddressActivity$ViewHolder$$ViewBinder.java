/*
 * Connects the six views of one address-list row to the fields of MineAddressActivity.ViewHolder.
 * bind looks up each id in the given source, casts the view to the field's widget type and stores
 * it, and unbind clears the same six fields. ButterKnife.bind(this, view) in the ViewHolder
 * constructor reaches this class through its name, so the class name and field names must match
 * the holder.
 */
package net.zalneno.debugcode.frame.ui.change;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class MineAddressActivity$ViewHolder$$ViewBinder<T extends MineAddressActivity.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the row
   * layout, so every id listed here must exist in item_mine_address. castView reports a mismatched
   * widget type the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.address_select, "field 'addressSelect'");
    target.addressSelect = (ImageView) finder.castView(view, R.id.address_select, "field 'addressSelect'");
    view = (View) finder.findRequiredView(source, R.id.default_tag, "field 'defaultTag'");
    target.defaultTag = (TextView) finder.castView(view, R.id.default_tag, "field 'defaultTag'");
    view = (View) finder.findRequiredView(source, R.id.receive_name, "field 'receiveName'");
    target.receiveName = (TextView) finder.castView(view, R.id.receive_name, "field 'receiveName'");
    view = (View) finder.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'");
    target.receivePhone = (TextView) finder.castView(view, R.id.receive_phone, "field 'receivePhone'");
    view = (View) finder.findRequiredView(source, R.id.receive_address, "field 'receiveAddress'");
    target.receiveAddress = (TextView) finder.castView(view, R.id.receive_address, "field 'receiveAddress'");
    view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = (ImageView) finder.castView(view, R.id.edit, "field 'edit'");
  }

  /**
   * Leaves the holder with no view references once the row is released.
   */
  @Override public void unbind(T target) {
    target.addressSelect = null;
    target.defaultTag = null;
    target.receiveName = null;
    target.receivePhone = null;
    target.receiveAddress = null;
    target.edit = null;
  }
}
