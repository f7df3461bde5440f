/*
 * Binds the three header text views of a RankListActivity. bind finds each id under the given
 * source and assigns the matching activity field, and unbind sets the same three fields to null.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class RankListActivity$$ViewBinder<T extends RankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The source here is the inflated list header, not the activity window, because
    // RankListActivity binds against that header view.
    view = (View) finder.findRequiredView(source, R.id.ranking_period, "field 'rankingPeriod'");
    target.rankingPeriod = finder.castView(view, R.id.ranking_period, "field 'rankingPeriod'");
    view = (View) finder.findRequiredView(source, R.id.ranking_today_show, "field 'rankingTodayShow'");
    target.rankingTodayShow = finder.castView(view, R.id.ranking_today_show, "field 'rankingTodayShow'");
    view = (View) finder.findRequiredView(source, R.id.ranking_has_date, "field 'rankingHasDate'");
    target.rankingHasDate = finder.castView(view, R.id.ranking_has_date, "field 'rankingHasDate'");
  }

  @Override public void unbind(T target) {
    target.rankingPeriod = null;
    target.rankingTodayShow = null;
    target.rankingHasDate = null;
  }
}
