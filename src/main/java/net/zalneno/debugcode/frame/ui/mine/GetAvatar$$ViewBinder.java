/*
 * Wires GetAvatar's three text views to the inflated layout and sends each view's click to the
 * target method of the same name. bind looks up and casts each view, stores it in the target's
 * field, then attaches its listener; unbind only nulls the fields.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class GetAvatar$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.mine.GetAvatar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the id is missing, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.take_pictures, "field 'takePictures' and method 'takePictures'");
    target.takePictures = finder.castView(view, R.id.take_pictures, "field 'takePictures'");
    // DebouncingOnClickListener drops further taps until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.takePictures();
      }
    });
    view = finder.findRequiredView(source, R.id.from_gallery, "field 'fromGallery' and method 'fromGallery'");
    target.fromGallery = finder.castView(view, R.id.from_gallery, "field 'fromGallery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fromGallery();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.takePictures = null;
    target.fromGallery = null;
    target.cancel = null;
  }
}
