/*
 * Binds the four views of one comment row to a LocalActiveDiscussListActivity.ViewHolder and
 * releases them again. bind looks up each required view by id in the source and casts it to the
 * field's type. unbind sets all four fields back to null.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class LocalActiveDiscussListActivity$ViewHolder$$ViewBinder<T extends LocalActiveDiscussListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * A missing id makes findRequiredView fail, and the quoted field name appears in that failure.
	 * Each view is found and cast before it is assigned.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.headView, "field 'headView'");
		target.headView = (ImageView) finder.castView(view, R.id.headView, "field 'headView'");
		view = (View) finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
		target.nickname = (TextView) finder.castView(view, R.id.nickname, "field 'nickname'");
		view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
		target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
		view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
		target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
	}

	/**
	 * After unbind the holder keeps no reference to the row's head image or its text views.
	 */
	@Override public void unbind(T target) {
		target.headView = null;
		target.nickname = null;
		target.content = null;
		target.time = null;
	}
}
