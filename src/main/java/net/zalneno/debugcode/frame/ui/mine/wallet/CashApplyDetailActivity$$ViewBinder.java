/*
 * Looks up the eight views of CashApplyDetailActivity by resource id and casts each into the
 * matching field of the target, with no click handlers. unbind sets the same eight fields back to
 * null. findRequiredView fails with the given description when a view is missing, so every id
 * listed here must exist in the layout.
 */
package net.zalneno.debugcode.frame.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class CashApplyDetailActivity$$ViewBinder<T extends CashApplyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The view's id is status but its field is statusTV; the description string names the field so
    // error messages point to it.
    view = finder.findRequiredView(source, R.id.status, "field 'statusTV'");
    target.statusTV = finder.castView(view, R.id.status, "field 'statusTV'");
    view = finder.findRequiredView(source, R.id.applyDate, "field 'applyDate'");
    target.applyDate = finder.castView(view, R.id.applyDate, "field 'applyDate'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.jyCode, "field 'jyCode'");
    target.jyCode = finder.castView(view, R.id.jyCode, "field 'jyCode'");
    view = finder.findRequiredView(source, R.id.fiveLab, "field 'fiveLab'");
    target.fiveLab = finder.castView(view, R.id.fiveLab, "field 'fiveLab'");
    view = finder.findRequiredView(source, R.id.fiveContent, "field 'fiveContent'");
    target.fiveContent = finder.castView(view, R.id.fiveContent, "field 'fiveContent'");
    // fiveLayout is a LinearLayout rather than a TextView, and castView returns the type of the
    // field it is assigned to.
    view = finder.findRequiredView(source, R.id.fiveLayout, "field 'fiveLayout'");
    target.fiveLayout = finder.castView(view, R.id.fiveLayout, "field 'fiveLayout'");
    view = finder.findRequiredView(source, R.id.applyMoney, "field 'applyMoney'");
    target.applyMoney = finder.castView(view, R.id.applyMoney, "field 'applyMoney'");
  }

  @Override
  public void unbind(T target) {
    target.statusTV = null;
    target.applyDate = null;
    target.type = null;
    target.jyCode = null;
    target.fiveLab = null;
    target.fiveContent = null;
    target.fiveLayout = null;
    target.applyMoney = null;
  }
}
