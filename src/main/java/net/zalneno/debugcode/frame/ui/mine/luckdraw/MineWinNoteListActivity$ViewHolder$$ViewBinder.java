/*
 * Binds the five views of one winner-note row onto a MineWinNoteListActivity.ViewHolder and clears
 * them. bind requires each id in the row view and casts it to its field's type, which is TextView
 * for four fields and ImageView for statusIcon. unbind nulls the same five fields.
 */
package net.zalneno.debugcode.frame.ui.mine.luckdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class MineWinNoteListActivity$ViewHolder$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.mine.luckdraw.MineWinNoteListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phase, "field 'phase'");
    target.phase = finder.castView(view, R.id.phase, "field 'phase'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.statusIcon, "field 'statusIcon'");
    target.statusIcon = finder.castView(view, R.id.statusIcon, "field 'statusIcon'");
  }

  /**
   * Nulls exactly the fields set in bind, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.phase = null;
    target.time = null;
    target.count = null;
    target.status = null;
    target.statusIcon = null;
  }
}
