/*
 * Binds the grid cell views of BigAdvertiseFragment.ViewHolder through ButterKnife's Finder and
 * nulls them in unbind.
 */
package net.zalneno.debugcode.frame.ui.home.bigAd;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class BigAdvertiseFragment$ViewHolder$$ViewBinder<T extends BigAdvertiseFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adImage, "field 'adImage'");
    target.adImage = finder.castView(view, R.id.adImage, "field 'adImage'");
    view = finder.findRequiredView(source, R.id.browse, "field 'browse'");
    target.browse = finder.castView(view, R.id.browse, "field 'browse'");
    // The layout field is bound to the advertise_frame id, and the quoted text names the field, so
    // a missing view with that id is reported as 'layout'.
    view = finder.findRequiredView(source, R.id.advertise_frame, "field 'layout'");
    target.layout = finder.castView(view, R.id.advertise_frame, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.adImage = null;
    target.browse = null;
    target.layout = null;
  }
}
