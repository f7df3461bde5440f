/*
 * A RecyclerView base that owns its list data and appends a loading row when scrolling reaches the
 * end. A subclass supplies the inner Adapter through getAdapterInstance, and the constructors
 * install it with a vertical LinearLayoutManager. The adapter reads the outer dataSource for its
 * count and renders a trailing null entry as the loading layout. On attach, a scroll listener adds
 * that null marker and notifies the pull-up listener. Each add or update method removes the marker
 * before changing the list, so results fed back through them end the loading state.
 */
package net.zalneno.debugcode.frame.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;

public abstract class PullupRecyclerView<T> extends RecyclerView {

    public interface OnPullUpListener {
        void onPullUp();
    }

    /**
     * addLoading and clearLoading set and clear this flag together with the trailing null in
     * dataSource.
     */
    private boolean isLoading = false;
    private boolean enablePullUp = true;
    private List<T> dataSource;
    private OnPullUpListener pullupListener;
    private Adapter adapter;

    public PullupRecyclerView(Context context) {
        super(context);
        init();
    }

    public PullupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullupRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public final void setAdapter(RecyclerView.Adapter adapter) {
        // An adapter that is not this class's inner Adapter is ignored, so neither the view nor
        // the cached field changes.
        if (adapter instanceof Adapter) {
            super.setAdapter(adapter);
            this.adapter = (Adapter)adapter;
        }
    }

    private void init(){
        // This runs inside the constructor, so a subclass's getAdapterInstance runs before that
        // subclass's own field initializers. dataSource is also assigned last, so the adapter must
        // not read it while being created or installed.
        adapter = getAdapterInstance();
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
        dataSource = new ArrayList<>();
    }

    // 没有子view时也视为已到底部
    private boolean isReadyForPullEnd() {
        boolean isLast = true;
        if (getChildCount() != 0) {
            // The last attached child gives the highest position on screen. It counts as the end
            // only if it is the adapter's last item and its bottom is not below this view's
            // bottom.
            int lastVisiblePosition = getChildPosition(getChildAt(getChildCount() - 1));
            if (lastVisiblePosition >= getAdapter().getItemCount() - 1) {
                if (getChildAt(getChildCount() - 1).getBottom() > getBottom()) {// 最后一个子view的Bottom大于父View的Bottom
                    isLast = false;
                } else {
                    isLast = true;
                }
            }else {
                isLast = false;
            }
        }
        return isLast;
    }

    private void addLoading(){
        if (!isLoading) {
            // A null entry is the loading marker; getItemViewType turns a trailing null into
            // TYPE_FOOT.
            dataSource.add(null);
            adapter.notifyItemInserted(dataSource.size() - 1);
            // After 300 ms this scrolls to the last position, which is the loading row unless the
            // data changed in the meantime.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToPosition(getAdapter().getItemCount() - 1);
                }
            }, 300);
            isLoading = true;
        }
    }

    public void clearLoading(){
        // Together these checks make the call do nothing when no loading row is present, which is
        // why every data method can call it first.
        if (!dataSource.isEmpty() && dataSource.get(dataSource.size()-1) == null && isLoading) {
            adapter.notifyItemRemoved(dataSource.size() - 1);
            dataSource.remove(dataSource.size() - 1);
            isLoading = false;
        }
    }

    public void setOnPullupListener(OnPullUpListener pullupListener) {
        this.pullupListener = pullupListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onPullUp is called once the end is reached and pull-up is enabled, and not again
                // until clearLoading ends that load.
                if (isReadyForPullEnd() && enablePullUp && !isLoading) {
                    addLoading();
                    if (pullupListener != null) {
                        pullupListener.onPullUp();
                    }
                }

            }
        });
    }

    public void setPullUpEnable(boolean enable) {
        this.enablePullUp = enable;
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    public T getData(int position) {
        return dataSource.get(position);
    }

    public void addData(T data, int index) {
        clearLoading();
        // clearLoading runs first, so the marker's removal cannot shift index. An index equal to
        // the size after removal appends.
        dataSource.add(index, data);
        if (adapter != null){
            adapter.notifyItemInserted(index);
        }
    }

    public void addData(T data) {
        clearLoading();
        dataSource.add(data);
        if (adapter != null){
            adapter.notifyItemInserted(dataSource.size() - 1);
        }
    }

    public void addDatas(List<T> data) {
        clearLoading();
        // The range starts at the size after the marker is gone. Example: 10 items plus a marker,
        // adding 5, notifies positions 10 to 14.
        int index = dataSource.size();
        dataSource.addAll(data);
        if (adapter != null){
            adapter.notifyItemRangeInserted(index, data.size());
        }
    }

    public void updateDatas(List<T> dataSource) {
        clearLoading();
        // The given items are copied into the existing list object, so a list obtained from
        // getDataSource stays the live one.
        this.dataSource.clear();
        this.dataSource.addAll(dataSource);
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    protected abstract Adapter getAdapterInstance();

    class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * This value only has to differ from every type getItemViewType2 returns.
         */
        private static final int TYPE_FOOT = 3509;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context ctx = getContext();

            RecyclerView.ViewHolder mHolder;

            if (viewType == TYPE_FOOT) {
                View view = LayoutInflater.from(ctx).inflate(R.layout.test_item_loading, parent, false);
                mHolder = new SimpleViewHolder(view);
            } else {
                mHolder = onCreateViewHolder2(parent, viewType);
            }

            return mHolder;
        }

        public abstract RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType);

        @Override
        public final int getItemViewType(int position) {
            // Only the last position can be the footer, and only when its entry is null; a null
            // anywhere else goes to getItemViewType2.
            return (position == dataSource.size() - 1 && dataSource.get(position) == null) ? TYPE_FOOT : getItemViewType2(position);
        }

        public int getItemViewType2(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            // The count includes the loading marker while it is present.
            return dataSource.size();
        }
    }
}
