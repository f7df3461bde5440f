/*
 * Connects ClubActivity.ViewHolder to one club row. bind looks up the image, title, clubQq and
 * clubWeixin views by id in the source view and assigns each one, cast to its field's type. unbind
 * nulls the four fields. It runs from the holder's ButterKnife.bind call.
 */
package net.zalneno.debugcode.frame.ui.home.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class ClubActivity$ViewHolder$$ViewBinder<T extends ClubActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field text.
    view = finder.findRequiredView(source, R.id.club_image, "field 'clubImage'");
    target.clubImage = finder.castView(view, R.id.club_image, "field 'clubImage'");
    view = finder.findRequiredView(source, R.id.club_title, "field 'clubTitle'");
    target.clubTitle = finder.castView(view, R.id.club_title, "field 'clubTitle'");
    view = finder.findRequiredView(source, R.id.club_qq, "field 'clubQq'");
    target.clubQq = finder.castView(view, R.id.club_qq, "field 'clubQq'");
    view = finder.findRequiredView(source, R.id.club_weixin, "field 'clubWeixin'");
    target.clubWeixin = finder.castView(view, R.id.club_weixin, "field 'clubWeixin'");
  }

  @Override public void unbind(T target) {
    target.clubImage = null;
    target.clubTitle = null;
    target.clubQq = null;
    target.clubWeixin = null;
  }
}
