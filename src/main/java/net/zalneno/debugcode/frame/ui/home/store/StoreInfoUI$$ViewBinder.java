/*
 * Binds the views of a StoreInfoUI activity. bind looks up fourteen required views in source by
 * resource id, casts each to the type of its target field and stores it there. unbind sets the
 * same fields back to null. The quoted string in each call is the field description that
 * ButterKnife puts in its error message when a required view is missing.
 */
package net.zalneno.debugcode.frame.ui.home.store;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class StoreInfoUI$$ViewBinder<T extends StoreInfoUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view, failing if the id is absent from source, then casts
   * it to the declared type of the field it is assigned to. A layout missing any one of these ids
   * therefore stops binding with an error naming that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.scorededu, "field 'scorededu'");
    target.scorededu = finder.castView(view, R.id.scorededu, "field 'scorededu'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.consumer, "field 'consumer'");
    target.consumer = finder.castView(view, R.id.consumer, "field 'consumer'");
    view = finder.findRequiredView(source, R.id.distanceInfoRel, "field 'distanceInfoRel'");
    target.distanceInfoRel = finder.castView(view, R.id.distanceInfoRel, "field 'distanceInfoRel'");
    view = finder.findRequiredView(source, R.id.distanceInfo, "field 'distanceInfo'");
    target.distanceInfo = finder.castView(view, R.id.distanceInfo, "field 'distanceInfo'");
    view = finder.findRequiredView(source, R.id.commentnum, "field 'commentnum'");
    target.commentnum = finder.castView(view, R.id.commentnum, "field 'commentnum'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // The view with id lisence is stored in the field webview, so the error text names webview
    // rather than the id.
    view = finder.findRequiredView(source, R.id.lisence, "field 'webview'");
    target.webview = finder.castView(view, R.id.lisence, "field 'webview'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
    view = finder.findRequiredView(source, R.id.website, "field 'website'");
    target.website = finder.castView(view, R.id.website, "field 'website'");
    view = finder.findRequiredView(source, R.id.baidu_navigation, "field 'baiduNavigation'");
    target.baiduNavigation = finder.castView(view, R.id.baidu_navigation, "field 'baiduNavigation'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds the views afterwards.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.scorededu = null;
    target.discount = null;
    target.consumer = null;
    target.distanceInfoRel = null;
    target.distanceInfo = null;
    target.commentnum = null;
    target.phone = null;
    target.address = null;
    target.webview = null;
    target.score = null;
    target.like = null;
    target.website = null;
    target.baiduNavigation = null;
  }
}
