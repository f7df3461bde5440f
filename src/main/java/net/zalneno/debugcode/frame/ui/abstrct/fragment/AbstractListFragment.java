/*
 * A base fragment for a paged list with pull-to-refresh: onCreateView inflates the layout, wires a
 * SwipyRefreshLayout that reloads page 1 when pulled from the top and asks for the next page when
 * pulled from the bottom, and installs the subclass adapter. The first load (getCacheData, then
 * loadListData behind a progress dialog) runs once, from onCreateView or from setUserVisibleHint,
 * whichever first sees the fragment visible with the adapter set. Subclasses fetch data and pass
 * each page to backSuc, which replaces or appends to dataSource according to isRefresh and keeps
 * pageIndex in step.
 */
package net.zalneno.debugcode.frame.ui.abstrct.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;

/**
 * 列表Fragment基类
 */
@Deprecated
public abstract class AbstractListFragment<T> extends AbsFragment implements AdapterView.OnItemClickListener {
    protected SwipyRefreshLayout refreshListView;
    protected ListView refreshList;
    protected BaseAdapter adapter;
    protected RelativeLayout rootLayout;
    /**
     * True when the pending load replaces the list (first load or top pull), false when it appends
     * the next page; backSuc reads it.
     */
    protected boolean isRefresh = true;//是否刷新
    protected List<T> dataSource = new ArrayList<>();//列表数据源
    /**
     * One-based; backSuc moves it back by one when an appended page comes back empty.
     */
    protected int pageIndex = 1;//当前页数码
    protected int pageSize = 20;//每页数量

    private boolean isVisibleToUser = false;
    /**
     * Set once the first load starts, so later visibility changes do not reload.
     */
    protected boolean loaded;
    protected boolean isFirstLoadData = true;//是否第一次加载数据

    protected MaterialDialog dialog;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The adapter check defers loading when the hint arrives before onCreateView; onCreateView
        // then loads using the stored isVisibleToUser.
        if (isVisibleToUser && adapter != null && !loaded) {
            dialog = ProgressDialog.show(getActivity(), true);
            getCacheData();
            loadListData();
            loaded = true;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list_view, null);
        refreshListView = (SwipyRefreshLayout) view.findViewById(R.id.refreshListView);
        refreshList = (ListView) view.findViewById(R.id.refreshList);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rootLayout);
        refreshListView.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshListView.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull restarts at page 1 and clears the list on success; any other
                // direction moves pageIndex forward and appends.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    isFirstLoadData = false;
                    isRefresh = true;
                    pageIndex = 1;
                    loadListData();
                } else {
                    isFirstLoadData = false;
                    pageIndex = pageIndex + 1;
                    isRefresh = false;
                    loadListData();
                }
            }
        });
        // When the adapter has no rows, the ListView hides itself in favour of this view.
        ImageView iv = new ImageView(getActivity());
        refreshList.setEmptyView(iv);
        // init is called before getAdapter, so anything it sets is ready when the adapter is
        // built.
        init();
        setAdapter(getAdapter());
        refreshList.setOnItemClickListener(this);
        if (isVisibleToUser) {
            dialog = ProgressDialog.show(getActivity(), true);
            getCacheData();
            loadListData();
            loaded = true;
        }
        return view;
    }

    protected abstract BaseAdapter getAdapter();

    protected abstract void loadListData();

    protected abstract void init();

    protected abstract void getCacheData();

    private void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        this.refreshList.setAdapter(this.adapter);

    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows shift positions: with one header, a tap at position 3 reaches itemClicked as
        // 2, and taps on headers are dropped.
        int headCount = refreshList.getHeaderViewsCount();
        if (position >= headCount) {
            itemClicked(parent, view, position - headCount, id);
        }
    }

    /**
     * item被点击
     */
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Relies on dialog having been shown by the first load; it is dismissed and the refresh
     * spinner stopped whatever the page holds.
     */
    protected void backSuc(List<T> resultEntity) {
        dialog.dismiss();
        refreshListView.setRefreshing(false);
        if (!isRefresh) {
            // Example: at page 3 a bottom pull sets pageIndex to 4; an empty result puts it back
            // to 3, so the next pull asks for page 4 again.
            if (resultEntity.size() == 0) {
                pageIndex--;
            }
        }
        if (isRefresh) {
            dataSource.clear();
        }
        dataSource.addAll(resultEntity);
        adapter.notifyDataSetChanged();
    }
}
