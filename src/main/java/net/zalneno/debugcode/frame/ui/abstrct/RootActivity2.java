/*
 * Base activity that sets the layout from getRootLayoutId, locks portrait orientation and turns
 * the toolbar into a back bar whose arrow calls closeActivity. The activity title is copied into a
 * separate title TextView, and the toolbar's own title is blanked. The subclass's init then runs,
 * and only after it does the activity show a no-network MessageBar when needed. Resume and pause
 * are forwarded to Baidu StatService.
 */
package net.zalneno.debugcode.frame.ui.abstrct;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.util.device.NetWork;
import net.zalneno.debugcode.frame.view.MessageBar;

public abstract class RootActivity2 extends AppCompatActivity {

	protected TextView title;

	private Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any layout returned by getRootLayoutId must contain views with the ids toolbar, rootView
		// and title, or the lookups below return null and the calls on them fail.
		setContentView(getRootLayoutId());

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// 绑定toolbar
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// getSupportActionBar is non-null only after setSupportActionBar; the built-in title is
		// hidden so that only the title TextView shows a title.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationIcon(R.mipmap.titlebar_back_pressed);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeActivity();
			}
		});

		LinearLayout layout = (LinearLayout) findViewById(R.id.rootView);
		title = (TextView) findViewById(R.id.title);

		// 动态设置标题属性
		String lable = getTitle().toString();
		title.setText(lable);
		toolbar.setTitle("");

		// 初始化
		init();

		if (NetWork.getNetWorkType(this) == null) {
			new MessageBar(this).show(R.string.no_network);
		}

	}

	/***
	 * 为Toolbar的返回键增加了此方法
	 * 子类可以重载此方法，获的一个回调
	 */
	protected void closeActivity() {
		this.finish();//这里可以设置自己的覆盖动画
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		createMenu(menu);
		// Returning true keeps the menu enabled even when createMenu adds no items.
		return true;
	}

	/***
	 * 返回布局id
	 * @return 布局id
	 */
	protected int getRootLayoutId() {
		return R.layout.root;
	}

	/***
	 * 子类需要重写此方法来控制Activity中那些获得点击事件
	 */
	protected void createMenu(@SuppressWarnings("unused") Menu menu) {
	}

	/***
	 * 子类需要实现此方法来初始化
	 */
	protected abstract void init();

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
