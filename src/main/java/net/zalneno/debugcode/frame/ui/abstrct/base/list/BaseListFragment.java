/*
 * Fragment form of the paged, swipe-refreshable list that loads T items from a LitePal cache and
 * then from a subclass's network request, starting only once the fragment is visible to the user.
 * Two entry points can start the first load: setUserVisibleHint, when the view already exists, and
 * initialize(view), when the fragment was marked visible before its view was built. The loaded
 * flag stops the first load from running twice. Results come back through success and failure to
 * backSuc and backFai, which use direction and pageIndex to replace or append, undo an empty page
 * step, and update the overlay through checkDataSource.
 */
package net.zalneno.debugcode.frame.ui.abstrct.base.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import net.zalneno.debugcode.frame.ui.abstrct.fragment.AbsFragment;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.request.callback.NetWorkCallBack;

import org.litepal.crud.DataSupport;

public abstract class BaseListFragment<T extends ItemModel> extends AbsFragment implements NetWorkCallBack<List<T>>,
        AdapterView.OnItemClickListener {
    protected SwipyRefreshLayout sr;
    protected ListView listView;
    protected BaseAdapter adapter;
    protected int pageIndex = 1, pageSize = 20;
    protected List<T> dataSource = new ArrayList();
    /**
     * TOP means the load in flight is a refresh that replaces dataSource; any other edge appends a
     * page.
     */
    public SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    protected FrameLayout topLayout;
    protected LinearLayout tipsLayout;
    protected TextView emptyTv;
    protected ProgressBar refreshBar;
    protected String[] conditions;
    protected boolean canUseCache = true;
    protected boolean canShowEmptyView = true;
    protected LinearLayout rootLayout;
    /**
     * Set once the first cache and network load has started, so later visibility changes do not
     * reload; it is kept across view recreation.
     */
    protected boolean loaded;

    /**
     * Remembered so initialize(view) can start the load if the fragment became visible before its
     * views existed.
     */
    private boolean isVisibleToUser = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser) {
            // adapter is null until initialize(view) has run, so this guard skips the load when no
            // views exist yet; initialize then starts it from the stored flag.
            if (adapter != null && !loaded) {
                topLayout.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.GONE);
                refreshBar.setVisibility(View.VISIBLE);

                loadCacheList();
                loadListFromNetWork();

                loaded = true;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_list, null);
        initialize(view);
        return view;
    }

    public void initialize(View view) {
        sr = (SwipyRefreshLayout) view.findViewById(R.id.sr);
        listView = (ListView) view.findViewById(R.id.listView);
        topLayout = (FrameLayout) view.findViewById(R.id.topLayout);
        tipsLayout = (LinearLayout) view.findViewById(R.id.tipsLayout);
        emptyTv = (TextView) view.findViewById(R.id.emptyText);
        refreshBar = (ProgressBar) view.findViewById(R.id.refreshBar);
        rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);

        listView.setOnItemClickListener(this);
        sr.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                BaseListFragment.this.direction = direction;

                if (direction == SwipyRefreshLayoutDirection.TOP)
                    pageIndex = 1;
                else
                    pageIndex++;

                loadListFromNetWork();
            }
        });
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

        // Set before onInit() so subclasses can use the adapter there.
        listView.setAdapter(adapter = getListAdapter());

        // When the view is rebuilt after a load, dataSource still holds its rows, so the overlay
        // is set from them rather than reset to the spinner.
        if (loaded) {
            checkDataSource(getString(R.string.no_data));
        } else {
            topLayout.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            refreshBar.setVisibility(View.VISIBLE);
        }

        onInit();

        // The visible case overrides the branch above and restarts from page 1.
        if (isVisibleToUser) {
            topLayout.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            refreshBar.setVisibility(View.VISIBLE);

            // Clearing first matters because loadCacheList appends; otherwise rows kept from an
            // earlier view would appear twice.
            dataSource.clear();
            direction = SwipyRefreshLayoutDirection.TOP;
            pageIndex = 1;
            loadCacheList();
            loadListFromNetWork();

            loaded = true;
        }
    }

    protected void loadCacheList() {
        if (canUseCache) {
            Type type = getClass().getGenericSuperclass();
            // The cast holds only when the runtime class directly extends this one with a concrete
            // type argument.
            Class<T> classT = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            List<T> cacheDataSource = DataSupport.where(conditions).find(classT);

            // An empty cache keeps the spinner overlay until the network answers.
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

        // A bottom pull that returns nothing steps pageIndex back. For example, 2 advances to 3,
        // and the empty result drops it to 2 so the next pull asks for page 3 again.
        if (!isRefresh && Util.listIsEmpty(resultEntity)) pageIndex--;

        if (isRefresh) dataSource.clear();

        dataSource.addAll(resultEntity);
        adapter.notifyDataSetChanged();
        // getString needs the fragment attached to its host, so the overlay update and cache write
        // are skipped for results that arrive after detachment. The rows are still merged into
        // dataSource above.
        if (isAdded()) {
            checkDataSource(getString(R.string.no_data));

            // Only refreshes replace the cached rows that match conditions. Locking on
            // DataSupport.class keeps each delete-then-save pair from interleaving with another.
            if (isRefresh && canUseCache) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Type type = BaseListFragment.this.getClass().getGenericSuperclass();
                        Class<T> classT = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                        synchronized (DataSupport.class) {
                            DataSupport.deleteAll(classT, conditions);
                            DataSupport.saveAll(resultEntity);
                        }
                    }
                }).start();
            }
        }
    }

    protected void backFai(String tipMsg) {
        checkDataSource(tipMsg);
        // Only a failed bottom pull is rolled back, matching backSuc's handling of an empty page.
        if (direction != SwipyRefreshLayoutDirection.TOP) pageIndex--;
    }

    private void checkDataSource(String tipMsg) {
        sr.setRefreshing(false);

        // The message and retry target are shown only when nothing is listed; with rows present,
        // the overlay is just hidden.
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
