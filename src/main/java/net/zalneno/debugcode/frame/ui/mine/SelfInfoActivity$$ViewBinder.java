/*
 * Connects SelfInfoActivity's views to its fields and click handlers, and releases them again.
 * bind looks up each id in source through the Finder, casts the view and stores it in the target's
 * field. For seven profile rows and the logout button it also attaches a listener that passes the
 * click on to the matching target method. unbind nulls the thirteen view fields but leaves the
 * listeners on the views.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class SelfInfoActivity$$ViewBinder<T extends SelfInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. The last argument of findRequiredView names
   * the field or method that needs the id, and ButterKnife puts it in the exception it throws when
   * the id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.self_avatar, "field 'selfAvatar' and method 'changeAvatar'");
    // castView returns the view as the declared field type (LinearLayout for this row), so the
    // layout element must be compatible with that type.
    target.selfAvatar = finder.castView(view, R.id.self_avatar, "field 'selfAvatar'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the first one has been
    // posted back on the main thread, so a quick double tap calls changeAvatar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeAvatar(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.self_realname, "field 'selfRealname' and method 'changeRealName'");
    target.selfRealname = finder.castView(view, R.id.self_realname, "field 'selfRealname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeRealName(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.self_nickname, "field 'selfNickname' and method 'changeNickName'");
    target.selfNickname = finder.castView(view, R.id.self_nickname, "field 'selfNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeNickName(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.complete_info, "field 'completeInfo' and method 'completeInfo'");
    target.completeInfo = finder.castView(view, R.id.complete_info, "field 'completeInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.completeInfo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_alipay, "field 'changeAlipay' and method 'changeAlipay'");
    target.changeAlipay = finder.castView(view, R.id.change_alipay, "field 'changeAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeAlipay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'changePassword'");
    target.changePassword = finder.castView(view, R.id.change_password, "field 'changePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.self_address, "field 'selfAddress' and method 'manageeAddress'");
    target.selfAddress = finder.castView(view, R.id.self_address, "field 'selfAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.manageeAddress(p0);
      }
    });
    // These six views are bound only as fields, with no listener. SelfInfoActivity.updateUI fills
    // them with the user's data.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.user_phonenumber, "field 'userPhonenumber'");
    target.userPhonenumber = finder.castView(view, R.id.user_phonenumber, "field 'userPhonenumber'");
    view = finder.findRequiredView(source, R.id.alipayAccount, "field 'alipayAccount'");
    target.alipayAccount = finder.castView(view, R.id.alipayAccount, "field 'alipayAccount'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_nickname, "field 'userNickname'");
    target.userNickname = finder.castView(view, R.id.user_nickname, "field 'userNickname'");
    view = finder.findRequiredView(source, R.id.real_name_you, "field 'realNameYou'");
    target.realNameYou = finder.castView(view, R.id.real_name_you, "field 'realNameYou'");
    // The logout button is looked up only to attach its listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.logoutBtn, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logout(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners created in bind still refer to target until the
   * views themselves are released.
   */
  @Override public void unbind(T target) {
    target.selfAvatar = null;
    target.selfRealname = null;
    target.selfNickname = null;
    target.completeInfo = null;
    target.changeAlipay = null;
    target.changePassword = null;
    target.selfAddress = null;
    target.userAvatar = null;
    target.userPhonenumber = null;
    target.alipayAccount = null;
    target.userName = null;
    target.userNickname = null;
    target.realNameYou = null;
  }
}
