/*
 * Connects the fragment's layout to MineFragent. bind finds each required view in the source,
 * stores seven of them in the fragment's fields, and attaches debounced click listeners that call
 * the fragment's handlers. headImage and level are both stored and clickable, while the eight menu
 * rows from shareApp to setting only forward clicks. unbind nulls the seven fields so the fragment
 * no longer references those views, and the click listeners stay on the views.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class MineFragent$$ViewBinder<T extends MineFragent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, so the description names both and a
    // missing headImage id is reported once with that combined text.
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'selfInfo'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // selfInfo receives the clicked view.
        target.selfInfo(view);
      }
    });
    view = finder.findRequiredView(source, R.id.level, "field 'level' and method 'myLevel'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // myLevel, share, myWallet, myScore and mineLottery take no argument, so their listeners
        // drop the view passed to doClick.
        target.myLevel();
      }
    });
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phoneNum, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.scoreCount, "field 'scoreCount'");
    target.scoreCount = finder.castView(view, R.id.scoreCount, "field 'scoreCount'");
    view = finder.findRequiredView(source, R.id.headLayout, "field 'headLayout'");
    // castView converts to the field's declared type, here LinearLayout; a view of another type
    // under this id makes binding fail with the quoted description.
    target.headLayout = finder.castView(view, R.id.headLayout, "field 'headLayout'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    // From here on each view is only wired for clicks and kept in no field, which is why unbind
    // does not touch them.
    view = finder.findRequiredView(source, R.id.shareApp, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.mineQR, "method 'mineQR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.mineQR(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mineActive, "method 'mineActive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.mineActive(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mineWallet, "method 'myWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.myWallet();
      }
    });
    view = finder.findRequiredView(source, R.id.mineScore, "method 'myScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.myScore();
      }
    });
    view = finder.findRequiredView(source, R.id.mineLottery, "method 'mineLottery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.mineLottery();
      }
    });
    view = finder.findRequiredView(source, R.id.mineFans, "method 'mineFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.mineFans(view);
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "method 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setting(view);
      }
    });
  }

  /**
   * Clears exactly the seven fields assigned in bind; a later bind assigns them again.
   */
  @Override public void unbind(T target) {
    target.headImage = null;
    target.level = null;
    target.nickname = null;
    target.phoneNum = null;
    target.scoreCount = null;
    target.headLayout = null;
    target.bg = null;
  }
}
