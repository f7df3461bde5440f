/*
 * Base list fragment with pull-to-refresh, load-more and an optional history cache; subclasses
 * supply the item layout, holder, binding and the request in loadListData, answering through a
 * ResponseListener. The first onCreateView builds the views, starts the first load and shows a
 * progress bar; the callback then shows the list, or the tips view or cached items on failure.
 * failAllTime, true while the list is empty, picks full-screen states and replace versus append;
 * page counts loaded pages. Every list change goes through the inner adapter.
 */
package net.zalneno.debugcode.frame.ui.ui_utils.recycleviewfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInAnimator;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 封装了下拉刷新、上拉加载的列表Fragment
 */
public abstract class RecyclerViewFragment<T, VH extends RecyclerView.ViewHolder> extends Fragment implements RecycleViewFragmentUpdate<T> {
    protected static final int pageSize = 20;
    protected SwipyRefreshLayout refreshView;
    protected RecyclerView recyclerView;
    private TextView emptyText;
    private LinearLayout tipsLayout;
    private View fragmentView;
    private ProgressBar progressBar;
    /**
     * Starts true; after each success it is reset to whether the adapter holds no items. While
     * true, responses replace the list and the progress and tips views are used.
     */
    private boolean failAllTime = true;//点网络故障再加载
    @FirstLoadState
    private int firstLoading = 0;
    private boolean isLoading = false;
    /**
     * Set by the pull direction: true for a top pull, which replaces the list, false for a bottom
     * pull, which appends.
     */
    private boolean isRefresh = true;
    /**
     * Reset to 1 on a top pull and raised by one after each success; failures leave it, so a retry
     * asks for the same page. E.g. loading page 1 leaves 2, a bottom pull then loads page 2 and
     * leaves 3.
     */
    protected long page = 1;
    private FragmentAdapter adapter = new FragmentAdapter();
    private boolean loadHistory = false;
    /**
     * This call, and historyAble in the constructor, run during base construction before subclass
     * fields are initialized, so overrides should not depend on subclass state.
     */
    private int itemLayoutId = getItemLayoutId();

    protected abstract int getItemLayoutId();

    protected abstract void bindData(VH viewHolder, T data);

    protected abstract VH getViewHolder(View parent);

    protected abstract void loadListData();

    protected abstract List<T> getHistoryCache();

    protected abstract void saveHistoryCache(List<T> dataSource);

    protected abstract boolean historyAble();

    public RecyclerViewFragment() {
        loadHistory = historyAble();
    }

    /**
     * 设置Item点击事件
     */
    public void setItemClickListener(RecycleItemClickListener<T> listener) {
        // The adapter attaches the listener in onBindViewHolder, so it applies to rows as they are
        // next bound.
        adapter.setOnItemClickLitener(listener);
    }

