/*
 * Connects a StoreCommentUI.ViewHolder to one list row. bind looks up the user name, score
 * container, content, time and store name views by id in the source and casts each into the holder
 * field of the same name. unbind sets all five fields back to null. Every lookup uses
 * findRequiredView, so a row layout that lacks any of these ids fails at bind time instead of
 * leaving a null field for getView to hit.
 */
package net.zalneno.debugcode.frame.ui.home.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class StoreCommentUI$ViewHolder$$ViewBinder<T extends StoreCommentUI.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = finder.castView(view, R.id.userName, "field 'userName'");
        // commentScore is cast to a LinearLayout, the container that the adapter fills with one
        // icon per score point.
        view = finder.findRequiredView(source, R.id.commentScore, "field 'commentScore'");
        target.commentScore = finder.castView(view, R.id.commentScore, "field 'commentScore'");
        view = finder.findRequiredView(source, R.id.commentContext, "field 'commentContext'");
        target.commentContext = finder.castView(view, R.id.commentContext, "field 'commentContext'");
        view = finder.findRequiredView(source, R.id.commentTime, "field 'commentTime'");
        target.commentTime = finder.castView(view, R.id.commentTime, "field 'commentTime'");
        view = finder.findRequiredView(source, R.id.storeName, "field 'storeName'");
        target.storeName = finder.castView(view, R.id.storeName, "field 'storeName'");
    }

    @Override
    public void unbind(T target) {
        target.userName = null;
        target.commentScore = null;
        target.commentContext = null;
        target.commentTime = null;
        target.storeName = null;
    }
}
