/*
 * Replaces the parent's height limit with AT_MOST of a very large size, so the list measures every
 * row at full height. Shifting MAX_VALUE right by 2 keeps the size within the bits a MeasureSpec
 * holds.
 */
package net.zalneno.debugcode.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 在ScrollView里展开全部行的ListView
 */
public class MeasureListView extends ListView {
    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
