/*
 * Wires the detail activity's header views and tap targets from a source view. Seven fields are
 * looked up as required views; six are cast to their declared types. Three further views get click
 * listeners that forward to the activity's handler methods. Unbind nulls the seven fields but
 * leaves the three listeners in place.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.view.MeasureListView;

public class CrowdfundingInfoActivity$$ViewBinder<T extends CrowdfundingInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // pageLayout is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.pageLayout, "field 'pageLayout'");
    target.pageLayout = view;
    view = finder.findRequiredView(source, R.id.buyNoteList, "field 'buyNoteList'");
    target.buyNoteList = finder.castView(view, R.id.buyNoteList, "field 'buyNoteList'");
    // The tap targets are not stored in fields. Each DebouncingOnClickListener drops a click that
    // arrives too soon after a previous one, which stops double launches of the next screen.
    view = finder.findRequiredView(source, R.id.enterContent, "method 'enterContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.enterContent(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.enterHistory, "method 'enterHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.enterHistory(p0);
        }
      });
    // The enterShareOrder view routes to the differently named enterShareList method.
    view = finder.findRequiredView(source, R.id.enterShareOrder, "method 'enterShareList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.enterShareList(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.precentProgress = null;
    target.personTotal = null;
    target.noBuy = null;
    target.createTime = null;
    target.pageLayout = null;
    target.buyNoteList = null;
  }
}
