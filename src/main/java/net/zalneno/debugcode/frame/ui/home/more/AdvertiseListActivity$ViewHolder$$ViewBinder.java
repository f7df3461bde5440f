/*
 * Wires the advertisement row views of AdvertiseListActivity.ViewHolder. bind looks up each of
 * four ids in the row passed as source and stores the cast view in the matching holder field.
 * unbind clears the same four fields. The holder's constructor reaches this binder through its
 * ButterKnife.bind call.
 */
package net.zalneno.debugcode.frame.ui.home.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class AdvertiseListActivity$ViewHolder$$ViewBinder<T extends AdvertiseListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is absent from the row layout,
    // so every id bound here must exist in item_more_ad_list.
    view = finder.findRequiredView(source, R.id.ad_thumb, "field 'adThumb'");
    target.adThumb = finder.castView(view, R.id.ad_thumb, "field 'adThumb'");
    view = finder.findRequiredView(source, R.id.ad_title, "field 'adTitle'");
    target.adTitle = finder.castView(view, R.id.ad_title, "field 'adTitle'");
    view = finder.findRequiredView(source, R.id.ad_des, "field 'adDes'");
    target.adDes = finder.castView(view, R.id.ad_des, "field 'adDes'");
    view = finder.findRequiredView(source, R.id.ad_score, "field 'adScore'");
    target.adScore = finder.castView(view, R.id.ad_score, "field 'adScore'");
  }

  @Override public void unbind(T target) {
    target.adThumb = null;
    target.adTitle = null;
    target.adDes = null;
    target.adScore = null;
  }
}
