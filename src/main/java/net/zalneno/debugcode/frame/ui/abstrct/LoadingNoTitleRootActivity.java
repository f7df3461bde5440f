/*
 * A loading-state shell for screens without a title bar. init finds a progress bar, a reload
 * button, a swipe layout, a content container (rootLayout) and a background container, inflates
 * the subclass content and an optional background, and then starts a top request. That request
 * starts right away if backRefreshable is false, or on every onResume if it is true.
 * setViewVisible switches among three states: reload button, progress bar or content.
 * TopResponseListener fades the progress bar on the first result and then shows the content, or
 * shows the cached data or the reload button. The shared firstLoad flag marks that first-load
 * phase. BottomResponseListener only stops the spinner and shows failures.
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

public abstract class LoadingNoTitleRootActivity<T> extends RootActivityNoTitle2 {

    protected ProgressBar progressBar;
    protected Button failButton;
    protected SwipyRefreshLayout refreshView;
    protected LinearLayout rootLayout;
    protected LinearLayout backgroundLayout;

    /**
     * True from backRefresh until the first successful top result; failures leave it true so a
     * retry again shows the progress bar.
     */
    protected boolean firstLoad = true;
    /**
     * Read once from cacheAble in init, so later changes to cacheAble have no effect.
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
        // Zero means no background; index 0 puts it before any existing children of the background
        // container.
        if (backgroundRes != 0) {
            // Inflating against the parent without attaching resolves the layout's own attributes;
            // the explicit params then set full width and content height.
            View background = LayoutInflater.from(this).inflate(backgroundRes, backgroundLayout, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            backgroundLayout.addView(background, 0, params);
        }

        failButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts first, then reloadView switches to the progress bar, but only
                // while firstLoad is still true.
                requestNetWorkTop();
                reloadView();
            }
        });

        // The subclass chooses the allowed pull directions; a failed first load with cache later
        // narrows this to TOP.
        refreshView.setDirection(setPullDirection());
        refreshView.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP means refresh; any other direction is treated as a bottom load.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    requestNetWorkTop();
                } else {
                    requestNetWorkBottom();
                }
            }
        });
        init2();

        // When backRefreshable is true the load is left to onResume instead, so it doesn't run
        // twice.
        if (!backRefreshable()) {
            backRefresh();
        }
    }

    /**
     * Puts the screen back into its first-load state: pulling is disabled so no second request
     * starts from the swipe layout while the progress bar shows, and the content and reload button
     * are hidden.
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

        // Runs on every resume, so each return to the screen reloads from the progress state.
        if (backRefreshable()) {
            backRefresh();
        }
    }

    /**
     * 是否需要显示Item进场动画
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
     *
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
        // After the first success the content stays visible and the retry updates it in place.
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
            // The view state changes only in onAnimationEnd, so the 500 ms fade completes before
            // the content appears.
            alphaAnimation.setDuration(500);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Shows only the content and re-enables the pulling that backRefresh turned
                    // off.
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
     * Each flag maps to VISIBLE or GONE, and GONE also frees the layout space; for example,
     * (false, true, false) is the loading state.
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
                    // With caching on, the content area is shown and only a top pull is allowed,
                    // so the user can retry the refresh; a null cache leaves the content as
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
                        // Without caching, only the reload button remains.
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
            // Stops the spinner in case the request came from a pull.
            refreshView.setRefreshing(false);

            // firstLoad is cleared at once, not when the fade ends, so a second success during the
            // fade won't start another fade.
            if (firstLoad) {
                fadeProgressBarSuc();
                firstLoad = false;
            }
            // Runs on every success, including while the first fade is still playing.
            updateWithTopData(backgroundLayout, resultEntity);
            if (layoutAnimateAble()) {
                //Item加载动画
                rootLayout.startLayoutAnimation();
            }
        }

        @Override
        public void backFailure(String tipMsg, boolean localError, int code) {
            refreshView.setRefreshing(false);

            // firstLoad stays true, so pressing reload shows the progress bar again.
            if (firstLoad) {
                fadeProgressBarFail();
            }

            // Only tipMsg is shown; localError and code don't affect the result.
            Toast.makeText(LoadingNoTitleRootActivity.this, tipMsg, Toast.LENGTH_SHORT).show();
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
            // A bottom result only stops the spinner; handling the data is left to subclasses that
            // override this.
            refreshView.setRefreshing(false);
        }

        @Override
        public void backFailure(String tipMsg) {
            refreshView.setRefreshing(false);
            Toast.makeText(LoadingNoTitleRootActivity.this, tipMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
