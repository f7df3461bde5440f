/*
 * Generated ButterKnife binder that attaches the four share buttons of a WXEntryActivity to its
 * click method. Each listener is a DebouncingOnClickListener, so rapid repeated taps are
 * collapsed. bind must run after the layout is set, because every view is looked up as required.
 */
package com.ralnotor.phone.wxapi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnotor.phone.R;

public class WXEntryActivity$$ViewBinder<T extends WXEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the string names the binding
    // in that error.
    view = finder.findRequiredView(source, R.id.weixin, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_zone, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weibo, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nothing to release: bind only sets listeners and assigns no fields of the target.
   */
  @Override public void unbind(T target) {
  }
}
