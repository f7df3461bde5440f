package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class CopyrightUI$$ViewBinder<T extends CopyrightUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.copyright_ver, "field 'copyrightVer'");
    target.copyrightVer = finder.castView(view, R.id.copyright_ver, "field 'copyrightVer'");
  }

  @Override public void unbind(T target) {
    target.copyrightVer = null;
  }
}
