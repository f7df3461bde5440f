/*
 * Binds the three text views of one cash-note list row (apply date, status and amount) into that
 * row's ViewHolder, and clears them on unbind. The ViewHolder constructor triggers it with the
 * inflated row view as the source.
 */
package net.zalneno.debugcode.frame.ui.mine.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class CashNoteListActivity$CashNoteAdapter$ViewHolder$$ViewBinder<T extends CashNoteListActivity.CashNoteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.applyDate, "field 'applyDate'");
    target.applyDate = finder.castView(view, R.id.applyDate, "field 'applyDate'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.cashMoney, "field 'cashMoney'");
    target.cashMoney = finder.castView(view, R.id.cashMoney, "field 'cashMoney'");
  }

  @Override
  public void unbind(T target) {
    target.applyDate = null;
    target.status = null;
    target.cashMoney = null;
  }
}
