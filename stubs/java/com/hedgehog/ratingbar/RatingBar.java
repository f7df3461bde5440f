/*
 * Replacement for the hedgehog RatingBar (com.hedgehog.ratingbar), which no registry serves: a row
 * of five stars; tapping a star sets the score to its number and tells the change listener.
 */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {
    private static final int COUNT = 5;
    private int score;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(int score);
    }

    /**
     * Only LinearLayout reads attrs: the library's own star attributes are ignored, so the row is
     * always five text stars and starts full.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView star = new TextView(context);
            star.setTextSize(24);
            final int value = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(value);
                    if (listener != null) {
                        listener.onRatingChange(value);
                    }
                }
            });
            addView(star);
        }
        setStar(COUNT);
    }

    public void setStar(int score) {
        this.score = Math.max(0, Math.min(COUNT, score));
        for (int i = 0; i < COUNT; i++) {
            ((TextView) getChildAt(i)).setText(i < this.score ? "★" : "☆");
        }
    }

    public int getScore() {
        return score;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
