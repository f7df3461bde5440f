/*
 * Deprecated list base that pairs a ListView inside a two-way SwipyRefreshLayout with a LitePal
 * table used as a local cache. init finds the views and installs the refresh listener, then runs
 * initAnyThings and binds the adapter from getAdapter. It then shows a progress dialog, fills
 * dataSource from cached rows matching conditions and calls loadListData. Subclasses fetch data
 * with pageIndex and pageSize and pass the results to backSuc, which appends or replaces according
 * to isRefresh and rewrites the cache after a refresh. Item clicks are re-indexed past header
 * views before they reach itemClicked.
 */
package net.zalneno.debugcode.frame.ui.abstrct;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;

import org.litepal.crud.DataSupport;

/***
 *
 * @param <T> LitePal实体对象，用于实现双缓存数据
 */
@Deprecated
public abstract class SobRootListViewActivity<T extends DataSupport> extends
        RootActivity implements AdapterView.OnItemClickListener {

    protected SwipyRefreshLayout refreshListView;

    protected RelativeLayout rootLayout;

    protected boolean isRefresh = true;

    /**
     * 列表
     */
    protected ListView refreshList;
    protected BaseAdapter adapter;
    /**
     * 查询search
     */
    protected String[] conditions;

    protected List<T> dataSource = new ArrayList<>();


    /**
     * 当前页码
     */
    protected long pageIndex = 1;
    /**
     * 每页加载条数
     */
    protected int pageSize = 20;

    protected boolean isFirstLoadData = true;

    /**
     * 初始化加载信息对话框
     */
    protected MaterialDialog dialog;

    protected int getContentResId() {
        return R.layout.fragment_refresh_list_view;
    }

    @Override
    protected void init() {
        refreshListView = (SwipyRefreshLayout) findViewById(R.id.refreshListView);
        refreshList = (ListView) findViewById(R.id.refreshList);
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        refreshListView.setBackgroundColor(getResources().getColor(R.color.public_bg_color));


        // 为列表控件设置显示模式
        refreshListView.setDirection(SwipyRefreshLayoutDirection.BOTH);

        // 设置下拉刷新及上拉加载至监听器
        refreshListView
                .setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh(SwipyRefreshLayoutDirection direction) {
                        // A TOP pull restarts at page 1 with isRefresh true; any other direction
                        // moves on one page, for example 2 becomes 3, with isRefresh false.
                        if (direction == SwipyRefreshLayoutDirection.TOP) {
                            isFirstLoadData = false;
                            isRefresh = true;
                            pageIndex = 1;
                            loadListData();
                        } else {
                            isFirstLoadData = false;
                            pageIndex += 1;
                            isRefresh = false;
                            loadListData();
                        }

                    }
                });

        initAnyThings();

        // initAnyThings runs first so it can prepare what getAdapter needs, and the adapter must
        // be bound before loadCacheData calls notifyDataSetChanged on it.
        setAdapter(getAdapter());

        refreshList.setOnItemClickListener(this);

        // The dialog must exist before loadCacheData, which dismisses it as soon as cached rows
        // are found.
        dialog = ProgressDialog.show(this, true);

        loadCacheData();

        // 加载当前页所有信息
        loadListData();

    }

    /**
     * conditions goes straight to DataSupport.where, so subclasses should set it before this
     * point, for example in initAnyThings; cached rows are appended to dataSource, not swapped in.
     */
    protected void loadCacheData() {
        // 加载本地缓存数据
        List<T> cacheDataSource = DataSupport.where(conditions).find(
                getDataCacheClass());

        if (cacheDataSource.size() != 0) {

            // When the cache is empty the dialog stays up until backSuc dismisses it.
            dialog.dismiss();

            dataSource.addAll(cacheDataSource);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * @return 需要缓存之类的class
     */
    protected abstract Class getDataCacheClass();

    /**
     * 初始化一些其他信息需要重写此方法
     */
    protected abstract void initAnyThings();

    /**
     * @return 获取adapter的方法
     */
    protected abstract BaseAdapter getAdapter();

    private void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        this.refreshList.setAdapter(adapter);
    }

    /**
     * 加载数据源方法
     */
    protected abstract void loadListData();

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count header views, so with one header a tap at position 0 is ignored and a
        // tap at position 3 reaches itemClicked as 2.
        int headCount = refreshList.getHeaderViewsCount();
        if (position < headCount) {
            return;
        }
        itemClicked(parent, view, position - headCount, id);
    }

    protected void itemClicked(@SuppressWarnings("unused") AdapterView<?> parent,
                               @SuppressWarnings("unused") View view,
                               @SuppressWarnings("unused") int position,
                               @SuppressWarnings("unused") long id) {
    }

    /**
     * 加载成功
     */
    protected void backSuc(final List<T> resultEntity) {

        dialog.dismiss();

        refreshListView.setRefreshing(false);

        // An empty page after a bottom pull rolls the page number back: a load of page 3 that
        // returns nothing leaves pageIndex at 2, so the next pull asks for 3 again.
        if (!isRefresh && resultEntity.size() == 0) {
            pageIndex -= 1;
        }

        if (isRefresh) {
            dataSource.clear();
        }

        dataSource.addAll(resultEntity);

        adapter.notifyDataSetChanged();

        // 刷新成功以后更新本地缓存
        if (isRefresh) {
            // The cache is rewritten only after a refresh, so it holds just the latest first page.
            // The delete-then-save pair runs off the main thread under the DataSupport.class lock,
            // which the grid bases also take for the same write.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (DataSupport.class) {
                        DataSupport.deleteAll(getDataCacheClass(), conditions);
                        DataSupport.saveAll(resultEntity);
                    }
                }
            }).start();
        }

    }
}
