/*
 * Wires StoreListUI's six filter-bar views and its pager to the activity's fields when
 * StoreListUI.init calls ButterKnife.bind(this), and nulls them again in unbind. Every lookup is
 * required, so the activity's content layout must contain each id used here.
 */
package net.zalneno.debugcode.frame.ui.home.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.view.viewpager.NoScollViewPager;

public class StoreListUI$$ViewBinder<T extends StoreListUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Field names differ from the ids: cateImage goes to mCateImage and storePager to pager. The
   * description strings name the field, so a failed lookup points at the Java member.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cateImage, "field 'mCateImage'");
    target.mCateImage = finder.castView(view, R.id.cateImage, "field 'mCateImage'");
    view = finder.findRequiredView(source, R.id.areaImage, "field 'mAreaImage'");
    target.mAreaImage = finder.castView(view, R.id.areaImage, "field 'mAreaImage'");
    view = finder.findRequiredView(source, R.id.sortImage, "field 'mSortImage'");
    target.mSortImage = finder.castView(view, R.id.sortImage, "field 'mSortImage'");
    view = finder.findRequiredView(source, R.id.cateName, "field 'mCateName'");
    target.mCateName = finder.castView(view, R.id.cateName, "field 'mCateName'");
    view = finder.findRequiredView(source, R.id.areaName, "field 'mAreaName'");
    target.mAreaName = finder.castView(view, R.id.areaName, "field 'mAreaName'");
    view = finder.findRequiredView(source, R.id.sortName, "field 'mSortName'");
    target.mSortName = finder.castView(view, R.id.sortName, "field 'mSortName'");
    view = finder.findRequiredView(source, R.id.storePager, "field 'pager'");
    target.pager = finder.castView(view, R.id.storePager, "field 'pager'");
  }

  /**
   * Clears the same seven fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.mCateImage = null;
    target.mAreaImage = null;
    target.mSortImage = null;
    target.mCateName = null;
    target.mAreaName = null;
    target.mSortName = null;
    target.pager = null;
  }
}
