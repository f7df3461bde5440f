/*
 * Binds the thirteen row views of a store list item to the fields of StoreListFM.ViewHolder, and
 * clears them again. bind looks up each view id in source through the Finder, casts it to the
 * field's type and assigns it. unbind nulls the same fields so the holder no longer references the
 * row's views. ButterKnife.bind(holder, view) finds this class by its name, so every id listed
 * here must exist in the row layout.
 */
package net.zalneno.debugcode.frame.ui.home.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class StoreListFM$ViewHolder$$ViewBinder<T extends StoreListFM.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from source, so
   * a row layout missing any of these ids fails here at bind time rather than later in getView.
   * The description strings only feed that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The id like_icom maps to the field likeIcom; the description names the Java field, not the
    // id.
    view = finder.findRequiredView(source, R.id.like_icom, "field 'likeIcom'");
    target.likeIcom = finder.castView(view, R.id.like_icom, "field 'likeIcom'");
    view = finder.findRequiredView(source, R.id.like_num, "field 'likeNum'");
    target.likeNum = finder.castView(view, R.id.like_num, "field 'likeNum'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
  }

  /**
   * Nulls exactly the fields bind assigns; a holder used after this has no views to write to.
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
