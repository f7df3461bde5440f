/*
 * Fills the lotteryImage and lotteryTitle fields of a list row holder from its view, failing
 * through findRequiredView if either id is absent, and clears both fields on unbind.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class LuckyTicketFragment$LuckyDrawListAdapter$ViewHolder$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.home.luckydraw.LuckyTicketFragment.LuckyDrawListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lotteryImage, "field 'lotteryImage'");
    target.lotteryImage = finder.castView(view, R.id.lotteryImage, "field 'lotteryImage'");
    view = finder.findRequiredView(source, R.id.lotteryTitle, "field 'lotteryTitle'");
    target.lotteryTitle = finder.castView(view, R.id.lotteryTitle, "field 'lotteryTitle'");
  }

  @Override
  public void unbind(T target) {
    target.lotteryImage = null;
    target.lotteryTitle = null;
  }
}
