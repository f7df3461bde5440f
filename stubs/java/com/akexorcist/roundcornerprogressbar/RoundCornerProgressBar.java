/*
 * RoundCornerProgressBar of the served RoundCornerProgressBar 2.0.3 (com.akexorcist), which lacks
 * the start and end progress colours and calculateColor that GradeUI calls. This class takes the
 * library's place (the build leaves the library's own copy out) and adds those members; the rest
 * stays the library's BaseRoundCornerProgressBar and layout.
 */
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;

public class RoundCornerProgressBar extends BaseRoundCornerProgressBar {
    private Integer colorProgressStart;
    private Integer colorProgressEnd;

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int initLayout() {
        return R.layout.layout_round_corner_progress_bar;
    }

    @Override
    protected void initStyleable(Context context, AttributeSet attrs) {
    }

    @Override
    protected void initView() {
    }

    public void setColorProgressStart(int color) {
        colorProgressStart = color;
        drawAll();
    }

    public void setColorProgressEnd(int color) {
        colorProgressEnd = color;
        drawAll();
    }

    /**
     * The colour at fraction (0 to 1) of the way from start to end, channel by channel.
     */
    public static int calculateColor(int start, int end, float fraction) {
        return Color.argb(mix(Color.alpha(start), Color.alpha(end), fraction), mix(Color.red(start), Color.red(end), fraction),
                mix(Color.green(start), Color.green(end), fraction), mix(Color.blue(start), Color.blue(end), fraction));
    }

    private static int mix(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }

    @Override
    protected void drawProgress(LinearLayout layoutProgress, float max, float progress, float totalWidth, int radius,
                                int padding, int colorProgress, boolean isReverse) {
        float ratio = max <= 0 ? 0 : Math.min(1, progress / max);
        GradientDrawable drawable;
        if (colorProgressStart != null && colorProgressEnd != null) {
            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{colorProgressStart, calculateColor(colorProgressStart, colorProgressEnd, ratio)});
        } else {
            drawable = createGradientDrawable(colorProgress);
        }
        drawable.setCornerRadius(Math.max(0, radius - padding / 2));
        layoutProgress.setBackground(drawable);
        ViewGroup.LayoutParams params = layoutProgress.getLayoutParams();
        params.width = (int) ((totalWidth - padding * 2) * ratio);
        layoutProgress.setLayoutParams(params);
    }

    @Override
    protected void onViewDraw() {
    }
}
