/*
 * Replacement for JumpingBeans (net.frakbot.jumpingbeans), which no registry serves: three dots
 * after a TextView's text that appear one after another, until stopJumping.
 */
package net.frakbot.jumpingbeans;

import android.widget.TextView;

public class JumpingBeans {
    private static final long FRAME = 300;
    private final TextView textView;
    private final CharSequence text;
    private int dots;
    private boolean jumping = true;

    private JumpingBeans(TextView textView) {
        this.textView = textView;
        this.text = textView.getText();
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public static class Builder {
        private final TextView textView;

        Builder(TextView textView) {
            this.textView = textView;
        }

        /**
         * Does nothing here: build always adds the dots, and they appear one by one instead of
         * bouncing as the library's do.
         */
        public Builder appendJumpingDots() {
            return this;
        }

        public JumpingBeans build() {
            JumpingBeans beans = new JumpingBeans(textView);
            beans.step();
            return beans;
        }
    }

    private void step() {
        if (!jumping) {
            return;
        }
        textView.setText(text + "...".substring(0, dots));
        dots = (dots + 1) % 4;
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                step();
            }
        }, FRAME);
    }

    public void stopJumping() {
        jumping = false;
        textView.setText(text);
    }
}
