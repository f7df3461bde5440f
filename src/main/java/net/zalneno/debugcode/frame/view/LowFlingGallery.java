/*
 * Caps the horizontal fling speed at 600 px/s in either direction, keeping its sign, before
 * Gallery handles it: -1500 becomes -600, while 300 stays 300.
 */
package net.zalneno.debugcode.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 一次滑动只翻一页的Gallery
 */
public class LowFlingGallery extends Gallery {
    public LowFlingGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, Math.signum(velocityX) * Math.min(Math.abs(velocityX), 600), velocityY);
    }
}
