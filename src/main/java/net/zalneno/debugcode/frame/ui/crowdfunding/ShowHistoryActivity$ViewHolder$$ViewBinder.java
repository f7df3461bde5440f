/*
 * Binds the six views of one winner-history row into a ShowHistoryActivity.ViewHolder by id lookup
 * and cast, and nulls them again in unbind. It is reached from the ViewHolder constructor each
 * time a new row is inflated, so every id must exist in the row layout.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class ShowHistoryActivity$ViewHolder$$ViewBinder<T extends ShowHistoryActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each description string names the field in the error raised when the id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.issueInfo, "field 'issueInfo'");
    target.issueInfo = finder.castView(view, R.id.issueInfo, "field 'issueInfo'");
    view = finder.findRequiredView(source, R.id.winerHead, "field 'winerHead'");
    target.winerHead = finder.castView(view, R.id.winerHead, "field 'winerHead'");
    view = finder.findRequiredView(source, R.id.winerPhone, "field 'winerPhone'");
    target.winerPhone = finder.castView(view, R.id.winerPhone, "field 'winerPhone'");
    view = finder.findRequiredView(source, R.id.winerCity, "field 'winerCity'");
    target.winerCity = finder.castView(view, R.id.winerCity, "field 'winerCity'");
    view = finder.findRequiredView(source, R.id.winedNum, "field 'winedNum'");
    target.winedNum = finder.castView(view, R.id.winedNum, "field 'winedNum'");
    view = finder.findRequiredView(source, R.id.joinCount, "field 'joinCount'");
    target.joinCount = finder.castView(view, R.id.joinCount, "field 'joinCount'");
  }

  /**
   * Setting the fields to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.issueInfo = null;
    target.winerHead = null;
    target.winerPhone = null;
    target.winerCity = null;
    target.winedNum = null;
    target.joinCount = null;
  }
}
