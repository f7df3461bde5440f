/*
 * Shows the news of one type as a pull-to-refresh list, with an optional image gallery header that
 * has a radio-button page indicator. The fragment reads the cached rows for its type first, then
 * requests a page from SobAPI using the user's province, city and area ids. On a refresh,
 * loadViewData splits the page: it counts the items flagged topnews == 1, and that many leading
 * items fill the gallery while the rest fill the list. Paging flags, dataSource, conditions and
 * the dialog come from SobAbstractListFragment. The conditions filter is set in init, and the
 * cache read and the cache rewrite both depend on it.
 */
package net.zalneno.debugcode.frame.ui.home.read;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.News;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.abstrct.fragment.SobAbstractListFragment;
import net.zalneno.debugcode.frame.ui.home.NewsContentActivity;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.LowFlingGallery;

import org.litepal.crud.DataSupport;

public class DeepReadFragment extends SobAbstractListFragment<News> {

    private FrameLayout.LayoutParams pagerParams;
    private GalleryAdapter pagerAdapter;
    private View headView;
    private SobUser user;
    @Bind(R.id.gallery)
    LowFlingGallery image_viewpager;
    @Bind(R.id.radio_group)
    RadioGroup radio_group;
    /**
     * Banner image URLs, rebuilt from pagerListData on every refresh, so a gallery position
     * indexes both lists alike.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Leading items of the last refreshed page. The gallery click handler looks items up here by
     * position.
     */
    private List<News> pagerListData = new ArrayList<>();

    @Override
    protected void loadCacheData() {
        // Reads the cached rows that match the newsTypeId filter. If any exist, the progress
        // dialog is closed and the rows are rendered through loadViewData. If the cache is empty,
        // the dialog stays up until the network request finishes.
        List<News> cacheDataSource = DataSupport.where(conditions).find(News.class);
        if (cacheDataSource.size() != 0) {
            dialog.dismiss();
            dataSource.addAll(cacheDataSource);
            loadViewData(dataSource);
        }
    }

