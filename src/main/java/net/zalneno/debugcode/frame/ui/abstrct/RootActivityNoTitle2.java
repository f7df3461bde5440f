/*
 * Base activity that sets a shared root layout, locks portrait, lets the subclass build its
 * content in init and then warns once if there is no network. It also reports resume and pause to
 * Baidu StatService.
 */
package net.zalneno.debugcode.frame.ui.abstrct;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.baidu.mobstat.StatService;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.util.device.NetWork;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * RootActivity2 without the toolbar: the shared window layout, then init(); a missing network is
 * reported after init().
 */
public abstract class RootActivityNoTitle2 extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses can override getRootLayoutId. By default it returns root_no_title.
		setContentView(getRootLayoutId());
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		init();
		// A null network type is treated as offline. The check runs once per onCreate, so later
		// connectivity changes are not reported here.
		if (NetWork.getNetWorkType(this) == null) {
			new MessageBar(this).show(R.string.no_network);
		}
	}

	protected int getRootLayoutId() {
		return R.layout.root_no_title;
	}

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
