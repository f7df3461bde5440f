/*
 * Adds a white-on-dark TextView across the top of the activity's content frame, then removes it
 * after DURATION milliseconds through a delayed task posted on the bar itself. Each show call adds
 * its own bar, so quick repeated calls overlap at the top until each one expires.
 */
package net.zalneno.debugcode.frame.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 在界面顶部显示一条提示, 2秒后自动消失
 */
public class MessageBar {
    private static final long DURATION = 2000;
    private final Activity activity;

    public MessageBar(Activity activity) {
        this.activity = activity;
    }

    public void show(int resId) {
        show(activity.getString(resId));
    }

    public void show(CharSequence message) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Returns quietly when there is no content frame or no text to show.
        if (content == null || message == null) {
            return;
        }
        final TextView bar = new TextView(activity);
        bar.setText(message);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xCC333333);
        bar.setGravity(Gravity.CENTER);
        // 12 dp of padding, which is 24 px at density 2.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        final ViewGroup parent = content;
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The delayed task removes this exact bar from the same parent, so other bars are
        // untouched.
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(bar);
            }
        }, DURATION);
    }
}
