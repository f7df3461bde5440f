/*
 * Fills a list row's ViewHolder. bind finds the ad image and the info text view by id, casts each
 * one and assigns it to its field. unbind clears both references.
 */
package net.zalneno.debugcode.frame.ui.home.happyGrab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class HappyGrabListActivity$ViewHolder$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.home.happyGrab.HappyGrabListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.adImage, "field 'adImage'");
    target.adImage = (ImageView) finder.castView(view, R.id.adImage, "field 'adImage'");
    view = (View) finder.findRequiredView(source, R.id.redPacketInfo, "field 'redPacketInfo'");
    target.redPacketInfo = (TextView) finder.castView(view, R.id.redPacketInfo, "field 'redPacketInfo'");
  }

  @Override public void unbind(T target) {
    target.adImage = null;
    target.redPacketInfo = null;
  }
}
