/*
 * Fills the five view fields of the lucky-draw entry row holder by finding each id in the source
 * view and casting it to the field's type, then nulls them in unbind. The holder's constructor
 * reaches bind through ButterKnife.bind. Each lookup is required, so a layout missing any id fails
 * at bind time.
 */
package net.zalneno.debugcode.frame.ui.mine.luckdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class LuckDrawNoteFragment$ViewHolder$$ViewBinder<T extends LuckDrawNoteFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
   * Clears every view reference so the holder stops holding the row's views.
   */
  @Override public void unbind(T target) {
    target.phase = null;
    target.time = null;
    target.count = null;
    target.status = null;
    target.statusIcon = null;
  }
}
