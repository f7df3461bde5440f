/*
 * Fills the five view fields of a FastReadFragment row holder from the row view by id, and sets
 * them to null on unbind. It runs through ButterKnife.bind in the holder's constructor, once per
 * inflated row. A row layout without one of these ids, or with a view of another type there, makes
 * binding fail with a message naming the field.
 */
package net.zalneno.debugcode.frame.ui.home.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class FastReadFragment$ViewHolder$$ViewBinder<T extends FastReadFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newsImage, "field 'newsImage'");
    target.newsImage = (ImageView) finder.castView(view, R.id.newsImage, "field 'newsImage'");
    view = finder.findRequiredView(source, R.id.newsTitle, "field 'newsTitle'");
    target.newsTitle = (TextView) finder.castView(view, R.id.newsTitle, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.browseCount, "field 'browseCount'");
    target.browseCount = (TextView) finder.castView(view, R.id.browseCount, "field 'browseCount'");
    view = finder.findRequiredView(source, R.id.discussCount, "field 'discussCount'");
    target.discussCount = (TextView) finder.castView(view, R.id.discussCount, "field 'discussCount'");
  }

  @Override
  public void unbind(T target) {
    // Unbind only drops the holder's references. The row view and its tag are left as they are.
    target.newsImage = null;
    target.newsTitle = null;
    target.time = null;
    target.browseCount = null;
    target.discussCount = null;
  }
}
