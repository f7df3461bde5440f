/*
 * Abstract screen base that puts a NestedScrollView inside a SwipyRefreshLayout that accepts pulls
 * from both ends, and turns each pull into paging state before it calls loadFirstPage. Subclasses
 * read pageIndex, pageSize and isRefresh inside loadFirstPage to choose the page to fetch and to
 * decide whether to append or replace.
 */
package net.zalneno.debugcode.frame.ui.abstrct;

import android.support.v4.widget.NestedScrollView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;

@SuppressWarnings("deprecation")
public abstract class SobNoTitleRefreshScrollViewActivity<T> extends
		AbsRootActivityNotitle {

	protected SwipyRefreshLayout pullToRefreshScrollView;
	protected NestedScrollView refreshNest;

	protected RelativeLayout rootLayout;
	protected boolean isRefresh = true;

	/** 列表 */

	protected BaseAdapter adapter;

	/** 当前页码 */
	protected long pageIndex = 1;

	/** 每页加载条数 */
	protected int pageSize = 20;

	/** 是否是第一次加载 */
	protected boolean isFirstLoadData = true;

	/** 初始化加载信息对话框 */
	protected MaterialDialog dialog;


	protected int getContentResId() {
		return R.layout.activity_refresh_scroll_view;
	}

	@Override
	protected void init() {
		pullToRefreshScrollView = (SwipyRefreshLayout) findViewById(R.id.refreshScrollView);
		refreshNest = (NestedScrollView) findViewById(R.id.refreshNest);

		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

		// 为列表控件设置显示模式
		pullToRefreshScrollView.setDirection(SwipyRefreshLayoutDirection.BOTH);

		// 设置下拉刷新及上拉加载至监听器
		pullToRefreshScrollView
				.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh(SwipyRefreshLayoutDirection direction) {
						// A bottom pull moves to the next page with isRefresh false, so page 3
						// becomes 4; any other pull resets to page 1 with isRefresh true.
						if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
							isFirstLoadData = false;
							pageIndex += 1;
							isRefresh = false;
							loadFirstPage();
						} else {
							isFirstLoadData = false;
							isRefresh = true;
							pageIndex = 1;
							loadFirstPage();
						}
					}
				});

		// initAnyThings runs before the first load, so the subclass fields that loadFirstPage uses
		// are already set.
		initAnyThings();

		// 加载当前页所有信息
		loadFirstPage();

		// The dialog is assigned only after loadFirstPage has been called, so dialog is still null
		// while that call runs.
		dialog = ProgressDialog.show(this, true);

	}

	/**
	 * 初始化一些其他信息需要重写此方法
	 */
	protected abstract void initAnyThings();

	/**
	 * 加载数据源方法
	 */
	protected abstract void loadFirstPage();
}
