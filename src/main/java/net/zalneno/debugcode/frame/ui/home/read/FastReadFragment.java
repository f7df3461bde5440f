/*
 * Shows one category of news as a list on top of BaseListFragment, which provides dataSource,
 * adapter, pageIndex, pageSize and the conditions array this class fills. newReadFragment puts the
 * category number into the arguments. onInit turns it into a newsTypeId condition, and network
 * loading sends it to NewsListDao with the user's province, city and area. Rows show image, title,
 * time and counts, and a tap opens the detail screen for that item.
 */
package net.zalneno.debugcode.frame.ui.home.read;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.NewsListDao;
import net.zalneno.debugcode.frame.entity.News;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseListFragment;
import net.zalneno.debugcode.frame.ui.home.NewsContentActivity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.device.DensityUtil;

/**
 * The type Fast read fragment.
 */
public class FastReadFragment extends BaseListFragment<News> {


	/**
	 * New read fragment fast read fragment.
	 *
	 * @param newsType the news type
	 * @return the fast read fragment
	 */
	public static FastReadFragment newReadFragment(int newsType) {
		FastReadFragment fragment = new FastReadFragment();
		Bundle args = new Bundle();
		// Arguments survive fragment recreation, so onInit and loadListFromNetWork read the type
		// back from the Bundle instead of a field.
		args.putInt("newsType", newsType);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * These two accessors let DeepReadMainFragment.updateNewsInfo change counts inside the list
	 * and then redraw it.
	 */
	public List<News> getDataSource() {
		return dataSource;
	}

	public BaseAdapter getNewsAdapter() {
		return adapter;
	}

	@Override
	protected void onInit() {
		// Example: type 3 gives the single condition "newsTypeId = 3".
		conditions = new String[]{"newsTypeId = " + getArguments().getInt("newsType")};
	}

	@Override
	protected BaseAdapter getListAdapter() {
		return new MyWinedListAdapter();
	}

	@Override
	protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
		News news = dataSource.get(position);
		Intent intent = new Intent(getActivity(), NewsContentActivity.class);
		// The whole News object goes into the "news" extra, so News must be Parcelable or
		// Serializable for putExtra to accept it.
		intent.putExtra("news", news);
		startActivityForResult(intent, 2);
	}

	@Override
	protected void loadListFromNetWork() {
		SobUser user = FrameApplication.getUser_2();
		int newsType = getArguments().getInt("newsType");
		// Type 3 needs the user's area. An area id of 0 reports a failure message through backFai
		// and makes no request.
		if (newsType == 3 && user.getAreaId() == 0) {
			backFai("定位失败");
		} else {
			// The request carries the current pageIndex and pageSize, and the DAO receives this
			// fragment itself.
			NewsListDao listDao = new NewsListDao(user.getProvinceId(), user.getCityId(), user.getAreaId(), pageIndex, pageSize, newsType, this);
			listDao.loadNewsList();
		}
	}


	private class MyWinedListAdapter extends BaseAdapter {

		/**
		 * The Layout params.
		 */
		LinearLayout.LayoutParams layoutParams;

		/**
		 * Instantiates a new My wined list adapter.
		 */
		public MyWinedListAdapter() {
			// The image size is worked out once per adapter: width is the stored device width
			// minus 20dp, and height is half of that. Example: with a width of 1080 and dp2px(20)
			// returning 60, the box is 1020 by 510.
			int width = Prefer.getInt("device_width", 0);
			layoutParams = new LinearLayout.LayoutParams(width - DensityUtil.dp2px(getActivity(), 20), (width - DensityUtil.dp2px(getActivity(), 20)) / 2);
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Only a newly inflated row gets a new holder and the image size. A recycled row takes
			// both back from its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_deep_read_list, null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
				viewHolder.newsImage.setLayoutParams(layoutParams);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			News news = dataSource.get(position);
			ImageLoader.getInstance().displayImage(news.getNewsImage(), viewHolder.newsImage, FrameApplication.getBannerOptions());
			viewHolder.newsTitle.setText(news.getNewsName());
			// times must be a decimal number string, or parseLong throws NumberFormatException.
			// The parsed value is then formatted by Util.getHourMin.
			viewHolder.time.setText(Util.getHourMin(Long.parseLong(news.getTimes())));
			// The counts are read on every draw, so changes made through getDataSource show up
			// after notifyDataSetChanged.
			viewHolder.browseCount.setText(getString(R.string.news_pv_num, String.valueOf(news.getReadTotal())));
			viewHolder.discussCount.setText(getString(R.string.news_discuss_num, String.valueOf(news.getCommentTotal())));

			return convertView;
		}

	}

	/**
	 * The type View holder.
	 */
	class ViewHolder {
		/**
		 * The News image.
		 */
		@Bind(R.id.newsImage)
		ImageView newsImage;
		/**
		 * The News title.
		 */
		@Bind(R.id.newsTitle)
		TextView newsTitle;
		/**
		 * The Time.
		 */
		@Bind(R.id.time)
		TextView time;
		/**
		 * The Browse count.
		 */
		@Bind(R.id.browseCount)
		TextView browseCount;
		/**
		 * The Discuss count.
		 */
		@Bind(R.id.discussCount)
		TextView discussCount;

		/**
		 * Instantiates a new View holder.
		 *
		 * @param convertView the convert view
		 */
		ViewHolder(View convertView) {
			// Fills the annotated fields from this row's view. The holder is reused whenever the
			// row is recycled.
			ButterKnife.bind(this, convertView);
		}
	}

}
