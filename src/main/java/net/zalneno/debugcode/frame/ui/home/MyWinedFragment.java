/*
 * One page of the gift list, with paging and refresh inherited from AbstractListFragment.
 * newInstance stores a status in the arguments, and loadListData requests that status's gifts from
 * SobAPI with the inherited pageIndex and pageSize. On success it pushes the three totals to
 * MyWinedActivity and hands the gifts to backSuc. An inner adapter draws rows from dataSource, and
 * tapping an unused gift opens WinedInfoActivity for a result.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.MineWined;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.fragment.AbstractListFragment;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class MyWinedFragment extends AbstractListFragment<MineWined.Gift> {
	/**
	 * 未使用
	 */
	public static final int ACTIVE_NO_USE = 0;
	/**
	 * 已使用
	 */
	public static final int ACTIVE_ALREAD_USE = 1;
	/**
	 * 已过期
	 */
	public static final int ACTIVE_ALREAD_LATE = 2;

	@Override
	protected void init() {

	}

	@Override
	protected BaseAdapter getAdapter() {
		return new MyWinedListAdapter();
	}

	@Override
	protected void loadListData() {
		Bundle arg = getArguments();
		// The fragment must be created through newInstance, which stores "status"; the value, 0 to
		// 2, also matches the page index.
		int type = arg.getInt("status");
		SobAPI.mineGiftList(type, pageIndex, pageSize, new NormalResultCallback<MineWined, SobResultEntity<MineWined>>() {
			@Override
			public void reqBackSuccess(MineWined resultEntity) {
				// getActivity returns null once the fragment is detached, and the response can
				// arrive after that, so the check comes before the activity is used.
				MyWinedActivity winedActivity = (MyWinedActivity) getActivity();
				if(winedActivity != null){
					// Activity.isDestroyed exists only from API 17, so older devices fall back to
					// isFinishing.
					if (Build.VERSION.SDK_INT>=17) {
						if(!winedActivity.isDestroyed()){
							winedActivity.setWinedNum(resultEntity.getUnUseTotal(), resultEntity.getUseTotal(), resultEntity.getExpireTotal());
							List<MineWined.Gift> gifts = resultEntity.getAwardList();
							backSuc(gifts);
						}
					} else {
						if(!winedActivity.isFinishing()){
							winedActivity.setWinedNum(resultEntity.getUnUseTotal(), resultEntity.getUseTotal(), resultEntity.getExpireTotal());
							List<MineWined.Gift> gifts = resultEntity.getAwardList();
							backSuc(gifts);
						}
					}
				}
			}

			@Override
			public void backFailure(String tipMsg) {
				// On failure only the refresh indicator and the inherited dialog are cleared; the
				// list and the totals keep their previous content.
				refreshListView.setRefreshing(false);
				dialog.dismiss();
			}
		});
	}

	@Override
	protected void getCacheData() {

	}

	@Override
	protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
		// Only unused gifts (status 0) open the detail screen; used or expired ones ignore taps.
		MineWined.Gift gift = dataSource.get(position);
		if(gift.getStatus() == ACTIVE_NO_USE){
			Intent intent = new Intent(getActivity(),WinedInfoActivity.class);
			// putExtra with a gift compiles only because MineWined.Gift is Serializable or
			// Parcelable.
			intent.putExtra("gift",gift);
			startActivityForResult(intent,1);
		}
	}

	public static MyWinedFragment newInstance(int type){
		MyWinedFragment fragment = new MyWinedFragment();
		Bundle arg = new Bundle();
		arg.putInt("status",type);
		fragment.setArguments(arg);
		return fragment;
	}

	public void reLoadListData() {
		// Restarting at page 1 also refreshes the tab totals, since every successful load calls
		// setWinedNum.
		pageIndex = 1;
		loadListData();
	}

	private class MyWinedListAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			// getView and itemClicked both read dataSource directly by position, the list that
			// backSuc fills.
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
			ViewHolder viewHolder;
			// Rows are recycled: a row is inflated and its ViewHolder stored as the tag only when
			// convertView is null. Otherwise the holder is read back from the tag.
			if(convertView == null){
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_my_wined_list,null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// Any status other than ACTIVE_NO_USE, that is 1 or 2, gets the can-not-use top image.
			// Every field is set on each call, so a recycled row shows no data from its previous
			// gift.
			MineWined.Gift gift = dataSource.get(position);
			//判断是否可用
			viewHolder.topBg.setImageResource(gift.getStatus() != ACTIVE_NO_USE ? R.mipmap.wined_item_top_can_not_use : R.mipmap.wined_item_top);
			viewHolder.giftName.setText(gift.getGoodsName());
			viewHolder.giftType.setText(gift.getRockGoodsTypeName());
			// youxiaoqi is a format string that takes the start and end times as its two
			// arguments.
			viewHolder.date.setText(getString(R.string.youxiaoqi,gift.getStartTime(),gift.getEndTime()));

			return convertView;
		}
	}

	class ViewHolder{
		@Bind(R.id.topBg)
		ImageView topBg;
		@Bind(R.id.giftName)
		TextView giftName;
		@Bind(R.id.giftType)
		TextView giftType;
		@Bind(R.id.date)
		TextView date;

		/**
		 * Binding here fills all four fields once for each inflated row.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
