/*
 * Wires the views of the crowdfunding detail header to the fields of CrowdfundingInfoActivity_copy
 * and hooks three of its click handlers to the matching views. bind must run against the inflated
 * header before any of those fields is read. unbind only clears the view fields, while the click
 * listeners set in bind stay on their views.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import net.zalneno.debugcode.frame.R;

public class CrowdfundingInfoActivity_copy$$ViewBinder<T extends CrowdfundingInfoActivity_copy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description string that names the field in the error raised when the id
    // is missing from source, so every id here must exist in the header.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.precentProgress, "field 'precentProgress'");
    target.precentProgress = finder.castView(view, R.id.precentProgress, "field 'precentProgress'");
    view = finder.findRequiredView(source, R.id.personTotal, "field 'personTotal'");
    target.personTotal = finder.castView(view, R.id.personTotal, "field 'personTotal'");
    view = finder.findRequiredView(source, R.id.noBuy, "field 'noBuy'");
    target.noBuy = finder.castView(view, R.id.noBuy, "field 'noBuy'");
    view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.createTime, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.pageLayout, "field 'pageLayout'");
    // pageLayout is kept as a plain View, so it needs no cast.
    target.pageLayout = view;
    view = finder.findRequiredView(source, R.id.enterContent, "method 'enterContent'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.enterContent(view);
      }
    });
    view = finder.findRequiredView(source, R.id.enterHistory, "method 'enterHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.enterHistory(view);
      }
    });
    // The enterShareOrder id is routed to the enterShareList method, so the id and method names
    // differ here.
    view = finder.findRequiredView(source, R.id.enterShareOrder, "method 'enterShareList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.enterShareList(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.precentProgress = null;
    target.personTotal = null;
    target.noBuy = null;
    target.createTime = null;
    target.pageLayout = null;
  }
}
