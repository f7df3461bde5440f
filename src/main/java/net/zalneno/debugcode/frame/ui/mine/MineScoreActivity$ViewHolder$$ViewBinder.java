/*
 * Fills a score row holder's title, time and score views from the row layout in bind, and sets
 * them back to null in unbind, so each row's views are looked up only once.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class MineScoreActivity$ViewHolder$$ViewBinder<T extends MineScoreActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of the three ids makes bind fail and
    // names the field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.time = null;
    target.score = null;
  }
}
