/*
 * Ignores all touches by returning false from both touch handlers. Pages change only through code
 * such as setCurrentItem, and touches still reach the child views.
 */
package net.zalneno.debugcode.frame.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能手指滑动的ViewPager, 只由代码(按钮)切换页面
 */
public class NoScollViewPager extends ViewPager {
    public NoScollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