    /**
     * Stores newsType in the arguments. init and loadListData both read it from there, so the
     * fragment needs these arguments to load anything.
     */
    public static DeepReadFragment newReadFragment(int newsType) {
        DeepReadFragment newFragment = new DeepReadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("newsType", newsType);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void init() {
        // Inflates the header without a parent and binds it with ButterKnife, which fills
        // image_viewpager and radio_group from the header layout.
        headView = getActivity().getLayoutInflater().inflate(R.layout.widget_head_gallery, null);
        ButterKnife.bind(this, headView);
        int deviceWidth = Prefer.getInt("device_width", 0);
        // The gallery is full device width and half as tall. For example, a stored width of 1080
        // gives 1080×540. If device_width was never stored, both values are 0.
        pagerParams = new FrameLayout.LayoutParams(deviceWidth, deviceWidth / 2);
        image_viewpager.setLayoutParams(pagerParams);
        // For newsType 2 this gives "newsTypeId = 2". The same condition selects cached rows and
        // deletes them before a rewrite.
        conditions = new String[]{"newsTypeId = " + getArguments().getInt("newsType")};
        // The header is attached only while the gallery adapter is set, then removed again.
        // loadViewData adds it back once a refresh produces gallery images.
        refreshList.addHeaderView(headView);
        pagerAdapter = new GalleryAdapter();
        image_viewpager.setAdapter(pagerAdapter);
        refreshList.removeHeaderView(headView);
        // Supplies the province, city and area ids that every list request sends.
        user = FrameApplication.getUser_2();
        image_viewpager.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Keeps the indicator in step with the gallery by checking the dot at the selected
            // image's index. This relies on radio_group having one child per image, which
            // loadViewData builds.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ((RadioButton) radio_group.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        image_viewpager.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes pagerListData, which has the same order as images.
                News news = pagerListData.get(position);
                Intent intent = new Intent(getActivity(), NewsContentActivity.class);
                intent.putExtra("news", news);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadListData() {
        // Marks the incoming data as coming from the network, so that backDataSuc rewrites the
        // cache on a refresh.
        isLoadCache = false;
        SobAPI.getNewsList(pageSize, pageIndex, getArguments().getInt("newsType"),
                user.getProvinceId(), user.getCityId(), user.getAreaId(), new NormalResultCallback<List<News>, SobResultEntity<List<News>>>() {
                    @Override
                    public void reqBackSuccess(List<News> resultEntity) {
                        // A callback can arrive after the fragment is detached. getActivity() is
                        // then null and the result is dropped.
                        if (getActivity() == null)
                            return;
                        loadViewData(resultEntity);
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        if (getActivity() == null)
                            return;
                        // On failure the spinner and the dialog are closed, and the list keeps the
                        // data it already shows.
                        refreshListView.setRefreshing(false);
                        dialog.dismiss();
                    }
                });
    }

    @SuppressWarnings("deprecation")
    private void loadViewData(List<News> resultEntity) {
        List<News> listViewData = new ArrayList<>();
        if (isRefresh) {
            pagerListData.clear();
            subList(resultEntity, pagerListData, listViewData);
            backDataSuc(resultEntity, listViewData);
            images.clear();
            for (int i = 0; i < pagerListData.size(); i++) {
                images.add(pagerListData.get(i).getNewsImage());
            }
            // Assumes headView is the list's only header, so the count is 0 when it is detached
            // and 1 when it is attached.
            int headCount = refreshList.getHeaderViewsCount();
            if (images.size() == 0) {
                if (headCount == 1) {
                    refreshList.removeHeaderView(headView);
                }
            } else {
                if (headCount == 0) {
                    refreshList.addHeaderView(headView);
                }
                pagerAdapter.notifyDataSetChanged();
                radio_group.removeAllViews();
                // Makes each dot 12×12 pixels with 5 pixels of space on its left and right.
                RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(12, 12);
                radioParams.setMargins(5, 0, 5, 0);
                for (int i = 0; i < pagerListData.size(); i++) {
                    RadioButton rb = new RadioButton(getActivity());
                    // A text size of 0 and an empty StateListDrawable hide the default radio
                    // circle and label, so only the background selector is drawn.
                    rb.setTextSize(0);
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    rb.setButtonDrawable(stateListDrawable);
                    rb.setBackgroundResource(R.drawable.banner_radiobutton_selector);
                    // With one image the single dot is hidden but still added, so index 0 exists
                    // for onItemSelected.
                    if(pagerListData.size() == 1) {
                        rb.setVisibility(View.INVISIBLE);
                    }
                    radio_group.addView(rb, i, radioParams);
                }
                // Resets the indicator and the gallery to the first image together, without
                // animation.
                if (radio_group.getChildCount() > 0) {
                    ((RadioButton) radio_group.getChildAt(0)).setChecked(true);
                    image_viewpager.setSelection(0, false);
                }
            }
        } else {
            backSuc(resultEntity);
        }
    }

    /**
     * Serves one banner per entry in images. getItem and getItemId return null and 0, because the
     * click handling reads pagerListData by position. getView inflates a new view on each call.
     */
    private class GalleryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_image_header, parent, false);
            ImageView newsImage = (ImageView) view.findViewById(R.id.header_image);
            ImageLoader.getInstance().displayImage(images.get(position), newsImage,
                    FrameApplication.getBannerOptions());
            return view;
        }
    }

    /**
     * Uses only the number of items flagged topnews == 1, not their positions, and takes that many
     * leading items for the gallery. For example, 10 items with 3 flagged give items 0–2 to the
     * gallery and items 3–9 to the list. If all items are flagged, every item goes to the gallery.
     * An empty list leaves both outputs empty.
     */
    private void subList(List<News> list, List<News> pagerListData, List<News> listViewData) {
        int pagerContentSize = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTopnews() == 1) {
                pagerContentSize++;
            }
        }
        if (list.size() <= pagerContentSize) {
            pagerListData.addAll(list.subList(0, list.size()));
        } else {
            pagerListData.addAll(list.subList(0, pagerContentSize));
            listViewData.addAll(list.subList(pagerContentSize, list.size()));
        }
    }

    /**
     * 请求网络数据成功后的面板数据填充
     *
     * @param resultEntity    网络返回的对象
     * @param listDataSource  列表显示的数据
     */
    protected void backDataSuc(List<News> resultEntity, List<News> listDataSource) {
        // Rolls pageIndex back when a load that is not a refresh brings no list items, so the next
        // load asks for the same page again.
        dialog.dismiss();
        refreshListView.setRefreshing(false);
        if (!isRefresh && listDataSource.size() == 0) {
            pageIndex--;
        }
        if (isRefresh) {
            dataSource.clear();
        }
        dataSource.addAll(listDataSource);
        adapter.notifyDataSetChanged();
        // Only a network refresh replaces the cache for this type. The whole page is saved,
        // gallery items included, so a later cache load can split it the same way.
        if (isRefresh && !isLoadCache) {
            DataSupport.deleteAll(getDataCacheClass(), conditions);
            DataSupport.saveAll(resultEntity);
        }
    }

    /**
     * Used by DeepReadMainActivity.updateNewsInfo to change counts in place.
     */
    public List<News> getDataSource() {
        return dataSource;
    }

    /**
     * Returns the list adapter, which updateNewsInfo uses to redraw after it changes counts.
     */
    public BaseAdapter getNewsAdapter() {
        return adapter;
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new MyWinedListAdapter();
    }

    @Override
    protected Class getDataCacheClass() {
        return News.class;
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Opens the article with request code 2. The counts it returns are handled in
        // DeepReadMainActivity.onActivityResult, which checks the result code and not this request
        // code.
        News news = dataSource.get(position);
        Intent intent = new Intent(getActivity(), NewsContentActivity.class);
        intent.putExtra("news", news);
        startActivityForResult(intent, 2);
    }

    private class MyWinedListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataSource.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a row only when no recycled view is offered. A recycled view gets its
            // holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_news_fragement, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            News news = dataSource.get(position);
            ImageLoader.getInstance().displayImage(news.getSmallimage(), viewHolder.newsThumbnail,
                    FrameApplication.getNormalOptions());
            viewHolder.newsTitle.setText(news.getNewsName());
            // times must be a numeric string, because Long.parseLong throws on anything else.
            viewHolder.time.setText(Util.getHourMin(Long.parseLong(news.getTimes())));
            // The counts go into formatted string resources, each taking one string argument.
            viewHolder.browseCount.setText(getString(R.string.news_pv_num, String.valueOf(news.getReadTotal())));
            viewHolder.discussCount.setText(getString(R.string.news_discuss_num, String.valueOf(news.getCommentTotal())));
            viewHolder.newsDigest.setText(news.getDescript());
            return convertView;
        }
    }

    class ViewHolder {
        @Bind(R.id.newsThumbnail)
        ImageView newsThumbnail;
        @Bind(R.id.newsTitle)
        TextView newsTitle;
        @Bind(R.id.newsDigest)
        TextView newsDigest;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.browseCount)
        TextView browseCount;
        @Bind(R.id.discussCount)
        TextView discussCount;

        /**
         * Binding through ButterKnife fills all six row fields from the inflated row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
