/*
 * Base screen that shows a paged, swipe-refreshable list of T items, filling it first from a
 * LitePal cache and then from a network load that subclasses start. initialize() wires the views,
 * pull listeners and adapter, then calls loadCacheList() and loadListFromNetWork() in that order.
 * The subclass's request reports back through success or failure, which route to backSuc and
 * backFai. Those two read the shared direction and pageIndex to choose between replacing and
 * appending, and to undo a page step that returned nothing. checkDataSource then settles the
 * overlay that shows either the progress bar or a tappable message.
 */
package net.zalneno.debugcode.frame.ui.abstrct.base.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.ItemModel;
import net.zalneno.debugcode.frame.ui.abstrct.base.BaseActivity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;

import org.litepal.crud.DataSupport;

public abstract class BaseListActivity<T extends ItemModel> extends BaseActivity implements NetWorkCallBack<List<T>>,
        AdapterView.OnItemClickListener {
    protected SwipyRefreshLayout sr;
    protected ListView listView;
    protected BaseAdapter adapter;
    /**
     * pageIndex is 1-based: a top pull resets it to 1 and a bottom pull advances it before
     * loadListFromNetWork reads it.
     */
    protected int pageIndex = 1, pageSize = 20;
    protected List<T> dataSource = new ArrayList();
    /**
     * Holds the edge of the load in flight; backSuc treats TOP as a refresh that replaces the
     * list, and any other value as an appended page.
     */
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    protected FrameLayout topLayout;
    protected LinearLayout tipsLayout;
    protected TextView emptyTv;
    protected ProgressBar refreshBar;
    /**
     * Passed to LitePal's where() and deleteAll(), so it selects which cached rows this screen
     * reads and replaces.
     */
    protected String[] conditions;
    protected boolean canUseCache = true;
    protected boolean canShowEmptyView = true;

    @Override
    protected int getContentResId() {
        return R.layout.widget_list;
    }


    @Override
    protected void initialize() {
        sr = (SwipyRefreshLayout) findViewById(R.id.sr);
        listView = (ListView) findViewById(R.id.listView);
        topLayout = (FrameLayout) findViewById(R.id.topLayout);
        tipsLayout = (LinearLayout) findViewById(R.id.tipsLayout);
        emptyTv = (TextView) findViewById(R.id.emptyText);
        refreshBar = (ProgressBar) findViewById(R.id.refreshBar);

        listView.setOnItemClickListener(this);
        // Each pull stores its edge first, because the result callbacks read direction, not the
        // listener argument.
        sr.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                BaseListActivity.this.direction = direction;

                if (direction == SwipyRefreshLayoutDirection.TOP)
                    pageIndex = 1;
                else
                    pageIndex++;

                loadListFromNetWork();
            }
        });
        // Tapping the message retries from page 1 as a refresh, swapping the message for the
        // progress bar while it loads.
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

        // The adapter exists before onInit() runs, so subclasses can use it there.
        listView.setAdapter(adapter = getListAdapter());

        topLayout.setVisibility(View.VISIBLE);
        tipsLayout.setVisibility(View.GONE);
        refreshBar.setVisibility(View.VISIBLE);

        onInit();

        // Cached rows are shown at once; the network result that follows replaces them, since that
        // first load is a TOP refresh.
        loadCacheList();
        loadListFromNetWork();
    }

    protected void loadCacheList() {
        if (canUseCache) {
            // This cast holds only when the runtime class directly extends this one with a
            // concrete type argument, such as a subclass declared as extending
            // BaseListActivity<Foo>.
            Type type = getClass().getGenericSuperclass();
            Class<T> classT = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            List<T> cacheDataSource = DataSupport.where(conditions).find(classT);

            // An empty cache leaves the overlay and progress bar visible until the network
            // answers.
            if (cacheDataSource.size() != 0) {
                topLayout.setVisibility(View.GONE);
                dataSource.addAll(cacheDataSource);
                adapter.notifyDataSetChanged();
            }
        }
    }

    // positions passed to itemClicked exclude the list's header views
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headCount = listView.getHeaderViewsCount();
        if (position >= headCount)
            itemClicked(parent, view, position - headCount, id);
    }

    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void success(List<T> result) {
        backSuc(result);
    }

    @Override
    public void failure(String tipMsg) {
        backFai(tipMsg);
    }

    protected abstract BaseAdapter getListAdapter();

    protected abstract void loadListFromNetWork();

    protected void backSuc(final List<T> resultEntity) {
        boolean isRefresh = direction == SwipyRefreshLayoutDirection.TOP;

        // Undoes the bottom pull's increment when that page came back empty: at page 3, a pull
        // asks for 4, gets nothing, and pageIndex returns to 3 so the next pull asks for 4 again.
        if (!isRefresh && Util.listIsEmpty(resultEntity)) pageIndex--;

        if (isRefresh) dataSource.clear();

        dataSource.addAll(resultEntity);
        adapter.notifyDataSetChanged();

        checkDataSource(getString(R.string.no_data));

        // Only a refresh rewrites the cache, on a background thread, deleting rows that match
        // conditions before saving the fresh page. Locking on DataSupport.class keeps these
        // delete-then-save pairs from interleaving.
        if (isRefresh && canUseCache) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Type type = BaseListActivity.this.getClass().getGenericSuperclass();
                    Class<T> classT = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                    synchronized (DataSupport.class) {
                        DataSupport.deleteAll(classT, conditions);
                        DataSupport.saveAll(resultEntity);
                    }
                }
            }).start();
        }
    }

    protected void backFai(String tipMsg) {
        checkDataSource(tipMsg);
        // A failed bottom pull rolls pageIndex back as backSuc does for an empty page; a failed
        // refresh leaves it at 1.
        if (direction != SwipyRefreshLayoutDirection.TOP) pageIndex--;
    }

    private void checkDataSource(String tipMsg) {
        sr.setRefreshing(false);

        // The message and retry target appear only when nothing at all is listed, so a failed page
        // load over existing rows just hides the overlay.
        if (Util.listIsEmpty(dataSource) && canShowEmptyView) {
            topLayout.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
            emptyTv.setText(tipMsg);
            refreshBar.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.GONE);
        }
    }

    protected abstract void onInit();
}
