/*
 * Fragment version of the grid base, which loads only once its views exist and the fragment is
 * visible to the user, tracked through isVisibleToUser and loaded. setUserVisibleHint starts a
 * load only if the views are ready and no load has run yet. initialize starts one every time the
 * view is built while the fragment is marked visible. Each load shows the overlay spinner, reads
 * cached rows and calls loadListFromNetWork. Responses arrive through NetWorkCallBack in backSuc
 * or backFai, which page, merge, cache and update the overlay with the same rules as
 * BaseGridActivity.
 */
package net.zalneno.debugcode.frame.ui.abstrct.base.grid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.ItemModel;
import net.zalneno.debugcode.frame.ui.abstrct.fragment.AbsFragment;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;

import org.litepal.crud.DataSupport;

/***
 * 公共的GridView但是Fragment
 *
 * @param <T> T必须是有{@link ItemModel}对象类型
 */
public abstract class BaseGridFragment<T extends ItemModel> extends AbsFragment
        implements
        NetWorkCallBack<List<T>>,
        AdapterView.OnItemClickListener {

    protected LinearLayout rootLayout;

    /***
     * 适配器
     */
    protected BaseAdapter adapter;

    /***
     * 为了实现下拉刷新、上拉加载更多需要使用此布局
     */
    protected SwipyRefreshLayout sr;

    /***
     * 列表的主要布局
     */
    protected GridView gridView;
    /***
     * 顶部父布局 主要控制数据为空的时候布局显示
     */
    protected FrameLayout topLayout;
    /***
     * 数据为空的时候的提示信息提示信息Layout
     */
    protected LinearLayout tipsLayout;
    /***
     * 数据为空的时候的提示信息
     */
    protected TextView emptyTv;
    /***
     * 等待较少的bar 系统框架库的
     */
    protected ProgressBar refreshBar;

    /***
     * 判断当前Fragment是否已经显示给用户并且加载数据了
     */
    protected boolean loaded;
    protected String[] conditions;
    protected int pageIndex = 1;
    protected int pageSize = 20;
    /***
     * T必须是缓存过的泛型
     */
    protected List<T> dataSource = new ArrayList<>();
    /**
     * Remembered because the visibility hint can arrive before onCreateView; initialize reads it
     * to decide whether to load.
     */
    private boolean isVisibleToUser = false;

    protected SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    /***
     * 是否需要处理数据缓存
     */
    protected boolean canUseCache = true;
    /***
     * 是否需要处理数据为空的时候需要显示图标
     */
    protected boolean canShowEmptyView = true;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // adapter is assigned inside initialize, so a non-null adapter means the views exist. A
        // hint that arrives before the view skips this block and leaves the load to initialize.
        if (isVisibleToUser && adapter != null && !loaded) {
            topLayout.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            refreshBar.setVisibility(View.VISIBLE);
            // 加载缓存数据
            loadCacheList();
            // 加载当前页所有信息
            loadListFromNetWork();
            loaded = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent drops the root layout attributes of widget_grid; initialize
        // then runs before the view is returned, so every field is set by then.
        View view = inflater.inflate(R.layout.widget_grid, null);
        initialize(view);
        return view;
    }

    public void initialize(View view) {
        sr = (SwipyRefreshLayout) view.findViewById(R.id.sr);
        rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
        gridView = (GridView) view.findViewById(R.id.gridView);
        topLayout = (FrameLayout) view.findViewById(R.id.topLayout);
        tipsLayout = (LinearLayout) view.findViewById(R.id.tipsLayout);
        emptyTv = (TextView) view.findViewById(R.id.emptyText);
        refreshBar = (ProgressBar) view.findViewById(R.id.refreshBar);

        // GridView列表项点击事件
        gridView.setOnItemClickListener(this);

        // 设置下拉刷新及上拉加载监听器
        sr.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                BaseGridFragment.this.direction = direction;
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                } else {
                    pageIndex += 1;
                }
                loadListFromNetWork();
            }
        });

        // 点击提示信息重新加载第一页
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshBar.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.GONE);
                direction = SwipyRefreshLayoutDirection.TOP;
                pageIndex = 1;
                loadListFromNetWork();
            }
        });

        // 互联网程序的一个基本原则就是，加载任何数据都需要有一个加载中......状态
        gridView.setAdapter(adapter = getListAdapter());

        // When a load already ran, dataSource still holds its rows in this fragment instance, so
        // the overlay reflects them right away; otherwise the spinner is shown until data arrives.
        if (loaded) {
            checkDataSource(getString(R.string.no_data));
        } else {
            topLayout.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            refreshBar.setVisibility(View.VISIBLE);
        }
        onInit();
        // This path runs even when loaded is already true. The list is cleared and reset to a TOP
        // load of page 1 so that cached and fresh rows replace the old ones and are not added
        // after them.
        if (isVisibleToUser) {

            topLayout.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            refreshBar.setVisibility(View.VISIBLE);

            dataSource.clear();
            direction = SwipyRefreshLayoutDirection.TOP;
            pageIndex = 1;
            // 加载缓存数据
            loadCacheList();
            // 加载当前页所有信息
            loadListFromNetWork();
            loaded = true;
        }
    }

    /**
     * 加载缓存中的数据
     */
    protected void loadCacheList() {
        // 是否需要加载缓存中的数据
        // 基本上在网络差的情况下可以使用本地缓存
        if (canUseCache) {
            // 加载本地缓存数据
            Class<T> tCls = (Class<T>) ((ParameterizedType) getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[0];
            // The item class comes from the direct generic superclass, so the concrete fragment
            // has to extend BaseGridFragment with a concrete item type directly.
            List<T> cacheDataSource = DataSupport.where(conditions).find(tCls);
            // 如果缓存中存在数据的情况下，隐藏加载布局，加载缓存中的数据
            if (cacheDataSource.size() != 0) {
                topLayout.setVisibility(View.GONE);

                dataSource.addAll(cacheDataSource);

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void success(List<T> result) {
        backSuc(result);
    }

    @Override
    public void failure(String tipMsg) {
        backFai(tipMsg);
    }

    /**
     * 最后处理数据源逻辑
     *
     * @param resultEntity 请求返回数据解析出来的数据集合
     */
    protected void backSuc(final List<T> resultEntity) {

        // TOP, which is also the initial value, marks a refresh that clears dataSource and
        // rewrites the cache.
        boolean isRefresh = direction == SwipyRefreshLayoutDirection.TOP ? true : false;

        // 如果是加载成功是但是没数据的时候，页码数--
        if (!isRefresh && Util.listIsEmpty(resultEntity)) {
            // Example: a bottom pull to page 5 that returns nothing brings pageIndex back to 4.
            pageIndex--;
        }

        if (isRefresh) {
            dataSource.clear();
        }

        dataSource.addAll(resultEntity);

        adapter.notifyDataSetChanged();

        checkDataSource(getString(R.string.no_data));

        // 刷新成功以后更新本地缓存
        if (isRefresh && canUseCache) {
            // Runs off the main thread and only after a refresh. It takes the DataSupport.class
            // lock shared with the other bases, so this delete-then-save never interleaves with
            // theirs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Class<T> tCls = (Class<T>) ((ParameterizedType) BaseGridFragment.this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    synchronized (DataSupport.class) {
                        DataSupport.deleteAll(tCls, conditions);
                        DataSupport.saveAll(resultEntity);
                    }
                }
            }).start();
        }

    }

    /**
     * 处理具体的请求失败操作
     *
     * @param tipMsg 请求失败提示信息
     */
    protected void backFai(String tipMsg) {
        checkDataSource(tipMsg);
        // Only a failed non-TOP pull takes back its page increment; a failed TOP load stays on
        // page 1.
        if (direction != SwipyRefreshLayoutDirection.TOP) {
            pageIndex--;
        }
    }

    /**
     * Stops the refresh animation, then shows the tip with tipMsg only when dataSource is empty
     * and canShowEmptyView is set; in every other case the overlay is hidden.
     */
    private void checkDataSource(String tipMsg) {
        sr.setRefreshing(false);
        if (Util.listIsEmpty(dataSource) && canShowEmptyView) {
            topLayout.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
            emptyTv.setText(tipMsg);
            refreshBar.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.GONE);
        }
    }

    protected abstract BaseAdapter getListAdapter();

	/**
	 * 加载具体数据源方法 子类应该是实现此方法去加载LisView数据源
	 */
	protected abstract void loadListFromNetWork();

    /***
     * 加载具体初始化数据
     * 一些初始化的操作比如{@link #getListAdapter()}方法调用的主要变量
     */
    protected abstract void onInit();
}
