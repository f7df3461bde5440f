/*
 * Shows one page of consume tickets for a ticket type and sort order, fetched from SobAPI with the
 * user's location and paged by the parent list fragment. The factory's arguments fix the type,
 * order and sort, and init turns them into a condition on datatype and searchorders. On refresh,
 * loadListData stamps each item with that same type and order, so the stored rows match the
 * condition. When the type is 0, each successful load also replaces the stored activity list, and
 * tapping a row opens the ticket detail for its store and ticket ids.
 */
package net.zalneno.debugcode.frame.ui.home.expense;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.entity.expense.HomeExpense;
import net.zalneno.debugcode.frame.entity.expense.HomeExpenseActive;
import net.zalneno.debugcode.frame.entity.expense.HomeExpenseItem;
import net.zalneno.debugcode.frame.ui.abstrct.fragment.SobAbstractListFragment;
import net.zalneno.debugcode.frame.ui.adapter.ExpenseAdapter;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

import org.litepal.crud.DataSupport;

public class HomeExpenseFragment extends SobAbstractListFragment<HomeExpenseItem>{
	private SobUser user;
	private int ticketType;
	private String order,sort;
	
	
	/**
	 * 按券类型和排序方式创建列表页
	 */
	public static HomeExpenseFragment getExpenseFragment(int ticketType ,String order ,String sort){
		HomeExpenseFragment fragment = new HomeExpenseFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", ticketType);
		bundle.putString("order", order);
		bundle.putString("sort", sort);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void init() {
		ticketType = getArguments().getInt("type");
		order = getArguments().getString("order");
		sort = getArguments().getString("sort");
		
		// The stored search order drops a leading "a." prefix, so "a.createtime" is matched as
		// "createtime" while "distance" stays as is; an empty order matches rows saved with an
		// empty searchorders.
		if(order.equals(""))
			conditions = new String[]{"datatype = "+ticketType+" and searchorders = '' "};
		else if(order.startsWith("a."))
			conditions = new String[]{"datatype = "+ticketType+" and searchorders = '" +order.replaceFirst("a.", "")+"'"};
		else
			conditions = new String[]{"datatype = "+ticketType+" and searchorders = '" +order+"'"};
		
		refreshListView.setBackgroundColor(getResources().getColor(R.color.white));
		// loadListData reads this user's latitude and longitude for every request.
		user = FrameApplication.getUser_2();
	}

	@Override
	protected void loadListData() {
		SobAPI.getExpenseHomeList(user.getLatitude(), user.getLongitude(), ticketType, order, sort, pageIndex, pageSize, new NormalResultCallback<HomeExpense, SobResultEntity<HomeExpense>>() {

			@Override
			public void reqBackSuccess(HomeExpense resultEntity) {
				if(ticketType==0){ // 刷新活动列表
					// The old rows are deleted before saving, so the stored activity list holds
					// only the latest response instead of piling up copies.
					DataSupport.deleteAll(HomeExpenseActive.class);
					List<HomeExpenseActive> actives = resultEntity.getConsumeTicketTypeList();
					DataSupport.saveAll(actives);
				}
				List<HomeExpenseItem> homeItems = resultEntity.getConsumeTicketList();
				// Only refreshed pages are stamped, and the stamp strips the "a." prefix the same
				// way init does so these rows satisfy its condition.
				if(isRefresh){ //下拉刷新保存数据
					for(HomeExpenseItem item:homeItems){
						item.setDataType(ticketType);
						item.setSearchOrders(order.startsWith("a.") ? order.replaceFirst("a.", "") : order);
					}
				}
				backSuc(homeItems);
			}

			@Override
			public void backFailure(String tipMsg) {
				// A failure closes the loading dialog and stops the pull-to-refresh spinner before
				// showing the server's message.
				dialog.dismiss();
				refreshListView.setRefreshing(false);
				new MessageBar(getActivity()).show(tipMsg);
			}
		});
	}

	@Override
	protected BaseAdapter getAdapter() {
		return new ExpenseAdapter(getActivity(), dataSource);
	}

	@Override
	protected Class getDataCacheClass() {
		return HomeExpenseItem.class;
	}
	
	/**
	 * 点击item ,没有判断登陆
	 */
	@Override
	protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
		super.itemClicked(parent, view, position, id);
		HomeExpenseItem expenseItem = dataSource.get(position);
		startActivity(new Intent(getActivity(), ExpenseDetailActivity.class)
		 .putExtra("storeId", expenseItem.getStoreId())
		 .putExtra("consumeTicketId", expenseItem.getConsumeTicketId()));
		
	}

}
