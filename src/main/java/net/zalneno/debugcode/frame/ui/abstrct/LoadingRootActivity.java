/*
 * A loading-state shell with the same flow, built on RootActivity2. init finds the progress bar,
 * reload button, swipe layout, content container (rootLayout) and background container, inflates
 * the subclass content and an optional background, and then starts a top request. That request
 * starts at once unless backRefreshable is true, in which case it runs on every onResume.
 * setViewVisible shows one of three states: reload button, progress bar or content.
 * TopResponseListener uses the shared firstLoad flag to fade out the progress bar on the first
 * result, then shows the content, the cached data or the reload button. BottomResponseListener
 * only stops the spinner and shows failures.
 */
package net.zalneno.debugcode.frame.ui.abstrct;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.util.request.callback.SpecialResultCallback;

public abstract class LoadingRootActivity<T> extends RootActivity2 {

    protected ProgressBar progressBar;
    protected Button failButton;
    protected SwipyRefreshLayout refreshView;
    protected LinearLayout rootLayout;
    protected LinearLayout backgroundLayout;

    /**
     * Set by backRefresh and cleared only by a successful top result, so after a failed first load
     * the screen is still in its first-load phase.
     */
    protected boolean firstLoad = true;
    /**
     * Captured from cacheAble once in init and used when a first load fails.
     */
    private boolean loadHistory;

    @Override
    protected void init() {
        loadHistory = cacheAble();
        refreshView = (SwipyRefreshLayout) findViewById(R.id.refreshView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        rootLayout = (LinearLayout) findViewById(R.id.rootView);
        failButton = (Button) findViewById(R.id.reloadButton);
        backgroundLayout = (LinearLayout) findViewById(R.id.contentLayout);

        //添加ContentView
        getLayoutInflater().inflate(getContentResId(), rootLayout, true);

        //添加背景图
        int backgroundRes = getBackgroundRedId();
        // Zero skips the background; index 0 places it ahead of the container's other children.
        if (backgroundRes != 0) {
            // Inflating with the parent but not attaching lets the layout's own attributes
            // resolve; the explicit params then give full width and content height.
            View background = LayoutInflater.from(this).inflate(backgroundRes, backgroundLayout, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            backgroundLayout.addView(background, 0, params);
        }

        failButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry request starts before reloadView, which shows the progress bar only
                // while firstLoad is still true.
                requestNetWorkTop();
                reloadView();
            }
        });

