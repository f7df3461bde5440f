/*
 * Lays out a LinearLayout's visible children as a grid of equal cells, using the same measuring
 * steps as the AutoRadioGroup code. Measurement sizes every visible child freely, picks how many
 * columns of the widest child fit, and widens the cells to fill the row. It then re-measures each
 * child exactly to that cell. Layout reads the fields set during measurement to place each child.
 */
package net.zalneno.debugcode.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MultiChoiceGroup extends LinearLayout {
    /**
     * Static, so every instance shares these gaps.
     */
    private static int marginH = 10;
    private static int marginV = 10;

    private int _maxwidth = 0;
    private int _maxHeight = 0;
    private int showchildCount = 0;
    private int row = 0;
    private int column = 0;

    public MultiChoiceGroup(Context context) {
        super(context);
    }

    public MultiChoiceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = MeasureSpec.getSize(widthMeasureSpec);
        //对所有的子控件进行测量
        int childCount = this.getChildCount();
        showchildCount = 0;
        _maxwidth = 0;
        _maxHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);

            if (child.getVisibility() != View.GONE) {
                // UNSPECIFIED specs, given by passing 0, let each child report its natural width
                // and height.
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

        //保存显示宽度、高度
        this.setMeasuredDimension(max, y);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();
        int shown = 0;
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);

            if (child.getVisibility() != GONE) {
                // Positions come from the index among visible children only.
                int x = (shown % column) * (_maxwidth + marginH) + marginH;
                int y = (shown / column) * (_maxHeight + marginV) + marginV;
                shown++;

                child.layout(x, y, x + _maxwidth, y + _maxHeight);
            }
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }
}
