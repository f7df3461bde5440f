/*
 * Connects CollectScoreActivity's views and click handlers to its layout. bind looks up each
 * required view in source by id and casts the five that back fields into the target. It also
 * attaches debounced click listeners that forward to the target's collectScore, enterWebsite,
 * enterCall and close methods. unbind clears only those five fields and leaves the listeners on
 * the views.
 */
package net.zalneno.debugcode.frame.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class CollectScoreActivity$$ViewBinder<T extends net.zalneno.debugcode.frame.ui.CollectScoreActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted description names the field
        // and method so the failure message shows what needed the view.
        view = finder.findRequiredView(source, R.id.collectScoreBtn, "field 'collectScoreBtn' and method 'collectScore'");
        target.collectScoreBtn = (ImageView) finder.castView(view, R.id.collectScoreBtn, "field 'collectScoreBtn'");
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a quick double tap reaches collectScore only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.collectScore(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.downScoreImg, "field 'downScoreImg'");
        target.downScoreImg = (ImageView) finder.castView(view, R.id.downScoreImg, "field 'downScoreImg'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progressText'");
        target.progressText = (TextView) finder.castView(view, R.id.progress, "field 'progressText'");
        view = finder.findRequiredView(source, R.id.scores, "field 'scores'");
        target.scores = (TextView) finder.castView(view, R.id.scores, "field 'scores'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = (FrameLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
        // The website, call and close views are looked up only to receive click listeners; no
        // field holds them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.website, "method 'enterWebsite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.enterWebsite(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.call, "method 'enterCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.enterCall(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.closeBigAd, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.close(p0);
            }
        });
    }

    /**
     * Nulls the field references so the target stops holding the views; the click listeners set in
     * bind are not removed.
     */
    @Override public void unbind(T target) {
        target.collectScoreBtn = null;
        target.downScoreImg = null;
        target.progressText = null;
        target.scores = null;
        target.progressLayout = null;
    }
}
