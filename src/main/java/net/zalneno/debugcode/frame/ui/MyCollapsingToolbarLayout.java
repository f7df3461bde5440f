/*
 * The design library calls setScrimsShown when collapsing crosses the scrim threshold. This
 * override calls the superclass first and then passes the shown flag to the listener. Only the
 * two-argument constructor exists, which is the one used when the view is inflated from XML.
 */
package net.zalneno.debugcode.frame.ui;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

/**
 * 折叠标题栏: 遮罩显示或隐藏时通知 ScrimTriggle
 */
public class MyCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private ScrimTriggle scrimTriggle;

    public interface ScrimTriggle {
        void onScrim(boolean flag);
    }

    public MyCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrimTriggle(ScrimTriggle scrimTriggle) {
        this.scrimTriggle = scrimTriggle;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        // With no listener set, changes are dropped, so changes that happen before setScrimTriggle
        // go unreported.
        if (scrimTriggle != null) {
            scrimTriggle.onScrim(shown);
        }
    }
}
