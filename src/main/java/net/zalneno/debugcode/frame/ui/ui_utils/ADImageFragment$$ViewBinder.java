/*
 * Binds the fragment's three view fields by finding each id in the source view and casting it to
 * the field's type. findRequiredView fails when an id is absent, naming the field in its message.
 */
package net.zalneno.debugcode.frame.ui.ui_utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class ADImageFragment$$ViewBinder<T extends ADImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adImage, "field 'adImageView'");
    target.adImageView = finder.castView(view, R.id.adImage, "field 'adImageView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressText'");
    target.progressText = finder.castView(view, R.id.progress, "field 'progressText'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  /**
   * Nulls every bound field so the fragment keeps no reference to views after they are released.
   */
  @Override public void unbind(T target) {
    target.adImageView = null;
    target.progressText = null;
    target.progressLayout = null;
  }
}
