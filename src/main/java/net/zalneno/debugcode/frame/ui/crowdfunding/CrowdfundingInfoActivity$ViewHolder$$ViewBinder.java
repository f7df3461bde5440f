/*
 * Binds the four views of one buy-note row (head image, joiner, buy count, last buy time) to a
 * ViewHolder. The adapter calls this once per newly inflated row. Unbind nulls the four fields.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class CrowdfundingInfoActivity$ViewHolder$$ViewBinder<T extends CrowdfundingInfoActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.joinerHead, "field 'joinerHead'");
    target.joinerHead = finder.castView(view, R.id.joinerHead, "field 'joinerHead'");
    view = finder.findRequiredView(source, R.id.joiner, "field 'joiner'");
    target.joiner = finder.castView(view, R.id.joiner, "field 'joiner'");
    view = finder.findRequiredView(source, R.id.buyCount, "field 'buyCount'");
    target.buyCount = finder.castView(view, R.id.buyCount, "field 'buyCount'");
    view = finder.findRequiredView(source, R.id.lastBuyTime, "field 'lastBuyTime'");
    target.lastBuyTime = finder.castView(view, R.id.lastBuyTime, "field 'lastBuyTime'");
  }

  @Override
  public void unbind(T target) {
    target.joinerHead = null;
    target.joiner = null;
    target.buyCount = null;
    target.lastBuyTime = null;
  }
}
