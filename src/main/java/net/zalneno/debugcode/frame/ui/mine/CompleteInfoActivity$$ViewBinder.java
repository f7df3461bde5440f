/*
 * Connects CompleteInfoActivity to its layout: it fills the two sex marker images and the section
 * container, and wires the two sex buttons to setNan and setNv. Each lookup fails with the quoted
 * description if the id is absent. unbind nulls only the three fields, so the click listeners stay
 * on their views.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class CompleteInfoActivity$$ViewBinder<T extends CompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_signal_nan, "field 'selectSignalNan'");
    target.selectSignalNan = finder.castView(view, R.id.select_signal_nan, "field 'selectSignalNan'");
    view = finder.findRequiredView(source, R.id.select_signal_nv, "field 'selectSignalNv'");
    target.selectSignalNv = finder.castView(view, R.id.select_signal_nv, "field 'selectSignalNv'");
    view = finder.findRequiredView(source, R.id.linear_group, "field 'linearGroup'");
    target.linearGroup = finder.castView(view, R.id.linear_group, "field 'linearGroup'");
    view = finder.findRequiredView(source, R.id.nan, "method 'setNan'");
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a double
    // tap calls setNan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setNan();
      }
    });
    view = finder.findRequiredView(source, R.id.nv, "method 'setNv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setNv();
      }
    });
  }

  @Override public void unbind(T target) {
    target.selectSignalNan = null;
    target.selectSignalNv = null;
    target.linearGroup = null;
  }
}
