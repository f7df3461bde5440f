/*
 * Fills the nine view fields of a RankListActivity.ViewHolder from one ranking row. bind looks up
 * each id under the row view and casts it to the field's type, and unbind sets all nine fields to
 * null. The holder's constructor that takes a view calls bind, so each inflated row is looked up
 * once and its holder is then reused through the view tag.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class RankListActivity$ViewHolder$$ViewBinder<T extends RankListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required. A row layout without one of these ids makes bind fail with a
    // message that names the quoted field, rather than leaving a null field for getView to use.
    view = (View) finder.findRequiredView(source, R.id.ranking_icon, "field 'rankingIcon'");
    target.rankingIcon = finder.castView(view, R.id.ranking_icon, "field 'rankingIcon'");
    view = (View) finder.findRequiredView(source, R.id.ranking_num, "field 'rankingNum'");
    target.rankingNum = finder.castView(view, R.id.ranking_num, "field 'rankingNum'");
    view = (View) finder.findRequiredView(source, R.id.ranking_man_img, "field 'rankingManImg'");
    target.rankingManImg = finder.castView(view, R.id.ranking_man_img, "field 'rankingManImg'");
    view = (View) finder.findRequiredView(source, R.id.ranking_level, "field 'rankingLevel'");
    target.rankingLevel = finder.castView(view, R.id.ranking_level, "field 'rankingLevel'");
    view = (View) finder.findRequiredView(source, R.id.ranking_update_date, "field 'rankingUpdateDate'");
    target.rankingUpdateDate = finder.castView(view, R.id.ranking_update_date, "field 'rankingUpdateDate'");
    view = (View) finder.findRequiredView(source, R.id.ranking_item_name, "field 'rankingItemName'");
    target.rankingItemName = finder.castView(view, R.id.ranking_item_name, "field 'rankingItemName'");
    view = (View) finder.findRequiredView(source, R.id.ranking_right_num, "field 'rankingRightNum'");
    target.rankingRightNum = finder.castView(view, R.id.ranking_right_num, "field 'rankingRightNum'");
    view = (View) finder.findRequiredView(source, R.id.scoreCount, "field 'scoreCount'");
    target.scoreCount = finder.castView(view, R.id.scoreCount, "field 'scoreCount'");
    view = (View) finder.findRequiredView(source, R.id.scoreName, "field 'scoreName'");
    target.scoreName = finder.castView(view, R.id.scoreName, "field 'scoreName'");
  }

  /**
   * Clears the references so that a holder kept after unbind no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.rankingIcon = null;
    target.rankingNum = null;
    target.rankingManImg = null;
    target.rankingLevel = null;
    target.rankingUpdateDate = null;
    target.rankingItemName = null;
    target.rankingRightNum = null;
    target.scoreCount = null;
    target.scoreName = null;
  }
}
