/*
 * Binds QrCodeUI's qrCode field to the qr_code view, failing with a message naming the field if
 * that view is missing or of the wrong type, and sets the field back to null in unbind.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class QrCodeUI$$ViewBinder<T extends QrCodeUI>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qr_code, "field 'qrCode'");
    target.qrCode = finder.castView(view, R.id.qr_code, "field 'qrCode'");
  }

  @Override public void unbind(T target) {
    target.qrCode = null;
  }
}