        // The subclass picks the pull directions; a failed first load with caching later forces
        // TOP.
        refreshView.setDirection(setPullDirection());
        refreshView.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP refreshes; every other direction is handled as a bottom load.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    requestNetWorkTop();
                } else {
                    requestNetWorkBottom();
                }
            }
        });
        init2();
        // If backRefreshable is true, onResume performs this load instead, so it doesn't run
        // twice.
        if (!backRefreshable()) {
            backRefresh();
        }
    }

    /**
     * Re-enters the first-load state: pulling is disabled so the swipe layout can't start a
     * parallel request, and only the progress bar is visible before the top request goes out.
     */
    private void backRefresh() {
        firstLoad = true;
        refreshView.setEnabled(false);
        setViewVisible(false, true, false);
        requestNetWorkTop();
    }

    protected abstract boolean backRefreshable();

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume reloads from the progress state when backRefreshable is true.
        if (backRefreshable()) {
            backRefresh();
        }
    }

    /**
     * 是否需要显示Item进场动画
     * <p/>
     *
     * @return
     */
    protected abstract boolean layoutAnimateAble();

    /**
     * 初始化其他操作
     */
    protected abstract void init2();

    /**
     * 获取背景图
     *
     * @return
     */
    protected abstract int getBackgroundRedId();

    /**
     * 获取内容窗体ContentView
     *
     * @return
     */
    protected abstract int getContentResId();

    /**
     * 设置下拉刷新的方向
     *
     * @return
     * @see com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
     */
    protected abstract SwipyRefreshLayoutDirection setPullDirection();

    /**
     * 顶部加载数据
     */
    protected abstract void requestNetWorkTop();

    /**
     * 底部加载数据
     */
    protected abstract void requestNetWorkBottom();

    /**
     * 是否使用历史数据
     * <p/>
     * <p>当请求顶部数据失败时如请求失败时，是否显示缓存数据</p>
     *
     * @return
     */
    protected abstract boolean cacheAble();

    /**
     * 获取历史数据
     *
     * @return
     */
    protected abstract T getHistoryCache();

    /**
     * 使用顶部数据更新背景
     *
     * @param view
     * @param data
     */
    protected abstract void updateWithTopData(View view, T data);

    /**
     * 重新加载背景View
     */
    protected void reloadView() {
        // Once data has arrived, a retry keeps the current content on screen.
        if (firstLoad) {
            setViewVisible(false, true, false);
        }
    }

    /**
     * 顶部加载数据成功,收起ProgressBar
     */
    protected void fadeProgressBarSuc() {
        if (progressBar != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            // The swap to content waits for onAnimationEnd, so the 500 ms fade plays out first.
            alphaAnimation.setDuration(500);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Content alone becomes visible, and the pulling disabled by backRefresh is
                    // turned back on.
                    setViewVisible(false, false, true);
                    refreshView.setEnabled(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            progressBar.startAnimation(alphaAnimation);
        }
    }

    /**
     * Each flag becomes VISIBLE or GONE, and GONE removes the view from layout; e.g. (true, false,
     * false) leaves only the reload button.
     */
    private void setViewVisible(boolean failbutton, boolean progressbar, boolean contentVIew) {
        if (failButton != null)
            failButton.setVisibility(failbutton ? View.VISIBLE : View.GONE);
        if (progressBar != null)
            progressBar.setVisibility(progressbar ? View.VISIBLE : View.GONE);
        if (rootLayout != null) {
            rootLayout.setVisibility(contentVIew ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 顶部加载数据失败,收起ProgressBar
     */
    protected void fadeProgressBarFail() {
        if (progressBar != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // With caching, the content is shown and only top pulls are allowed so the
                    // user can retry; if getHistoryCache returns null the content stays as
                    // inflated.
                    if (loadHistory) {
                        setViewVisible(false, false, true);
                        refreshView.setDirection(SwipyRefreshLayoutDirection.TOP);
                        refreshView.setEnabled(true);
                        T cache = getHistoryCache();
                        if (cache != null) {
                            updateWithTopData(backgroundLayout, cache);
                        }
                    } else {
                        // No caching: the reload button is the only thing visible.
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
     * 用来加载顶部请求
     *
     * @param <M> 数据类型
     * @param <N> 加上基类的数据类型
     */
    public class TopResponseListener<M extends T, N extends SobResultEntity<M>> extends SpecialResultCallback<M, N> {

        @Override
        public void reqBackSuccess(M resultEntity) {
            // Ends the spinner if a pull started this request.
            refreshView.setRefreshing(false);

            // firstLoad is cleared right away, so another success during the fade won't fade
            // again.
            if (firstLoad) {
                fadeProgressBarSuc();
                firstLoad = false;
            }
            // Every success updates the content, even while the first fade is still running.
            updateWithTopData(backgroundLayout, resultEntity);
            if (layoutAnimateAble()) {
                //Item加载动画
                rootLayout.startLayoutAnimation();
            }
        }

        @Override
        public void backFailure(String tipMsg, boolean localError, int code) {
            refreshView.setRefreshing(false);

            // firstLoad stays true, so a later reload shows the progress bar again.
            if (firstLoad) {
                fadeProgressBarFail();
            }

            // Only tipMsg reaches the user; localError and code don't change the outcome.
            Toast.makeText(LoadingRootActivity.this, tipMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 用来加载底部请求
     *
     * @param <T> 数据类型
     * @param <M> 加上基类的数据类型
     */
    public class BottomResponseListener<T, M extends SobResultEntity<T>> extends NormalResultCallback<T, M> {

        @Override
        public void reqBackSuccess(T resultEntity) {
            // Only the spinner is stopped; subclasses that override this handle the data.
            refreshView.setRefreshing(false);
        }

        @Override
        public void backFailure(String tipMsg) {
            refreshView.setRefreshing(false);
            Toast.makeText(LoadingRootActivity.this, tipMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
