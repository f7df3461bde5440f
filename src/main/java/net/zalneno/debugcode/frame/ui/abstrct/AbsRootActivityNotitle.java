/*
 * Template activity. onCreate locks portrait, sets the layout returned by getContentResId and then
 * calls init. onResume and onPause report to Baidu StatService.
 */
package net.zalneno.debugcode.frame.ui.abstrct;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.baidu.mobstat.StatService;

/**
 * 无标题栏的Activity: 设置子类的布局后调用init()
 */
public abstract class AbsRootActivityNotitle extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(getContentResId());
		// init runs after setContentView, so subclasses can look up views there.
		init();
	}

	protected abstract int getContentResId();

	protected abstract void init();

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
