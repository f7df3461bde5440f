/*
 * Fills the four row views of a join-list item into a CrowdfundingInfoActivity_copy.ViewHolder by
 * id lookup and cast, and nulls them again in unbind. It runs from the ViewHolder constructor,
 * once for each newly inflated row.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class CrowdfundingInfoActivity_copy$ViewHolder$$ViewBinder<T extends CrowdfundingInfoActivity_copy.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.joinerHead, "field 'joinerHead'");
    // castView turns the found view into the field's declared type, here the image view for the
    // joiner's head picture.
    target.joinerHead = finder.castView(view, R.id.joinerHead, "field 'joinerHead'");
    view = finder.findRequiredView(source, R.id.joiner, "field 'joiner'");
    target.joiner = finder.castView(view, R.id.joiner, "field 'joiner'");
    view = finder.findRequiredView(source, R.id.buyCount, "field 'buyCount'");
    target.buyCount = finder.castView(view, R.id.buyCount, "field 'buyCount'");
    view = finder.findRequiredView(source, R.id.lastBuyTime, "field 'lastBuyTime'");
    target.lastBuyTime = finder.castView(view, R.id.lastBuyTime, "field 'lastBuyTime'");
  }

  @Override public void unbind(T target) {
    target.joinerHead = null;
    target.joiner = null;
    target.buyCount = null;
    target.lastBuyTime = null;
  }
}
