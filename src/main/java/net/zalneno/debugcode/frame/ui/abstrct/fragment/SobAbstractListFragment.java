/*
 * Works as a paged pull-to-refresh list base like the plain variant, but uses a LitePal table as a
 * cache for the entity type T. Before the first loadListData call, loadCacheData reads the rows
 * matching conditions and shows them at once, dismissing the progress dialog if there are any.
 * Each successful refresh result is then written back on a background thread: the rows matching
 * conditions are deleted and the fresh page is saved. The image loader pauses while the list
 * scrolls or flings.
 */
package net.zalneno.debugcode.frame.ui.abstrct.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;

import org.litepal.crud.DataSupport;

/**
 * 列表Fragment基类
 */
@Deprecated
public abstract class SobAbstractListFragment<T extends DataSupport> extends AbsFragment
        implements AdapterView.OnItemClickListener {
    protected SwipyRefreshLayout refreshListView;
    protected ListView refreshList;
    protected BaseAdapter adapter;
    protected RelativeLayout rootLayout;
    protected boolean isRefresh = true;//是否刷新
    protected boolean isLoadCache = true;//是否缓存数据
    protected List<T> dataSource = new ArrayList<>();//列表数据源
    protected int pageIndex = 1;//当前页数码
    protected int pageSize = 20;//每页数量

    private boolean isVisibleToUser = false;
    protected boolean loaded;
    protected boolean isFirstLoadData = true;//是否第一次加载数据

    protected MaterialDialog dialog;

    /**
     * Passed unchanged to DataSupport.where and deleteAll, so it holds the where clause followed
     * by its arguments; it must be set before loadCacheData runs, and init, called earlier in
     * onCreateView, can set it.
     */
    protected String[] conditions; //缓存数据的查询条件

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Loads only once, and only after onCreateView has set the adapter.
        if (isVisibleToUser && adapter != null && !loaded) {
            dialog = ProgressDialog.show(getActivity(), true);
            loadCacheData();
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
                // A top pull resets to page 1 so backSuc replaces the list and rewrites the cache;
                // a bottom pull appends and leaves the cache alone.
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
        init();
        setAdapter(getAdapter());
        refreshList.setOnItemClickListener(this);
        // The two true flags pause image loading during both touch scrolling and flinging; loading
        // resumes when the list settles.
        refreshList.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));//是否在戳东的时候对图片加载进行控制
        if (isVisibleToUser) {
            dialog = ProgressDialog.show(getActivity(), true);
            loadCacheData();
            loadListData();
            loaded = true;
        }
        return view;
    }

    protected abstract BaseAdapter getAdapter();

    protected abstract void loadListData();

    protected abstract void init();


    /**
     * Shows cached rows at once; with an empty cache the progress dialog stays up until backSuc.
     * The cached rows are appended, and the first result (isRefresh starts true) clears them from
     * dataSource.
     */
    protected void loadCacheData() {
        List<T> cacheDataSource = DataSupport.where(conditions).find(getDataCacheClass());
        if (cacheDataSource.size() == 0) return;
        dialog.dismiss();
        dataSource.addAll(cacheDataSource);
        adapter.notifyDataSetChanged();
    }

    /**
     * Used both to read the cache and to delete from it, so it must be the table class of T, the
     * entities that backSuc saves.
     */
    protected abstract Class getDataCacheClass();

    private void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        this.refreshList.setAdapter(this.adapter);

    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows shift positions: with two headers, position 5 reaches itemClicked as 3.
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
     * Besides updating the list as in the plain variant, a refresh result replaces the cached rows
     * for the current conditions.
     */
    protected void backSuc(final List<T> resultEntity) {
        dialog.dismiss();
        refreshListView.setRefreshing(false);
        if (!isRefresh) {
            if (resultEntity.size() == 0) {
                pageIndex--;
            }
        }
        if (isRefresh) {
            dataSource.clear();
        }
        dataSource.addAll(resultEntity);
        adapter.notifyDataSetChanged();
        //新增到数据库
        if (isRefresh) {
            // The cache write runs off the main thread; locking on DataSupport.class stops the
            // delete and save of one refresh from interleaving with another refresh's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (DataSupport.class) {
                        // Delete comes before save, so the cache ends up holding only this page;
                        // an empty page leaves no cached rows for these conditions.
                        DataSupport.deleteAll(getDataCacheClass(), conditions);
                        DataSupport.saveAll(resultEntity);
                    }
                }
            }).start();
        }
    }
}
