/*
 * Binds the discussion screen's text field and remaining-count label by id through ButterKnife's
 * Finder, and clears both references again in unbind.
 */
package net.zalneno.debugcode.frame.ui.home.active;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class LocalActiveAddDiscussActivity$$ViewBinder<T extends LocalActiveAddDiscussActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks the id; castView
    // then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.discussEdit, "field 'discussEdit'");
    target.discussEdit = finder.castView(view, R.id.discussEdit, "field 'discussEdit'");
    view = finder.findRequiredView(source, R.id.residueSize, "field 'residueSize'");
    target.residueSize = finder.castView(view, R.id.residueSize, "field 'residueSize'");
  }

  @Override public void unbind(T target) {
    target.discussEdit = null;
    target.residueSize = null;
  }
}
