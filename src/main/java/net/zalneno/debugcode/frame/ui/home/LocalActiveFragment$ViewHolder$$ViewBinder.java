/*
 * Binds the three views of one activity row to a LocalActiveFragment.ViewHolder and releases them
 * again. bind looks up each required view by id in the source and casts it to the field's type.
 * unbind sets each field back to null.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class LocalActiveFragment$ViewHolder$$ViewBinder<T extends LocalActiveFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails when the id is absent. The quoted field name is used only in that
	 * failure.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.activeImage, "field 'activeImage'");
		target.activeImage = (ImageView) finder.castView(view, R.id.activeImage, "field 'activeImage'");
		view = (View) finder.findRequiredView(source, R.id.status, "field 'status'");
		target.status = (ImageView) finder.castView(view, R.id.status, "field 'status'");
		view = (View) finder.findRequiredView(source, R.id.activeTime, "field 'activeTime'");
		target.activeTime = (TextView) finder.castView(view, R.id.activeTime, "field 'activeTime'");
	}

	/**
	 * Nulling the fields stops the holder from keeping the row's views.
	 */
	@Override public void unbind(T target) {
		target.activeImage = null;
		target.status = null;
		target.activeTime = null;
	}
}
