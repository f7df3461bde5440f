/*
 * Lists the current user's tickets that have one use status, fetched from SobAPI by location and
 * paging and drawn by an inner adapter. init builds a condition on that status and the account's
 * phone number. loadListData stamps each result with the same two values, so the rows this
 * fragment produces satisfy that condition. Tapping a row opens the purchased-ticket screen and
 * passes it the whole item.
 */
package net.zalneno.debugcode.frame.ui.home.expense;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.entity.expense.MyExpense;
import net.zalneno.debugcode.frame.ui.abstrct.fragment.SobAbstractListFragment;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class MyExpenseFragment extends SobAbstractListFragment<MyExpense> {
	private SobUser user;

	/**
	 * 按使用状态创建我的券列表页
	 */
	public static MyExpenseFragment getInstance(int useStatus) {
		MyExpenseFragment fragment = new MyExpenseFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("useStatus", useStatus);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void init() {
		user = FrameApplication.getUser_2();
		// The status and phone are joined into the condition, so status 1 and phone P give "status
		// = 1 and account = 'P'".
		conditions = new String[] { "status = "
				+ getArguments().getInt("useStatus") + " and account = '"
				+ user.getMobilePhone() + "'" };

		refreshListView.setBackgroundColor(getResources().getColor(
				R.color.white));
	}

	@Override
	protected void loadListData() {
		isLoadCache = false;
		SobAPI.getMyExpenseList(user.getLatitude(), user.getLongitude(),
				getArguments().getInt("useStatus"), pageIndex, pageSize,
				new NormalResultCallback<List<MyExpense>, SobResultEntity<List<MyExpense>>>() {

					@Override
					public void reqBackSuccess(
							List<MyExpense> resultEntity) {
						// Account and status are set on each item to the same values init used, so
						// the items match its condition.
						for (MyExpense myExpense : resultEntity) {
							myExpense.setAccount(user.getMobilePhone());
							myExpense.setStatus(getArguments().getInt(
									"useStatus"));
						}
						backSuc(resultEntity);
					}

					@Override
					public void backFailure(String tipMsg) {
						// A failure only stops the spinner and closes the dialog; unlike the home
						// list, no message is shown.
						refreshListView.setRefreshing(false);
						dialog.dismiss();
					}
				});

	}

	@Override
	protected BaseAdapter getAdapter() {
		return new MyExpenseAdapter();
	}

	@Override
	protected Class getDataCacheClass() {
		return MyExpense.class;
	}

	/**
	 * Rows are read straight from dataSource by position, and itemClicked does the same instead of
	 * calling getItem.
	 */
	class MyExpenseAdapter extends BaseAdapter {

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
			// A new row is inflated only when no recycled view is given, and its child views are
			// looked up once and kept in a ViewHolder tag for reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_home_expense_list_new, null);
				holder = new ViewHolder();
				holder.distance = (TextView) convertView
						.findViewById(R.id.distance);
				holder.discount = (TextView) convertView
						.findViewById(R.id.discount);
				holder.discountDes = (TextView) convertView
						.findViewById(R.id.discountDes);
				holder.newsDigest = (TextView) convertView
						.findViewById(R.id.newsDigest);
				holder.storeThumbnail = (ImageView) convertView
						.findViewById(R.id.storeThumbnail);
				holder.ticketTitle = (TextView) convertView
						.findViewById(R.id.ticketTitle);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
			// 赋值
			MyExpense expense = dataSource.get(position);
			holder.ticketTitle.setText(expense.getConsumeTicketName());
			holder.discount.setText(expense.getFaceValue());
			// Every "%s" in the description is removed, so "save %s now" shows as "save  now".
			holder.discountDes.setText(expense.getDescript().replace("%s", ""));
			holder.distance.setText(expense.getDistance().trim());
			// The expiry days get the suffix 天, so 5 shows as "5天".
			holder.newsDigest.setText(expense.getExpireDays() + "天");
			ImageLoader.getInstance().displayImage(expense.getMainImage(),
					holder.storeThumbnail, FrameApplication.getNormalOptions());
			return convertView;
		}

		class ViewHolder {
			ImageView storeThumbnail;
			TextView ticketTitle, discountDes, distance, discount, newsDigest;
		}
	}

	@Override
	protected void itemClicked(AdapterView<?> parent, View view, int position,
			long id) {
		super.itemClicked(parent, view, position, id);
		// The item goes as a single intent extra, so MyExpense must be Serializable or Parcelable
		// for this putExtra call to compile.
		startActivity(new Intent(getActivity(), AlreadyBuyExpenseInFo.class)
				.putExtra("ticket", dataSource.get(position)));
	}
}
