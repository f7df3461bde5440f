/*
 * Wires LotteryActivity's header views and click handlers to its fields and methods. Each view is
 * looked up by id in `source` with `findRequiredView`, whose quoted description names the field or
 * method in the error raised when the id is absent. `castView` then casts the view to the field's
 * declared type. Clicks are routed through `DebouncingOnClickListener`, which forwards to the
 * matching public method on the target. `unbind` later nulls the eight stored fields.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.view.BiasTextView;

public class LotteryActivity$$ViewBinder<T extends LotteryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = (TextView) finder.castView(view, R.id.count, "field 'count'");
    // `betCount` is both stored as a field and given a click listener, so the same `view`
    // reference is reused for both before the variable is reassigned.
    view = finder.findRequiredView(source, R.id.betCount, "field 'betCount' and method 'inputBuyCount'");
    target.betCount = (TextView) finder.castView(view, R.id.betCount, "field 'betCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inputBuyCount(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.betScore, "field 'betScore'");
    target.betScore = (TextView) finder.castView(view, R.id.betScore, "field 'betScore'");
    view = finder.findRequiredView(source, R.id.descTime, "field 'descTime'");
    target.descTime = (BiasTextView) finder.castView(view, R.id.descTime, "field 'descTime'");
    view = finder.findRequiredView(source, R.id.lotteryContent, "field 'lotteryContent'");
    target.lotteryContent = (TextView) finder.castView(view, R.id.lotteryContent, "field 'lotteryContent'");
    view = finder.findRequiredView(source, R.id.join, "field 'joinBtn' and method 'join'");
    target.joinBtn = (Button) finder.castView(view, R.id.join, "field 'joinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.join(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.telPhone, "field 'telPhone'");
    target.telPhone = (TextView) finder.castView(view, R.id.telPhone, "field 'telPhone'");
    view = finder.findRequiredView(source, R.id.telLayout, "field 'telLayout'");
    target.telLayout = (LinearLayout) finder.castView(view, R.id.telLayout, "field 'telLayout'");
    // `up` and `down` are looked up only to attach listeners; neither gets a field, and both call
    // `addRedPackage`, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.up, "method 'addRedPackage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addRedPackage(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.down, "method 'addRedPackage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addRedPackage(p0);
      }
    });
    // `notice_word` likewise has no field; its clicks open the rules through `rule`.
    view = finder.findRequiredView(source, R.id.notice_word, "method 'rule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rule(p0);
      }
    });
  }

  /**
   * Only the eight fields are cleared here; the click listeners set in `bind` stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.count = null;
    target.betCount = null;
    target.betScore = null;
    target.descTime = null;
    target.lotteryContent = null;
    target.joinBtn = null;
    target.telPhone = null;
    target.telLayout = null;
  }
}
