/*
 * Grid screen base that shows a GridView under a two-way SwipyRefreshLayout, with an overlay
 * (topLayout) that holds either a progress bar or a tap-to-retry message, and an optional LitePal
 * cache of T rows. initialize wires the views and listeners, binds the adapter from
 * getListAdapter, shows the loading overlay and calls onInit. It then loads cached rows and calls
 * loadListFromNetWork. Subclasses issue the request with pageIndex and pageSize and report through
 * NetWorkCallBack: success goes to backSuc and failure to backFai, and both end in
 * checkDataSource, which decides whether the overlay stays. The direction of the last pull decides
 * whether a result replaces or appends.
 */
package net.zalneno.debugcode.frame.ui.abstrct.base.grid;

import android.view.View;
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
import net.zalneno.debugcode.frame.ui.abstrct.base.BaseActivity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;

import org.litepal.crud.DataSupport;

/***
 * 公共的GridView但是Activity
 *
 * @param <T> T必须是有{@link ItemModel}对象类型
 */
public abstract class BaseGridActivity<T extends ItemModel> extends BaseActivity implements NetWorkCallBack<List<T>>, AdapterView.OnItemClickListener {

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
     * LitePal持久库的查询条件
     */
    protected String[] conditions;
    /***
     * 当前页码
     */
    protected int pageIndex = 1;
    /***
     * 每页加载条数
     */
    protected int pageSize = 20;

    /***
     * 当前的数据集合
     */
    protected List<T> dataSource = new ArrayList<>();
    /***
     * 刷新的时候的方向
     */
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    /***
     * 是否需要处理数据缓存
     */
    protected boolean canUseCache = true;
    /***
     * 是否需要处理数据为空的时候需要显示图标
     */
    protected boolean canShowEmptyView = true;

    @Override
    protected int getContentResId() {
        return R.layout.widget_grid;
    }

    @Override
    protected void initialize() {
        sr = (SwipyRefreshLayout) findViewById(R.id.sr);
        gridView = (GridView) findViewById(R.id.gridView);
        topLayout = (FrameLayout) findViewById(R.id.topLayout);
        tipsLayout = (LinearLayout) findViewById(R.id.tipsLayout);
        emptyTv = (TextView) findViewById(R.id.emptyText);
        refreshBar = (ProgressBar) findViewById(R.id.refreshBar);

        // GridView列表项点击事件
        gridView.setOnItemClickListener(this);

        // 设置下拉刷新及上拉加载监听器
        sr.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The response callbacks receive no direction, so it is stored here for backSuc
                // and backFai; a bottom pull on page 2 requests page 3.
                BaseGridActivity.this.direction = direction;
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
                // Retrying swaps the tip for the spinner and restarts as a TOP load of page 1, so
                // a successful result replaces the list.
                refreshBar.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.GONE);
                direction = SwipyRefreshLayoutDirection.TOP;
                pageIndex = 1;
                loadListFromNetWork();
            }
        });

        // 互联网程序的一个基本原则就是，加载任何数据都需要有一个加载中......状态
        gridView.setAdapter(adapter = getListAdapter());

        // The overlay and spinner stay up until cached rows or a response hide them.
        topLayout.setVisibility(View.VISIBLE);
        tipsLayout.setVisibility(View.GONE);
        refreshBar.setVisibility(View.VISIBLE);
        onInit();

        // 加载缓存数据
        loadCacheList();
        // 加载当前页所有信息
        loadListFromNetWork();
    }

    /***
     * 加载缓存中的数据
     */
    protected void loadCacheList() {
        // 是否需要加载缓存中的数据
        // 基本上在网络差的情况下可以使用本地缓存
        if (canUseCache) {
            // 加载本地缓存数据
            Class<T> tCls = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // The class is read from the runtime class's direct generic superclass, so the
            // concrete activity has to extend BaseGridActivity with a concrete item type directly;
            // otherwise one of the casts above throws.
            List<T> cacheDataSource = DataSupport.where(conditions).find(tCls);
            // 如果缓存中存在数据的情况下，隐藏加载布局，加载缓存中的数据
            if (cacheDataSource.size() != 0) {
                // The cached rows show at once; because direction starts at TOP, the first network
                // result clears them and does not append to them.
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

    /***
     * 最后处理数据源逻辑
     *
     * @param resultEntity 请求返回数据解析出来的数据集合
     */
    protected void backSuc(final List<T> resultEntity) {
        // The initial TOP value makes the very first response count as a refresh.
        boolean isRefresh = direction == SwipyRefreshLayoutDirection.TOP ? true : false;
        //如果是加载成功是但是没数据的时候，页码数--
        if (!isRefresh && Util.listIsEmpty(resultEntity)) {
            // An empty page after a bottom pull undoes that pull's increment, so page 4 returning
            // nothing leaves pageIndex at 3.
            pageIndex--;
        }
        // 刷新的时候首先需要清除原来的数据
        if (isRefresh) {
            dataSource.clear();
        }
        dataSource.addAll(resultEntity);

        adapter.notifyDataSetChanged();

        checkDataSource(getString(R.string.no_data));

        // 刷新成功以后更新本地缓存
        if (isRefresh && canUseCache) {
            // Only refreshes rewrite the cache, so it holds just the first page. The class lookup
            // follows the same direct-superclass rule, and the DataSupport.class lock serialises
            // this delete-then-save with the other writers.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Class<T> tCls = (Class<T>) ((ParameterizedType) BaseGridActivity.this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    synchronized (DataSupport.class) {
                        DataSupport.deleteAll(tCls, conditions);
                        DataSupport.saveAll(resultEntity);
                    }
                }
            }).start();
        }

    }

    /***
     * 处理具体的请求失败操作
     *
     * @param tipMsg 请求失败提示信息
     */
    protected void backFai(String tipMsg) {
        checkDataSource(tipMsg);
        // A failed bottom pull takes back its increment, so a failed load of page 3 returns
        // pageIndex to 2; a failed TOP load stays on page 1.
        if (direction != SwipyRefreshLayoutDirection.TOP) {
            pageIndex--;
        }
    }

    /**
     * Always stops the refresh animation. The tip with tipMsg is shown only when dataSource is
     * empty and canShowEmptyView is set; otherwise the overlay is hidden, even over an empty grid.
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
