/*
 * Binds the score screen's header views onto a HeaderHolder and clears them again. bind looks up
 * each of the three ids in the source and casts it to the field's type, and unbind sets the same
 * three fields to null.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class MineScoreActivity$HeaderHolder$$ViewBinder<T extends MineScoreActivity.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the header layout lacks this id.
    view = finder.findRequiredView(source, R.id.remain_scores, "field 'remainScores'");
    target.remainScores = finder.castView(view, R.id.remain_scores, "field 'remainScores'");
    view = finder.findRequiredView(source, R.id.cash_scores, "field 'cashScores'");
    target.cashScores = finder.castView(view, R.id.cash_scores, "field 'cashScores'");
    view = finder.findRequiredView(source, R.id.to_cash_score, "field 'toCashScore'");
    target.toCashScore = finder.castView(view, R.id.to_cash_score, "field 'toCashScore'");
  }

  @Override
  public void unbind(T target) {
    target.remainScores = null;
    target.cashScores = null;
    target.toCashScore = null;
  }
}
