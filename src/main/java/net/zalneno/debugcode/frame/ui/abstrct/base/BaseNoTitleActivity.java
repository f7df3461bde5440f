/*
 * Base activity that sets a shared layout, locks portrait, adds the subclass's content view into
 * rootLayout and then calls initialize. It also reports resume and pause to Baidu StatService.
 */
package net.zalneno.debugcode.frame.ui.abstrct.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;

import net.zalneno.debugcode.frame.R;

/***
 * 无标题栏的公共Activity: 子类的内容布局放进 rootLayout
 */
public abstract class BaseNoTitleActivity extends AppCompatActivity {

	protected LinearLayout rootLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_no_title);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		// The view is inflated with a null parent, which drops its root layout attributes. The
		// MATCH_PARENT params given here take their place.
		rootLayout.addView(getLayoutInflater().inflate(getContentResId(), null), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Runs after the content is attached, so initialize can find the subclass's views.
		initialize();
	}

	/***
	 * 获得内容资源id
	 */
	protected abstract int getContentResId();

	protected abstract void initialize();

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
