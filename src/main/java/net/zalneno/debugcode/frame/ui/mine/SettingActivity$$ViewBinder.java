/*
 * Connects a SettingActivity to its layout: three checkboxes, two text views and five clickable
 * rows. bind finds each view by id and stores it in the matching target field where there is one,
 * then attaches a listener that calls an activity method. Toggles pass the new checked state, and
 * clicks call the row's action. unbind clears the five fields but leaves the listeners on the
 * views. A required view that is missing or of the wrong type makes ButterKnife throw, and the
 * quoted description names the field or method in the error.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sound_config, "field 'soundConfig' and method 'setSound'");
    // The field is assigned before the listener is attached. SettingActivity.init then calls
    // setChecked, and any change of state fires this listener, so the stored preference is written
    // again with the same value.
    target.soundConfig = finder.castView(view, R.id.sound_config, "field 'soundConfig'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // p1 is the new checked state, and it is passed straight to the preference setter.
          target.setSound(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.shake_config, "field 'shakeConfig' and method 'setShake'");
    target.shakeConfig = finder.castView(view, R.id.shake_config, "field 'shakeConfig'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.setShake(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.push_config, "field 'pushConfig' and method 'setPush'");
    target.pushConfig = finder.castView(view, R.id.push_config, "field 'pushConfig'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.setPush(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.has_new_version, "field 'hasNewVersion'");
    target.hasNewVersion = finder.castView(view, R.id.has_new_version, "field 'hasNewVersion'");
    view = finder.findRequiredView(source, R.id.cache_size, "field 'cacheSizeView'");
    target.cacheSizeView = finder.castView(view, R.id.cache_size, "field 'cacheSizeView'");
    view = finder.findRequiredView(source, R.id.call_for_service, "method 'callForService'");
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // quick double tap runs the action only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callForService();
        }
      });
    view = finder.findRequiredView(source, R.id.suggestion_feedback, "method 'suggestionFeedBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.suggestionFeedBack();
        }
      });
    view = finder.findRequiredView(source, R.id.downNewVerson, "method 'downNewVerson'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.downNewVerson();
        }
      });
    view = finder.findRequiredView(source, R.id.copy_right, "method 'copyRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.copyRight();
        }
      });
    view = finder.findRequiredView(source, R.id.cleanCache, "method 'cleanCahce'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // cleanCahce is the only click handler that receives the clicked view as an argument.
          target.cleanCahce(p0);
        }
      });
  }

  /**
   * Only fields are cleared here; the click and check listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.soundConfig = null;
    target.shakeConfig = null;
    target.pushConfig = null;
    target.hasNewVersion = null;
    target.cacheSizeView = null;
  }
}
