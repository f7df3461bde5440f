/*
 * Wires a store list row's views into the fields of a StoreActivity.ViewHolder by resource id, and
 * clears them again on unbind. It has thirteen fields. Both methods handle the same thirteen, so
 * any field added to the holder has to be added here in both places.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class StoreActivity$ViewHolder$$ViewBinder<T extends StoreActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks the id up in source, the row view, and fails if it is absent. The
   * quoted field name only labels that error. castView then converts the view to the declared type
   * of the target field. The ids are resolved one by one, so the first missing id stops the
   * binding.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.charge, "field 'charge'");
    target.charge = finder.castView(view, R.id.charge, "field 'charge'");
    view = finder.findRequiredView(source, R.id.distanceMain, "field 'distanceMain'");
    target.distanceMain = finder.castView(view, R.id.distanceMain, "field 'distanceMain'");
    view = finder.findRequiredView(source, R.id.distanceMainRel, "field 'distanceMainRel'");
    target.distanceMainRel = finder.castView(view, R.id.distanceMainRel, "field 'distanceMainRel'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.browsenum, "field 'browsenum'");
    target.browsenum = finder.castView(view, R.id.browsenum, "field 'browsenum'");
    view = finder.findRequiredView(source, R.id.like_icom, "field 'likeIcom'");
    target.likeIcom = finder.castView(view, R.id.like_icom, "field 'likeIcom'");
    view = finder.findRequiredView(source, R.id.like_num, "field 'likeNum'");
    target.likeNum = finder.castView(view, R.id.like_num, "field 'likeNum'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
  }

  /**
   * Nulls every bound field so that the holder no longer refers to the row's views. It mirrors
   * bind field for field, so the two lists must be kept in step.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.address = null;
    target.headImage = null;
    target.charge = null;
    target.distanceMain = null;
    target.distanceMainRel = null;
    target.score = null;
    target.discount = null;
    target.browsenum = null;
    target.likeIcom = null;
    target.likeNum = null;
    target.like = null;
  }
}
