/*
 * Base activity that locks portrait in onCreate and reports onResume and onPause to Baidu
 * StatService.
 */
package net.zalneno.debugcode.frame.ui.abstrct;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.baidu.mobstat.StatService;

/**
 * 无标题栏的公共Activity: 竖屏, 百度统计; 子类自己setContentView
 */
public abstract class RootActivityNoTitle extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set here. Subclasses call setContentView after super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
