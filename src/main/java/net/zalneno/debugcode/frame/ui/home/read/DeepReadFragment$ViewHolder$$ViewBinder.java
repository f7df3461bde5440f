/*
 * Connects a list-row holder to the six views of one news row: thumbnail, title, digest, time,
 * view count and comment count. Each field is found with findRequiredView and cast with castView,
 * in the same two steps for each field. Because the lookups are the "required" kind, an absent id
 * is reported by the finder instead of leaving a null field. unbind sets all six fields back to
 * null.
 */
package net.zalneno.debugcode.frame.ui.home.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;

public class DeepReadFragment$ViewHolder$$ViewBinder<T extends DeepReadFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Reached through ButterKnife.bind(this, view) in the holder's constructor, with the inflated
     * row as source. Each field is set on its own, so the order of the lookups has no effect.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // field 'newsThumbnail'
        view = (View) finder.findRequiredView(source, R.id.newsThumbnail, "field 'newsThumbnail'");
        target.newsThumbnail = (ImageView) finder.castView(view, R.id.newsThumbnail, "field 'newsThumbnail'");
        // field 'newsTitle'
        view = (View) finder.findRequiredView(source, R.id.newsTitle, "field 'newsTitle'");
        target.newsTitle = (TextView) finder.castView(view, R.id.newsTitle, "field 'newsTitle'");
        // field 'newsDigest'
        view = (View) finder.findRequiredView(source, R.id.newsDigest, "field 'newsDigest'");
        target.newsDigest = (TextView) finder.castView(view, R.id.newsDigest, "field 'newsDigest'");
        // field 'time'
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        // field 'browseCount'
        view = (View) finder.findRequiredView(source, R.id.browseCount, "field 'browseCount'");
        target.browseCount = (TextView) finder.castView(view, R.id.browseCount, "field 'browseCount'");
        // field 'discussCount'
        view = (View) finder.findRequiredView(source, R.id.discussCount, "field 'discussCount'");
        target.discussCount = (TextView) finder.castView(view, R.id.discussCount, "field 'discussCount'");
    }

    /**
     * Releases every row view reference. After this, the holder must be bound again before getView
     * can use it.
     */
    @Override public void unbind(T target) {
        target.newsThumbnail = null;
        target.newsTitle = null;
        target.newsDigest = null;
        target.time = null;
        target.browseCount = null;
        target.discussCount = null;
    }
}