    /**
     * 隐藏加载进度条
     */
    public void fadeProgressBarSuc() {
        if (progressBar != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setViewVisible(false, false, true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            progressBar.startAnimation(alphaAnimation);
        }
    }

    /**
     * 隐藏加载进度条
     */
    public void fadeProgressBarFail(final String tips) {
        if (progressBar != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // With history enabled a failure still shows the list, filled from the cache
                    // with only top pulls allowed; otherwise the tips layout shows the message and
                    // can be tapped to retry.
                    if (loadHistory) {
                        setViewVisible(false, false, true);
                        refreshView.setDirection(SwipyRefreshLayoutDirection.TOP);
                        List<T> cache = getHistoryCache();
                        updateNew(cache);
                    } else {
                        emptyText.setText(tips);
                        setViewVisible(true, false, false);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            progressBar.startAnimation(alphaAnimation);
        }
    }

    /**
     * 设置ui不同view显隐情况
     */
    public void setViewVisible(boolean failBtnIsShow, boolean progressIsShow, boolean refreshLayoutIsShow) {
        // Each view is checked for null because it exists only after onCreateView.
        if (tipsLayout != null) {
            tipsLayout.setVisibility(failBtnIsShow ? View.VISIBLE : View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(progressIsShow ? View.VISIBLE : View.GONE);
        }
        if (refreshView != null) {
            refreshView.setVisibility(refreshLayoutIsShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 加载出错，重载数据
     */
    public void reloadView() {
        // Shows only the progress bar, so the callback of the next request finds it visible and
        // fades it out.
        setViewVisible(false, true, false);
    }

    /**
     * 加载数据回调
     */
    public class ResponseListener<M extends List<T>, N extends SobResultEntity<M>> extends NormalResultCallback<M, N> {
        /**
         * While the list is empty, a response replaces it, enables pulls in both directions and
         * fades the progress bar if showing; once data exists, isRefresh picks replace or append.
         */
        @Override
        public void reqBackSuccess(M resultEntity) {
            if (firstLoading == START) {
                firstLoading = END;
            }
            refreshView.setRefreshing(false);
            if (failAllTime) {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    fadeProgressBarSuc();
                }
                refreshView.setDirection(SwipyRefreshLayoutDirection.BOTH);
                updateNew(resultEntity);
                isLoading = false;
            } else {
                if (isRefresh) {
                    updateNew(resultEntity);
                } else {
                    updateAppend(resultEntity);
                }
            }
            // Read from the adapter after the update, so an empty result keeps the fragment in its
            // empty-list mode.
            failAllTime = Util.listIsEmpty(adapter.getDataSource());
            if (loadHistory) {
                // Saves only this response's items, not the accumulated list.
                saveHistoryCache(resultEntity);
            }
            page += 1;
        }

        @Override
        public void backFailure(String tipMsg) {
            super.backFailure(tipMsg);
            doFail(tipMsg);
        }

        private void doFail(String errorMessage) {
            if (firstLoading == START) {
                firstLoading = END;
            }
            refreshView.setRefreshing(false);
            // With data already shown, a failure only stops the spinner and toasts, keeping the
            // list as it is.
            if (failAllTime) {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    fadeProgressBarFail(errorMessage);
                }
                isLoading = false;
            }
            // getContext is null once the fragment is detached, and the toast is then skipped.
            Context context = getContext();
            if (context != null) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void updateNew(List<T> dataSource) {
        // dataSource must be non-null. Clearing, then adding one item at a time, sends one removal
        // range and then one insert notification per item for the animator.
        adapter.clear();
        for (T data : dataSource) {
            adapter.addData(data);
        }
    }

    @Override
    public void updateAppend(List<T> dataSource) {
        // dataSource must be non-null; items go after the existing ones.
        for (T data : dataSource) {
            adapter.addData(data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built once per fragment instance; later calls, such as after returning from
        // the back stack, reuse the cached view with its list and flags.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.recycleview_framelayout, container, false);
            progressBar = (ProgressBar) fragmentView.findViewById(R.id.progressBar);
            refreshView = (SwipyRefreshLayout) fragmentView.findViewById(R.id.refreshRecycleView);
            tipsLayout = (LinearLayout) fragmentView.findViewById(R.id.tipsLayout);
            emptyText = (TextView) fragmentView.findViewById(R.id.emptyText);
            recyclerView = (RecyclerView) fragmentView.findViewById(R.id.recyclerView);
            tipsLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    reloadView();
                    loadListData();
                }
            });
            if (failAllTime) {
                refreshView.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh(SwipyRefreshLayoutDirection direction) {
                        // A top pull restarts from page 1 and replaces the list; any other
                        // direction loads the current page and appends.
                        if (direction.equals(SwipyRefreshLayoutDirection.TOP)) {
                            isRefresh = true;
                            page = 1;
                            loadListData();
                        } else {
                            isRefresh = false;
                            loadListData();
                        }
                    }
                });
            }
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(llm);
            // Wrapping makes rows fade in as they first appear, and the fade-in animator animates
            // inserts and removals.
            recyclerView.setAdapter(new AlphaInAnimationAdapter(adapter));
            recyclerView.setItemAnimator(new FadeInAnimator());
            // Starts the first load only when the list is empty and no first load has begun.
            if (failAllTime == true && firstLoading == DEFAULT) {
                firstLoading = START;
                isLoading = true;
                loadListData();
            }
            boolean firstTipsLayoutVisible;
            boolean firstProgressBarVisible;
            boolean firstRefreshViewVisible;
            // While the first request is pending both branches show only the progress bar: without
            // history, failAllTime and isLoading are true, giving tips off, progress on, list off;
            // with history, START gives the same result.
            if (!loadHistory) {
                firstTipsLayoutVisible = !failAllTime || isLoading ? false : true;
                firstProgressBarVisible = (failAllTime && isLoading) ? true : false;
                firstRefreshViewVisible = !failAllTime;
            } else {
                firstTipsLayoutVisible = false;
                firstProgressBarVisible = firstLoading == START ? true : false;
                firstRefreshViewVisible = firstLoading == END;
            }
            setViewVisible(firstTipsLayoutVisible, firstProgressBarVisible, firstRefreshViewVisible);
        }
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Items live in a list created on first add and null until then; writes past the end or on a
     * null list are ignored, and each change sends the matching notification.
     */
    class FragmentAdapter extends RecyclerView.Adapter<VH> implements IFragmentAdapter<T> {
        private List<T> dataSource;
        private RecycleItemClickListener<T> mOnItemClickLitener;

        public void setOnItemClickLitener(RecycleItemClickListener<T> mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        @Override
        public void setData(T data, int position) {
            if (dataSource != null && dataSource.size() > position) {
                dataSource.set(position, data);
                notifyItemChanged(position);
            }
        }

        @Override
        public void addData(T data) {
            if (dataSource == null) {
                dataSource = new ArrayList<>();
            }
            dataSource.add(data);
            notifyItemInserted(dataSource.size() - 1);
        }

        @Override
        public void insertData(T data, int position) {
            // A position equal to the size is allowed and appends.
            if (dataSource != null && position >= 0 && position <= dataSource.size()) {
                dataSource.add(position, data);
                notifyItemInserted(position);
            }
        }

        @Override
        public void addAllDatas(List<T> datas) {
            if (dataSource == null) {
                dataSource = new ArrayList<T>();
            }
            dataSource.addAll(datas);
            // The range starts at the first new item: 3 items plus 2 added gives size 5, so start
            // 3, count 2.
            notifyItemRangeInserted(dataSource.size() - datas.size(), datas.size());
        }

        @Override
        public void deleteData(int position) {
            if (dataSource != null && dataSource.size() > position) {
                dataSource.remove(position);
                notifyItemRemoved(position);
            }
        }

        @Override
        public void clear() {
            if (dataSource != null) {
                int size = dataSource.size();
                dataSource.clear();
                // The size taken before clearing makes the removed range cover every old item.
                notifyItemRangeRemoved(0, size);
            }
        }

        @Override
        public T getData(int position) {
            // Null before any item is added; an index outside an existing list throws.
            return dataSource == null ? null : dataSource.get(position);
        }

        @Override
        public int getSize() {
            return getItemCount();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, then the subclass wraps the view in
            // its holder.
            final VH holder = getViewHolder(LayoutInflater.from(getContext()).inflate(itemLayoutId, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(final VH holder, final int position) {
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time, since inserts and removals after binding can move
                        // the row away from the position it was bound at.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos, FragmentAdapter.this);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemLongClick(holder.itemView, pos, FragmentAdapter.this);
                        // Returning false leaves the long press unconsumed, so the normal click
                        // may also fire on release.
                        return false;
                    }
                });
            }

            if (dataSource != null) {
                bindData(holder, dataSource.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return dataSource == null ? 0 : dataSource.size();
        }

        /**
         * Returns the live list, null before the first add; reqBackSuccess tests it for emptiness.
         */
        public List<T> getDataSource() {
            return dataSource;
        }
    }

    /**
     * Marks firstLoading as holding one of the constants below; kept in class files but not at run
     * time.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FirstLoadState {

    }

    /**
     * DEFAULT before the first load, START while it is pending, END once it has answered,
     * successfully or not.
     */
    static final int DEFAULT = 0;
    static final int START = 1;
    static final int END = 2;

}
