/*
 * Connects HappyGrabADActivity's view fields to the inflated layout. bind looks up five required
 * views by id, casts each one to its field's type and assigns it. It also finds the close button
 * and routes its clicks to the activity's close method. unbind clears the five field references
 * again.
 */
package net.zalneno.debugcode.frame.ui.home.happyGrab;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class HappyGrabADActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.home.happyGrab.HappyGrabADActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a missing id or a wrong view type produces
    // an error that points at the field that failed.
    view = (View) finder.findRequiredView(source, R.id.progress, "field 'progressText'");
    target.progressText = (TextView) finder.castView(view, R.id.progress, "field 'progressText'");
    view = (View) finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = (FrameLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = (View) finder.findRequiredView(source, R.id.collectScoreBtn, "field 'collectScoreBtn'");
    target.collectScoreBtn = (Button) finder.castView(view, R.id.collectScoreBtn, "field 'collectScoreBtn'");
    view = (View) finder.findRequiredView(source, R.id.adImage, "field 'iv'");
    target.iv = (ImageView) finder.castView(view, R.id.adImage, "field 'iv'");
    view = (View) finder.findRequiredView(source, R.id.adRootLayout, "field 'adRootLayout'");
    target.adRootLayout = (FrameLayout) finder.castView(view, R.id.adRootLayout, "field 'adRootLayout'");
    // The close button is not stored in any field; only its click listener is set, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.closeBigAd, "method 'close'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // close only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.close(p0);
        }
      });
  }

  /**
   * Only the field references are nulled here; the click listener on the close button stays
   * attached to its view.
   */
  @Override public void unbind(T target) {
    target.progressText = null;
    target.progressLayout = null;
    target.collectScoreBtn = null;
    target.iv = null;
    target.adRootLayout = null;
  }
}
