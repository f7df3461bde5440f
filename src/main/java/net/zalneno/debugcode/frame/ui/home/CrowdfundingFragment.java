/*
 * Shows crowdfunding products as a two-column list, under a title bar and a banner gallery header,
 * with results filled from the LitePal cache and from paged network requests. The base list
 * fragment supplies rootLayout, refreshListView, refreshList, dataSource, adapter, dialog,
 * pageIndex, pageSize, isRefresh and conditions, and this class fills in its hooks. dataSource
 * holds products flat and is padded to an even length with one trailing null, so that row i shows
 * entries 2i and 2i+1. On a refresh, the new page and banner URLs replace the cached rows. Tapping
 * a cell opens the product detail screen with that product's id.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.Banner;
import net.zalneno.debugcode.frame.entity.CrowdFundingCommodity;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.crowdfunding.CrowdFundingIndex;
import net.zalneno.debugcode.frame.ui.abstrct.fragment.SobAbstractListFragment;
import net.zalneno.debugcode.frame.ui.crowdfunding.CrowdfundingInfoActivity;
import net.zalneno.debugcode.frame.ui.ui_utils.BannerUtil;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.device.DensityUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.LowFlingGallery;

import org.litepal.crud.DataSupport;

public class CrowdfundingFragment extends SobAbstractListFragment<CrowdFundingCommodity> {

    /**
     * Created in init over the header view. loadCacheData and the request callback both push URL
     * lists into it, so init must run before either of them.
     */
    private BannerUtil bannerUtil;
    /**
     * Banner image URLs currently shown. The cache load appends to this list, and a refreshed
     * response replaces it.
     */
    private List<String> bannerList = new ArrayList<>();

    @Override
    protected void init() {
        LinearLayout titleLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.title_layout, null);
        TextView titelView = (TextView) titleLayout.findViewById(R.id.title);
        titelView.setText(getString(R.string.active_crowdfunding));
        // The id gives the list's BELOW rule an anchor; without it, the list would overlap the
        // title bar.
        titleLayout.setId(R.id.crowdfund_text);
        rootLayout.addView(titleLayout, 0);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        listParams.addRule(RelativeLayout.BELOW, R.id.crowdfund_text);
        refreshListView.setLayoutParams(listParams);
        ListView listView = refreshList;
        View headview = getActivity().getLayoutInflater().inflate(R.layout.widget_head_gallery, null);
        LowFlingGallery gallery = (LowFlingGallery) headview.findViewById(R.id.gallery);
        // Gallery height is the stored device width divided by 3.75. For example, a width of 1080
        // gives 288 px, and a missing width (default 0) gives a height of 0.
        int pagerHeight = (int) (Prefer.getInt("device_width", 0) / 3.75);
        FrameLayout.LayoutParams galleryParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, pagerHeight);
        gallery.setLayoutParams(galleryParams);
        // The header takes row position 0 in the ListView, ahead of the adapter's product rows.
        listView.addHeaderView(headview);
        listView.setDivider(null);
        listView.setSelector(this.getResources().getDrawable(R.drawable.trans));
        listView.setBackgroundColor(this.getResources().getColor(R.color.page_background));
        refreshListView.setBackgroundColor(this.getResources().getColor(R.color.white));
        bannerUtil = new BannerUtil(getActivity(), headview);

    }

    @Override
    protected BaseAdapter getAdapter() {
        return new CrowdfundingItemAdapter();
    }

    @Override
    protected void loadCacheData() {
        // Banners saved with type 0 belong to this screen. Only their URLs are kept for the
        // gallery.
        List<Banner> banners = DataSupport.where("bannerType =0").find(Banner.class);
        for (Banner banner : banners) {
            bannerList.add(banner.getBannerUrl());
        }
        bannerUtil.notifyAdapter(bannerList);
        List<CrowdFundingCommodity> cacheDataSource = DataSupport.where(conditions).find(getDataCacheClass());
        // When the cache is empty, the loading dialog stays up and the list stays empty until the
        // network result arrives.
        if (cacheDataSource.size() != 0) {
            dialog.dismiss();
            CrowdFundingCommodity commodity = cacheDataSource.get(cacheDataSource.size() - 1);
            if (commodity == null) {
                cacheDataSource.remove(cacheDataSource.size() - 1);
            }
            dataSource.addAll(cacheDataSource);
            // Pads to an even length. For example, 5 products become 6 entries, giving 3 rows
            // whose last right-hand cell is hidden.
            if(dataSource.size()%2 != 0){
                dataSource.add(null);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Class getDataCacheClass() {
        return CrowdFundingCommodity.class;
    }

    @Override
    protected void loadListData() {

        // Requests page pageIndex of pageSize products. The response carries both the product list
        // and the banner URLs.
        SobAPI.getCrowdFundingList(pageIndex, pageSize, new NormalResultCallback<CrowdFundingIndex, SobResultEntity<CrowdFundingIndex>>() {
            @Override
            public void reqBackSuccess(CrowdFundingIndex resultEntity) {
                successBack(resultEntity.getProductList());
                // Banners are replaced only on a refresh. Old type-0 rows are deleted, and each
                // URL is saved as Banner(0, url) so that loadCacheData can rebuild the gallery.
                if (isRefresh) {
                    bannerList = resultEntity.getBannerList();
                    bannerUtil.notifyAdapter(bannerList);
                    DataSupport.deleteAll(Banner.class, "bannerType =0");
                    for (String bannerUrl : bannerList) {
                        new Banner(0, bannerUrl).save();
                    }
                }
            }

            @Override
            public void backFailure(String tipMsg) {
                // On failure, only the spinner and the dialog are cleared. dataSource and
                // pageIndex stay as they were.
                refreshListView.setRefreshing(false);
                dialog.dismiss();
            }
        });

    }

    /**
     * Merges one page of products into dataSource, keeps the even-length padding, and on a refresh
     * replaces the cached products with this page.
     */
    public void successBack(List<CrowdFundingCommodity> resultEntity) {
        refreshListView.setRefreshing(false);
        dialog.dismiss();
        // A load-more that returns no products lowers pageIndex by one.
        if (!isRefresh && resultEntity.size() == 0) {
            pageIndex--;
        }
        if (isRefresh) {
            dataSource.clear();
        }
        // Strips the previous padding null so products stay contiguous. For example, 3 products
        // plus a null and a new page of 2 become 5 entries, which are then padded to 6.
        if (dataSource.size() > 0) {
            CrowdFundingCommodity commodity = dataSource.get(dataSource.size() - 1);
            if (commodity == null) {
                dataSource.remove(dataSource.size() - 1);
            }
        }
        dataSource.addAll(resultEntity);
        if(dataSource.size()%2 != 0){
            dataSource.add(null);
        }
        adapter.notifyDataSetChanged();
        if (isRefresh) {
            // Only the page just received is persisted. Cached rows matching conditions are
            // deleted first, so the entries never accumulate.
            DataSupport.deleteAll(getDataCacheClass(), conditions);
            DataSupport.saveAll(resultEntity);
        }
    }


    /**
     * Holds the views of one row, which covers two products. ButterKnife.bind fills the fields
     * through the row binder.
     */
    class ViewHolder {

        @Bind(R.id.image_crowd)
        ImageView imageCrowd;

        @Bind(R.id.zone)
        TextView zone;

        @Bind(R.id.productName)
        TextView productName;

        @Bind(R.id.percent)
        TextView percent;

        @Bind(R.id.percentProgress)
        RoundCornerProgressBar percentProgress;

        @Bind(R.id.layout)
        RippleView layout;

        @Bind(R.id.image_crowd2)
        ImageView imageCrowd2;

        @Bind(R.id.zone2)
        TextView zone2;

        @Bind(R.id.productName2)
        TextView productName2;

        @Bind(R.id.percent2)
        TextView percent2;

        @Bind(R.id.percentProgress2)
        RoundCornerProgressBar percentProgress2;

        @Bind(R.id.layout2)
        RippleView layout2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Presents dataSource as rows of two consecutive entries. It reads the entries directly rather
     * than through getItem.
     */
    private class CrowdfundingItemAdapter extends BaseAdapter {

        /**
         * One square size is shared by every image: (device width − 20dp) / 2. For example, 1080
         * px at density 3 gives (1080 − 60) / 2 = 510 px.
         */
        private FrameLayout.LayoutParams imageParams;

        public CrowdfundingItemAdapter() {
            int device_width = Prefer.getInt("device_width", 0);
            int imageSize = (device_width - DensityUtil.dp2px(getActivity(), 20))/2;
            imageParams = new FrameLayout.LayoutParams(imageSize, imageSize);
        }

        /**
         * One listener is shared by every cell. It tells cells apart by the product id stored in
         * each ripple layout's tag.
         */
        private ProductOnclick onclick = new ProductOnclick();

        @Override
        public int getCount() {
            // Half the entries, for example 6 entries give 3 rows. This relies on the even
            // padding, since an odd count would drop the last product.
            return  dataSource.size()/2;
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
            ViewHolder holder;
            // Inflation, binding, listener setup and image sizing happen once per new row view.
            // Recycled views fetch their holder from the tag.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_crowdfunding_show, null);
                holder = new ViewHolder(convertView);
                holder.layout.setOnRippleCompleteListener(onclick);
                holder.layout2.setOnRippleCompleteListener(onclick);
                holder.imageCrowd.setLayoutParams(imageParams);
                holder.imageCrowd2.setLayoutParams(imageParams);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Left cells read even indexes. Padding only ever appends a null at an odd index, so
            // this entry is a product.
            CrowdFundingCommodity commodity = dataSource.get(position * 2);
            ImageLoader.getInstance().displayImage(commodity.getMainPicture(), holder.imageCrowd, FrameApplication.getNormalOptions());
            holder.productName.setText(commodity.getProductName());
            holder.zone.setText(commodity.getProductTypeName());
            holder.zone.setBackgroundResource(getZone(commodity.getProductTypeId()));
            holder.percent.setText(commodity.getPercent() + "%");
            holder.percentProgress.setProgress(commodity.getPercent());
            // Stores the id as a Long for ProductOnclick to read back.
            holder.layout.setTag(Long.valueOf(commodity.getProductId()));
            CrowdFundingCommodity commodity2 = dataSource.get(position*2 + 1);
            // A padding null hides the right cell with INVISIBLE, which keeps its layout space.
            // The else branch makes it visible again, because a recycled row may have been hidden
            // earlier.
            if (commodity2 == null) {
                holder.layout2.setVisibility(View.INVISIBLE);
            } else {
                holder.layout2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(commodity2.getMainPicture(), holder.imageCrowd2, FrameApplication.getNormalOptions());
                holder.productName2.setText(commodity2.getProductName());
                holder.zone2.setText(commodity2.getProductTypeName());
                holder.zone2.setBackgroundResource(getZone(commodity2.getProductTypeId()));
                holder.percent2.setText(commodity2.getPercent() + "%");
                holder.percentProgress2.setProgress(commodity2.getPercent());
                holder.layout2.setTag(Long.valueOf(commodity2.getProductId()));
            }
            return convertView;
        }

        /**
         * Maps a product type id to a zone badge background. Ids 1, 2 and 5 each have their own
         * image, and any other id falls back to the image for 1.
         */
        public int getZone(int zoneId) {
            int i;
            switch (zoneId) {
                case 1:
                    i = R.mipmap.zhuanqu_1;
                    break;
                case 2:
                    i = R.mipmap.zhuanqu_2;
                    break;
                case 5:
                    i = R.mipmap.zhuanqu_5;
                    break;
                default:
                    i = R.mipmap.zhuanqu_1;
                    break;
            }
            return i;
        }

    }

    /**
     * Runs once the ripple animation finishes. It converts the cell's tag back to a long and
     * starts CrowdfundingInfoActivity with it as the "productId" extra.
     */
    private class ProductOnclick implements RippleView.OnRippleCompleteListener {

        @Override
        public void onComplete(RippleView rippleView) {
            Intent intent = new Intent(getActivity(), CrowdfundingInfoActivity.class);
            intent.putExtra("productId",Long.parseLong(rippleView.getTag().toString()));
            startActivity(intent);
        }
    }
}
