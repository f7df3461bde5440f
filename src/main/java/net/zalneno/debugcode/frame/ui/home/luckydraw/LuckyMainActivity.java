/*
 * Hosts one RedPacketFragment in a NoScollViewPager. When a launched screen returns result code 1,
 * it marks the matching HappyGrab entry in that fragment's data as grabbed today.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.content.Intent;
import android.support.v4.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.happyGrab.HappyGrab;
import net.zalneno.debugcode.frame.ui.abstrct.base.BaseActivity;
import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;
import net.zalneno.debugcode.frame.view.viewpager.NoScollViewPager;

public class LuckyMainActivity extends BaseActivity {
	@Bind(R.id.winedPager) NoScollViewPager pager;
	private List<Fragment> fragments = new ArrayList<>();
	private RedPacketFragment redPacketFragment;

	@Override protected int getContentResId() {
		return R.layout.fragment_deep;
	}

	@Override protected void initialize() {
		ButterKnife.bind(this);

		fragments.add(redPacketFragment = new RedPacketFragment());

		// The offscreen limit equals the page count, so every page stays attached.
		pager.setOffscreenPageLimit(fragments.size());
		pager.setAdapter(new FMViewPagerAdapter(getSupportFragmentManager(), fragments));
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1) {
			// Entries are matched by ad id, which is 0 when the extra is missing; the loop stops
			// at the first match, so at most one entry changes.
			long adId = data.getLongExtra("adId", 0);
			for (HappyGrab g : redPacketFragment.getDataSource()) {
				if (g.getAdid() == adId) {
					g.setTodayGrabed(true);
					break;
				}
			}
		}
	}
}
