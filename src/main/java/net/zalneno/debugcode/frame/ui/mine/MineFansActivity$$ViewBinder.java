/*
 * Connects the fans screen's layout to MineFansActivity. bind looks up each required view in the
 * source by id and stores four of them in the activity's fields. It also attaches click listeners
 * that forward taps on five layout ids to the activity's handler methods. unbind clears only the
 * stored fields, and the listeners stay on the views. bind must run before the activity touches
 * shareNum, fansNum, inviterPhone or gotoInvite.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class MineFansActivity$$ViewBinder<T extends MineFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted description when the id is missing from the source, so a
    // layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.share_num, "field 'shareNum'");
    target.shareNum = finder.castView(view, R.id.share_num, "field 'shareNum'");
    view = finder.findRequiredView(source, R.id.fans_num, "field 'fansNum'");
    target.fansNum = finder.castView(view, R.id.fans_num, "field 'fansNum'");
    view = finder.findRequiredView(source, R.id.inviter_phonenumber, "field 'inviterPhone'");
    target.inviterPhone = finder.castView(view, R.id.inviter_phonenumber, "field 'inviterPhone'");
    view = finder.findRequiredView(source, R.id.goto_invite, "field 'gotoInvite'");
    target.gotoInvite = finder.castView(view, R.id.goto_invite, "field 'gotoInvite'");
    view = finder.findRequiredView(source, R.id.share_friends_layout, "method 'gotoShareFriends'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.gotoShareFriends(view);
      }
    });
    // Taps here reach gotoInvite only while the row is clickable, and getFans turns that off until
    // the data arrives.
    view = finder.findRequiredView(source, R.id.inviter_layout, "method 'gotoInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.gotoInvite(view);
      }
    });
    view = finder.findRequiredView(source, R.id.question_and_answer_layout, "method 'gotoQandA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.gotoQandA(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fans_rule, "method 'gotoFansRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.gotoFansRule(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fans_income, "method 'gotoFansIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.gotoFansIncome(view);
      }
    });
  }

  /**
   * Views that only received click listeners have no field, so there is nothing else to clear.
   */
  @Override public void unbind(T target) {
    target.shareNum = null;
    target.fansNum = null;
    target.inviterPhone = null;
    target.gotoInvite = null;
  }
}
