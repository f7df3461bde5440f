/*
 * Connects MainActivityShareTest to its inflated views. bind looks up thirteen required views by
 * id in source and stores the first one in the target's mButton field. It gives each of the
 * thirteen a click listener that forwards the clicked view to target.buttonsTest. Because every
 * listener calls the same method, buttonsTest has to tell the buttons apart by view id. unbind
 * clears only mButton; the listeners stay attached to their views.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

/**
 * T is bounded by MainActivityShareTest so bind can assign its package-visible mButton field and
 * call buttonsTest directly.
 */
public class MainActivityShareTest$$ViewBinder<T extends MainActivityShareTest> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent from source instead of returning null, so the layout
   * must hold all thirteen ids. The quoted strings only name the field or method in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhifubao, "field 'mButton' and method 'buttonsTest'");
    // castView converts the found view to the field's declared type, Button here, and reuses the
    // id and description only for its error message.
    target.mButton = finder.castView(view, R.id.zhifubao, "field 'mButton'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a quick double tap does not start two actions.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    // From here on the views are needed only for their listener, so each found view is neither
    // cast nor stored.
    view = finder.findRequiredView(source, R.id.weixin_zonemsg, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weixin_zoneurl, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weixin_zonepicture, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weixin_friendmsg, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weixin_friendurl, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weixin_friendpicture, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qq_web, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zone_web, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zone_picture, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weibo_text, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weibo_webpage, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weibo_picture, "method 'buttonsTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.buttonsTest(p0);
        }
      });
  }

  /**
   * mButton is the only field bind assigned, so it is the only one cleared; the activity then no
   * longer holds that view.
   */
  @Override public void unbind(T target) {
    target.mButton = null;
  }
}
