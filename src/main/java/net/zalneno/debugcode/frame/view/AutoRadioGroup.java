/*
 * Arranges the visible children of a RadioGroup in a grid of equal cells with 10-pixel gaps.
 * onMeasure finds the widest and tallest child, derives the column count and cell size from the
 * given width, and re-measures every child to that cell. onLayout then places children from the
 * column, _maxwidth and _maxHeight fields, so it relies on a measure pass having filled them.
 */
package net.zalneno.debugcode.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

public class AutoRadioGroup extends RadioGroup {
    /**
     * These margins are static, so they are shared by every instance.
     */
    private static int marginH = 10;
    private static int marginV = 10;

    private int _maxwidth = 0;
    private int _maxHeight = 0;
    private int showchildCount = 0;
    private int row = 0;
    private int column = 0;

    public AutoRadioGroup(Context context) {
        super(context);
    }

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = MeasureSpec.getSize(widthMeasureSpec);
        Log.e("max", "" + max);
        //对所有的子控件进行测量
        int childCount = this.getChildCount();
        showchildCount = 0;
        _maxwidth = 0;
        _maxHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);

            if (child.getVisibility() != View.GONE) {
                // Passing 0 for both specs means UNSPECIFIED, so each child reports its natural
                // size regardless of this group's width.
                child.measure(0, 0);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();

                if (w > _maxwidth) {
                    _maxwidth = w;
                }

                if (h > _maxHeight) {
                    _maxHeight = h;
                }
                showchildCount++;
            }
        }
        //计算列数
        column = Math.max(1, (max - marginH) / (_maxwidth + marginH));

        //计算子控件实际宽度
        _maxwidth = Math.max(0, ((max - marginH) / column) - marginH);

        //再次指定子控件实际大小进行测量
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(_maxwidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(_maxHeight, MeasureSpec.EXACTLY));
        }

        //计算行数
        row = ((showchildCount - 1) / column) + 1;
        //定义自己的高度
        int y = row * (_maxHeight + marginV) + marginV;
        Log.e("max", "row:" + row + " column:" + column + " maxwidth:" + _maxwidth + " maxheight:" + _maxHeight + " y:" + y);

        //保存显示宽度、高度
        this.setMeasuredDimension(max, y);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        int index = 0;
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);

            if (child.getVisibility() != GONE) {
                // With 6 columns, visible index 7 lands at x = 118 + 10 and y = h + 10 + 10.
                int x = (index % column) * (_maxwidth + marginH) + marginH;
                int y = (index / column) * (_maxHeight + marginV) + marginV;
                index++;

                child.layout(x, y, x + _maxwidth, y + _maxHeight);
            }
        }
    }
}
