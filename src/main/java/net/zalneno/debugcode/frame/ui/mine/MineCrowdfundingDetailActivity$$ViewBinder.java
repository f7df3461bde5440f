/*
 * Binds thirteen views of the crowdfunding detail screen to fields of
 * MineCrowdfundingDetailActivity and wires its two click handlers. bind looks up each id in source
 * and casts it to the field's type. For getNow and shareOrder it also sets a
 * DebouncingOnClickListener that calls getWined or shareOrder on the target. unbind nulls the same
 * thirteen fields.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class MineCrowdfundingDetailActivity$$ViewBinder<T extends MineCrowdfundingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.buyCount, "field 'buyCount'");
    target.buyCount = finder.castView(view, R.id.buyCount, "field 'buyCount'");
    view = finder.findRequiredView(source, R.id.lastBuyTime, "field 'lastBuyTime'");
    target.lastBuyTime = finder.castView(view, R.id.lastBuyTime, "field 'lastBuyTime'");
    // The layout id isWined fills the field isWinedImage; the description names the field so a
    // missing id reports which field failed.
    view = finder.findRequiredView(source, R.id.isWined, "field 'isWinedImage'");
    target.isWinedImage = finder.castView(view, R.id.isWined, "field 'isWinedImage'");
    view = finder.findRequiredView(source, R.id.openTime, "field 'openTime'");
    target.openTime = finder.castView(view, R.id.openTime, "field 'openTime'");
    view = finder.findRequiredView(source, R.id.winNum, "field 'winNum'");
    target.winNum = finder.castView(view, R.id.winNum, "field 'winNum'");
    view = finder.findRequiredView(source, R.id.numsGrid, "field 'numsGrid'");
    target.numsGrid = finder.castView(view, R.id.numsGrid, "field 'numsGrid'");
    // One view serves both a field and a click method, so the description names both. A missing
    // view fails here before either is set.
    view = finder.findRequiredView(source, R.id.getNow, "field 'getNow' and method 'getWined'");
    target.getNow = finder.castView(view, R.id.getNow, "field 'getNow'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap runs getWined once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getWined(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.showLogistics, "field 'showLogistics'");
    target.showLogistics = finder.castView(view, R.id.showLogistics, "field 'showLogistics'");
    view = finder.findRequiredView(source, R.id.shareOrder, "field 'shareOrder' and method 'shareOrder'");
    target.shareOrder = finder.castView(view, R.id.shareOrder, "field 'shareOrder'");
    // The click calls the target's shareOrder method; the field of the same name was assigned on
    // the line above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareOrder(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.getAfter, "field 'getAfter'");
    target.getAfter = finder.castView(view, R.id.getAfter, "field 'getAfter'");
    // The layout id finished fills the field finishedBtn.
    view = finder.findRequiredView(source, R.id.finished, "field 'finishedBtn'");
    target.finishedBtn = finder.castView(view, R.id.finished, "field 'finishedBtn'");
    view = finder.findRequiredView(source, R.id.openInfoLayout, "field 'openInfoLayout'");
    target.openInfoLayout = finder.castView(view, R.id.openInfoLayout, "field 'openInfoLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.productName = null;
    target.buyCount = null;
    target.lastBuyTime = null;
    target.isWinedImage = null;
    target.openTime = null;
    target.winNum = null;
    target.numsGrid = null;
    target.getNow = null;
    target.showLogistics = null;
    target.shareOrder = null;
    target.getAfter = null;
    target.finishedBtn = null;
    target.openInfoLayout = null;
  }
}
