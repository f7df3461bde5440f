/*
 * Fills a ShareFriendsActivity.ViewHolder from one list-row view. The image, nickName, phone and
 * time fields are each looked up as required views and cast to the field's type. unbind sets all
 * four fields back to null.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class ShareFriendsActivity$ViewHolder$$ViewBinder<T extends ShareFriendsActivity.ViewHolder>   implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so item_share_friend must contain all four ids or binding throws.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.nickName = null;
    target.phone = null;
    target.time = null;
  }
}
