/*
 * Wires clicks on three views of the wallet screen to cash, cashNotes and discreption. Each
 * listener is a DebouncingOnClickListener, which ignores further clicks until the current one has
 * been dispatched, so a quick double tap opens one screen. unbind has nothing to clear because no
 * fields are assigned.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class MineWalletActivity$$ViewBinder<T extends MineWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups are required, so a layout missing any of these ids makes bind fail and names the
    // method.
    view = finder.findRequiredView(source, R.id.cashButton, "method 'cash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.cash();
      }
    });
    view = finder.findRequiredView(source, R.id.cashNotesBtn, "method 'cashNotes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.cashNotes();
      }
    });
    view = finder.findRequiredView(source, R.id.discreption, "method 'discreption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.discreption();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
