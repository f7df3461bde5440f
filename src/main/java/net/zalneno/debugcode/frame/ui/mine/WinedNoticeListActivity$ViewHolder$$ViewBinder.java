/*
 * Fills the five view fields of the winner-list row holder by finding each id in the source view
 * and casting it to the field's type, then nulls them all in unbind. The holder's constructor
 * reaches bind through ButterKnife.bind. Each lookup is required, so a row layout missing any of
 * these ids fails inside bind instead of leaving a field null.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class WinedNoticeListActivity$ViewHolder$$ViewBinder<T extends WinedNoticeListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.winerHead, "field 'winerHead'");
    target.winerHead = finder.castView(view, R.id.winerHead, "field 'winerHead'");
    view = finder.findRequiredView(source, R.id.winerPhone, "field 'winerPhone'");
    target.winerPhone = finder.castView(view, R.id.winerPhone, "field 'winerPhone'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.winMoney, "field 'winMoney'");
    target.winMoney = finder.castView(view, R.id.winMoney, "field 'winMoney'");
    view = finder.findRequiredView(source, R.id.winNum, "field 'winNum'");
    target.winNum = finder.castView(view, R.id.winNum, "field 'winNum'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.winerHead = null;
    target.winerPhone = null;
    target.grade = null;
    target.winMoney = null;
    target.winNum = null;
  }
}
