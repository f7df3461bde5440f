/*
 * Connects AdvertiseInFoActivity's view fields and click handlers to its inflated layout in the
 * ButterKnife style. bind looks up each id through the Finder as a required view, casts it to the
 * field's type and assigns it to the target. For clickable ids it attaches a
 * DebouncingOnClickListener that forwards to the matching activity method. unbind clears the same
 * nine view fields, while the click listeners stay attached to the views. bind must run after the
 * layout is set, since a missing id makes the required lookup fail.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.zalneno.debugcode.frame.R;

public class AdvertiseInFoActivity$$ViewBinder<T extends AdvertiseInFoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // A single View variable is reused for every lookup; each assignment replaces it before
        // that view's listener is attached.
        View view;
        // The description string names the field or method in the error raised if the id is
        // missing or the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.adPager, "field 'adPager'");
        target.adPager = (ViewPager) finder.castView(view, R.id.adPager, "field 'adPager'");
        view = (View) finder.findRequiredView(source, R.id.supportNum, "field 'supportNum'");
        target.supportNum = (TextView) finder.castView(view, R.id.supportNum, "field 'supportNum'");
        // website is both a field and a click target, so the same view receives the field
        // assignment and a listener that calls enterWebsite.
        view = (View) finder.findRequiredView(source, R.id.website, "field 'website' and method 'enterWebsite'");
        target.website = (ImageView) finder.castView(view, R.id.website, "field 'website'");
        // The debouncing listener ignores clicks that follow a handled one too quickly, so rapid
        // repeat taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.enterWebsite(view);
            }

        });
        // call follows the same pattern as website: it is assigned as a field and gets a listener
        // that calls enterCall.
        view = (View) finder.findRequiredView(source, R.id.call, "field 'call' and method 'enterCall'");
        target.call = (ImageView) finder.castView(view, R.id.call, "field 'call'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.enterCall(view);
            }

        });

        view = (View) finder.findRequiredView(source, R.id.shitsNum, "field 'shitsNum'");
        target.shitsNum = (TextView) finder.castView(view, R.id.shitsNum, "field 'shitsNum'");
        view = (View) finder.findRequiredView(source, R.id.collectScoreIcon, "field 'collectScoreIcon'");
        target.collectScoreIcon = (ImageView) finder.castView(view, R.id.collectScoreIcon, "field 'collectScoreIcon'");
        view = (View) finder.findRequiredView(source, R.id.slidLayout, "field 'slidLayout'");
        target.slidLayout = (FrameLayout) finder.castView(view, R.id.slidLayout, "field 'slidLayout'");
        view = (View) finder.findRequiredView(source, R.id.onceJf, "field 'onceJf'");
        target.onceJf = (TextView) finder.castView(view, R.id.onceJf, "field 'onceJf'");
        view = (View) finder.findRequiredView(source, R.id.adGuideGroup, "field 'adGuideGroup'");
        target.adGuideGroup = (RadioGroup) finder.castView(view, R.id.adGuideGroup, "field 'adGuideGroup'");
        // supportLayout, shitsLayout and closeBigAd have no field, only a listener, so unbind has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.supportLayout, "method 'support'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.support(view);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.shitsLayout, "method 'shits'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shits(view);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.closeBigAd, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close(view);
            }

        });
    }

    /**
     * Only the fields are nulled; the anonymous listeners set in bind still capture the target
     * until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.adPager = null;
        target.supportNum = null;
        target.website = null;
        target.call = null;
        target.shitsNum = null;
        target.collectScoreIcon = null;
        target.slidLayout = null;
        target.onceJf = null;
        target.adGuideGroup = null;
    }
}
