/*
 * Two-column grid fragment that shows brand advertisements, each cell holding a cover image and a
 * view count. onInit adds a title bar above the grid and wires item clicks. Pages come from
 * BigAdListDao with the user's city id, while loadCacheList rebuilds entries from the LitePal
 * database and reattaches each entry's pictures. Tapping a cell opens AdvertiseInFoActivity with
 * that entity for a result, and updateDataSource raises the gain count of the first entry with a
 * matching brand.
 */
package net.zalneno.debugcode.frame.ui.home.bigAd;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.bigAd.BigAdListDao;
import net.zalneno.debugcode.frame.entity.BigAdContentPics;
import net.zalneno.debugcode.frame.entity.BigAdEntity;
import net.zalneno.debugcode.frame.ui.abstrct.base.grid.BaseGridFragment;
import net.zalneno.debugcode.frame.ui.home.AdvertiseInFoActivity;
import net.zalneno.debugcode.frame.util.cache.Prefer;

import org.litepal.crud.DataSupport;

public class BigAdvertiseFragment extends BaseGridFragment<BigAdEntity> implements AdapterView.OnItemClickListener {

	@Override
	protected void onInit() {
		// 标题栏
		LinearLayout titleLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.title_layout, null);
		TextView titelView = (TextView) titleLayout.findViewById(R.id.title);
		titelView.setText(getString(R.string.dapaiShow));
		// Index 0 puts the title bar ahead of any view already in rootLayout.
		this.rootLayout.addView(titleLayout, 0);

		gridView.setNumColumns(2);
		gridView.setHorizontalSpacing(5);
		gridView.setOnItemClickListener(this);
		// 控制是否读取缓存
		this.canUseCache = false;
	}

	@Override
	protected void loadCacheList() {
		// Pictures are stored in their own table, so each cached entry's list is fetched by its
		// bigadentity_id and set back before display.
		List<BigAdEntity> cacheDataSource = DataSupport.where(conditions).find(BigAdEntity.class);
		if (cacheDataSource.size() != 0) {
			for (BigAdEntity entity : cacheDataSource) {
				List<BigAdContentPics> picses = DataSupport.where(" bigadentity_id = " + entity.getId() + " ").find(BigAdContentPics.class);
				entity.setContentPics(picses);
			}
			// topLayout is hidden only when the cache returned rows.
			this.topLayout.setVisibility(View.GONE);
			this.dataSource.addAll(cacheDataSource);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes dataSource directly, the same list getView reads, so the tapped cell
		// and the entity sent always match.
		startActivityForResult(new Intent(getActivity(), AdvertiseInFoActivity.class).putExtra("bigAdvertise", dataSource.get(position)), 1);
	}

	class ViewHolder {
		@Bind(R.id.advertise_frame)
		FrameLayout layout;
		@Bind(R.id.adImage)
		ImageView adImage;
		@Bind(R.id.browse)
		TextView browse;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	protected BaseAdapter getListAdapter() {
		return new BigAdvertiseAdapter();
	}

	private class BigAdvertiseAdapter extends BaseAdapter {
		private AbsListView.LayoutParams layoutParams;

		public BigAdvertiseAdapter() {
			int width = Prefer.getInt("device_width", 0);
			// Each cell is half the stored device width wide and 1.55 times that tall. A width of
			// 1080 gives cells of 540 by 837, and with no stored width both are 0.
			layoutParams = new AbsListView.LayoutParams(width / 2, (int) ((width / 2) * 1.55));
		}

		@Override
		public int getCount() {
			return dataSource.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new cell is inflated and given its holder and size only when no recycled view is
			// offered; recycled views keep both through their tag.
			if (convertView == null) {
				convertView = getActivity().getLayoutInflater().inflate(R.layout.item_home_big_advertise_list, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
				convertView.setLayoutParams(layoutParams);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BigAdEntity entity = dataSource.get(position);
			ImageLoader.getInstance().displayImage(entity.getCoverPic(), holder.adImage, FrameApplication.getNormalOptions());
			holder.browse.setText(String.valueOf(entity.getPvNum()));
			return convertView;
		}
	}

	@Override
	protected void loadListFromNetWork() {
		// 城市id动态调整
		int cityId = FrameApplication.getUser_2().getCityId();
		BigAdListDao listDao = new BigAdListDao(cityId, pageIndex, pageSize, this, direction);
		listDao.getBigAdList();
	}

	public void updateDataSource(int brandId) {
		for (BigAdEntity entity : dataSource) {
			if (entity.getBrandId() == brandId) {
				// The loop stops at the first match, so only one entry is changed even if several
				// share the brand id.
				entity.setGainNum(entity.getGainNum() + 1);
				break;
			}
		}

	}
}
