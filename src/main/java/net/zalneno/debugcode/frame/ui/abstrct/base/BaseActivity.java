/*
 * Common activity shell that inflates activity_base, locks portrait orientation and sets up a
 * toolbar whose back arrow calls closeActivity, with a custom title TextView that shows the
 * activity title. The subclass layout from getContentResId is then inflated into rootLayout, and
 * initialize runs last, so subclasses can look up their content views there. Resume and pause are
 * forwarded to StatService.
 */
package net.zalneno.debugcode.frame.ui.abstrct.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import net.zalneno.debugcode.frame.R;

/***
 * 公共Activity
 */
public abstract class BaseActivity extends AppCompatActivity {

	protected LinearLayout rootLayout;


	private Toolbar toolbar;
	private TextView title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		rootLayout = (LinearLayout)findViewById(R.id.rootLayout);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationIcon(R.mipmap.titlebar_back_pressed);
		title = (TextView) findViewById(R.id.title);
		String lable = getTitle().toString();
		title.setText(lable);
		toolbar.setTitle("");
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeActivity();
			}
		});

		// Because the layout is inflated with a null parent, its root layout attributes are
		// ignored and the MATCH_PARENT params given to addView size it instead.
		rootLayout.addView(getLayoutInflater().inflate(getContentResId(),null),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

		initialize();
	}

	/***
	 * 为Toolbar的返回键增加了此方法
	 * 子类可以重载此方法，获的一个回调
	 */
	protected void closeActivity() {
		this.finish();//这里可以设置自己的覆盖动画
	}

	/***
	 * 获得内容资源id
	 * @return 内容布局资源id
	 */
	protected abstract int getContentResId();

	protected abstract void initialize();

	@Override
	protected void onResume() {
		super.onResume();
		// 提供给百度的统计
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 提供给百度的统计
		StatService.onPause(this);
	}
}
