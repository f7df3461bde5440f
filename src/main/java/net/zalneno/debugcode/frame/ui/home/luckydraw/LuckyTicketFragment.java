/*
 * Lists lucky-draw items of one category in an adapter view, loads pages through
 * LuckyTicketListDao and opens LotteryActivity for a tapped item. The category is the type
 * argument written by getInstance and read again both when loading and when clicking, so instances
 * must be made through getInstance. Rows reuse recycled views through a ButterKnife holder.
 */
package net.zalneno.debugcode.frame.ui.home.luckydraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.dao.luckyDraw.LuckyTicketListDao;
import net.zalneno.debugcode.frame.entity.luckyDraw.LuckyDrawItem;
import net.zalneno.debugcode.frame.ui.abstrct.base.list.BaseListFragment;

public class LuckyTicketFragment extends BaseListFragment<LuckyDrawItem> {

	public static LuckyTicketFragment getInstance(int type){
		LuckyTicketFragment fragment = new LuckyTicketFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type",type);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override protected void onInit() {

	}

	@Override protected BaseAdapter getListAdapter() {
		return new LuckyDrawListAdapter();
	}

	@Override protected void loadListFromNetWork() {
		// pageIndex and pageSize come from the base class, and the type is read from the arguments
		// on every load, so this needs the bundle set by getInstance.
		LuckyTicketListDao grabListDao = new LuckyTicketListDao(pageIndex, pageSize,
				getArguments().getInt("type"),
				this);
		grabListDao.loadLuckyTicketList();

	}

	public class LuckyDrawListAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			return  dataSource.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			ViewHolder holder = null;
			// A row is inflated only when there is no view to recycle, and its holder is stored as
			// the tag; recycled rows get the holder back, so views are looked up once per row
			// view.
			if (convertView == null)
			{
				convertView = getActivity().getLayoutInflater().inflate(R.layout.item_lottery_list,
						null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			// getCount returns dataSource.size(), so each position passed here indexes dataSource
			// directly.
			LuckyDrawItem drawItem = dataSource.get(position);
			holder.lotteryTitle.setText(drawItem.getTitle());
			ImageLoader.getInstance().displayImage(drawItem.getImage(),holder.lotteryImage, FrameApplication.getBannerOptions());

			return convertView;

		}


		/**
		 * The constructor binds both fields through ButterKnife, so item_lottery_list must contain
		 * both ids.
		 */
		class ViewHolder{
			@Bind(R.id.lotteryImage)ImageView lotteryImage;
			@Bind(R.id.lotteryTitle)TextView lotteryTitle;
			ViewHolder(View view){
				ButterKnife.bind(this,view);
			}

		}
	}

	@Override protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
		super.itemClicked(parent, view, position, id);
		LuckyDrawItem itemData = dataSource.get(position);
		Intent intent = new Intent(getActivity(),LotteryActivity.class);
		intent.putExtra(LotteryActivity.EXTRA_LOTTERY_ID,itemData.getRedPacketId());
		// The type argument is forwarded as the lottery category, so LotteryActivity gets the same
		// code that loaded this list.
		intent.putExtra(LotteryActivity.EXTRA_LOTTERY_CATEGORY,getArguments().getInt("type"));
		startActivity(intent);


	}
}
