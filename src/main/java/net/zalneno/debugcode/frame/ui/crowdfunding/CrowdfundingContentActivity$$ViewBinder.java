/*
 * Finds the required web view in the source and assigns it to the activity's webView field on
 * bind. On unbind it sets that field back to null so the activity no longer holds the view.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class CrowdfundingContentActivity$$ViewBinder<T extends CrowdfundingContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
