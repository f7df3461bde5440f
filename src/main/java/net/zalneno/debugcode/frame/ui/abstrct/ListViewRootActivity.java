/*
 * A paged list screen built on RootActivity. init sets up the two-way swipe layout, installs the
 * subclass adapter, opens a progress dialog and requests the first page through loadListData. A
 * pull from the top resets paging so the next result replaces dataSource; a pull from the bottom
 * asks for the next page so the result is appended. The subclass loader must finish by calling
 * backSuc or backFailure. Those dismiss the dialog, stop the swipe spinner, and step pageIndex
 * back when a load-more fails or returns nothing.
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

@Deprecated
public abstract class ListViewRootActivity<T> extends RootActivity implements AdapterView.OnItemClickListener {

    /**
     * True means the next result replaces dataSource, false means it is appended; it starts true
     * so the first load replaces.
     */
    protected boolean isRefresh = true;
    protected SwipyRefreshLayout refreshListView;
    protected ListView refreshList;
    protected RelativeLayout rootLayout;

    protected BaseAdapter adapter;

    //数据源
    protected List<T> dataSource = new ArrayList<>();

    /**
     * One-based page number for loadListData to request; it is moved only by the swipe handler and
     * by the roll-backs in backSuc and backFailure.
     */
    protected long pageIndex = 1;
    protected int pageSize = 20;

    /**
     * Stays true until the user first swipes in either direction.
     */
    protected boolean isFirstLoadData = true;

    protected MaterialDialog dialog;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_refresh_list_view;
    }

    @Override
    protected void init() {
        refreshListView = (SwipyRefreshLayout) findViewById(R.id.refreshListView);
        refreshList = (ListView) findViewById(R.id.refreshList);
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

        // BOTH lets a pull from the top refresh and a pull from the bottom load the next page.
        refreshListView.setDirection(SwipyRefreshLayoutDirection.BOTH);
        refreshListView.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    isFirstLoadData = false;
                    isRefresh = true;
                    // For example, after pages 1 to 3 are loaded, a top pull sets pageIndex back
                    // to 1.
                    pageIndex = 1;
                    loadListData();
                } else {
                    isFirstLoadData = false;
                    // For example, pageIndex 3 becomes 4 before loadListData runs.
                    pageIndex = pageIndex + 1;
                    isRefresh = false;
                    loadListData();
                }
            }
        });

        initAnyThings();

        // getAdapter runs after initAnyThings, so it can use anything that step set up.
        setAdapter(getAdapter());

        refreshList.setOnItemClickListener(this);

        // The dialog exists only from here on, so backSuc and backFailure must not run before init
        // reaches this line.
        dialog = ProgressDialog.show(this, true);

        loadListData();
    }

    private void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        refreshList.setAdapter(adapter);
    }

    /**
     * 做一些初始化操作
     */
    protected abstract void initAnyThings();

    /**
     * 获取ListViewItem
     *
     * @return
     */
    protected abstract BaseAdapter getAdapter();

    /**
     * 获取列表数据
     */
    protected abstract void loadListData();

    /**
     * 获取缓存的数据
     */
    protected abstract void getCacheData();

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header views first; subtracting them gives an index into the
        // data, e.g. one header and position 3 give 2, and clicks on headers are dropped.
        int headCount = refreshList.getHeaderViewsCount();
        if (position >= headCount) {
            itemClicked(parent, view, position - headCount, id);
        }
    }

    /**
     * ListView被单击
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * 列表数据加载成功
     *
     * @param resultEntity
     */
    protected void backSuc(List<T> resultEntity) {
        dialog.dismiss();
        refreshListView.setRefreshing(false);

        // An empty page means there is no next page; for example, pageIndex 4 returns nothing and
        // becomes 3, so the next bottom pull asks for page 4 again. resultEntity must not be null
        // here.
        if (!isRefresh && (resultEntity.size() == 0)) {
            pageIndex = pageIndex - 1;
        }
        // Only a refresh discards old rows; a load-more keeps them.
        if (isRefresh) {
            dataSource.clear();
        }

        dataSource.addAll(resultEntity);
        adapter.notifyDataSetChanged();
    }

    /**
     * 列表数据获取失败
     */
    protected void backFailure() {
        dialog.dismiss();
        refreshListView.setRefreshing(false);

        // Undoes the advance from a bottom pull; a failed refresh leaves pageIndex at 1 and
        // dataSource untouched.
        if (!isRefresh) {
            pageIndex = pageIndex - 1;
        }
    }
}
