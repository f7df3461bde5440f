/*
 * Binds the views and click handlers of LocalActiveInFoActivity for ButterKnife. bind looks up
 * each required view in source by resource id, casts it into the matching target field, and
 * attaches three debounced click listeners that call target methods. unbind clears the same fields
 * afterwards. Field and id names do not always match: R.id.info fills infoWeb and
 * R.id.ripple_right_to_attend fills rippleView.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

/**
 * Fields are assigned directly on target, so they must stay visible to this class in the same
 * package.
 */
public class LocalActiveInFoActivity$$ViewBinder<T extends LocalActiveInFoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string when the id is absent from
   * source, so a layout missing any of these ids stops binding at that view. The description text
   * only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activeName, "field 'activeName'");
    target.activeName = finder.castView(view, R.id.activeName, "field 'activeName'");
    view = finder.findRequiredView(source, R.id.activeTime, "field 'activeTime'");
    target.activeTime = finder.castView(view, R.id.activeTime, "field 'activeTime'");
    // activeAddress is both a field and a click source, so its view is kept after the cast to
    // attach showMap.
    view = finder.findRequiredView(source, R.id.activeAddress, "field 'activeAddress' and method 'showMap'");
    target.activeAddress = finder.castView(view, R.id.activeAddress, "field 'activeAddress'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a quick double tap on the address calls showMap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showMap(view);
      }
    });
    view = finder.findRequiredView(source, R.id.joinedPerson, "field 'joinedPerson'");
    target.joinedPerson = finder.castView(view, R.id.joinedPerson, "field 'joinedPerson'");
    view = finder.findRequiredView(source, R.id.info, "field 'infoWeb'");
    target.infoWeb = finder.castView(view, R.id.info, "field 'infoWeb'");
    view = finder.findRequiredView(source, R.id.discussCount, "field 'discussCount'");
    target.discussCount = finder.castView(view, R.id.discussCount, "field 'discussCount'");
    view = finder.findRequiredView(source, R.id.joinActive, "field 'joinActive'");
    target.joinActive = finder.castView(view, R.id.joinActive, "field 'joinActive'");
    view = finder.findRequiredView(source, R.id.firstHeadView, "field 'firstHeadView'");
    target.firstHeadView = finder.castView(view, R.id.firstHeadView, "field 'firstHeadView'");
    view = finder.findRequiredView(source, R.id.firstNickname, "field 'firstNickname'");
    target.firstNickname = finder.castView(view, R.id.firstNickname, "field 'firstNickname'");
    view = finder.findRequiredView(source, R.id.firstContent, "field 'firstContent'");
    target.firstContent = finder.castView(view, R.id.firstContent, "field 'firstContent'");
    view = finder.findRequiredView(source, R.id.firstTime, "field 'firstTime'");
    target.firstTime = finder.castView(view, R.id.firstTime, "field 'firstTime'");
    view = finder.findRequiredView(source, R.id.secHeadView, "field 'secHeadView'");
    target.secHeadView = finder.castView(view, R.id.secHeadView, "field 'secHeadView'");
    view = finder.findRequiredView(source, R.id.secNickname, "field 'secNickname'");
    target.secNickname = finder.castView(view, R.id.secNickname, "field 'secNickname'");
    view = finder.findRequiredView(source, R.id.secContent, "field 'secContent'");
    target.secContent = finder.castView(view, R.id.secContent, "field 'secContent'");
    view = finder.findRequiredView(source, R.id.secTime, "field 'secTime'");
    target.secTime = finder.castView(view, R.id.secTime, "field 'secTime'");
    view = finder.findRequiredView(source, R.id.secCommentLayout, "field 'secCommentLayout'");
    target.secCommentLayout = finder.castView(view, R.id.secCommentLayout, "field 'secCommentLayout'");
    view = finder.findRequiredView(source, R.id.commentLayout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.commentLayout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.ripple_right_to_attend, "field 'rippleView'");
    target.rippleView = finder.castView(view, R.id.ripple_right_to_attend, "field 'rippleView'");
    // more_comment and writeDisccus get listeners only and no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.more_comment, "method 'activeDiscussList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.activeDiscussList(view);
      }
    });
    view = finder.findRequiredView(source, R.id.writeDisccus, "method 'writeDisccus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.writeDisccus(view);
      }
    });
  }

  /**
   * Nulls every bound field so the activity holds no view references after unbinding. Click
   * listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.activeName = null;
    target.activeTime = null;
    target.activeAddress = null;
    target.joinedPerson = null;
    target.infoWeb = null;
    target.discussCount = null;
    target.joinActive = null;
    target.firstHeadView = null;
    target.firstNickname = null;
    target.firstContent = null;
    target.firstTime = null;
    target.secHeadView = null;
    target.secNickname = null;
    target.secContent = null;
    target.secTime = null;
    target.secCommentLayout = null;
    target.commentLayout = null;
    target.rippleView = null;
  }
}
