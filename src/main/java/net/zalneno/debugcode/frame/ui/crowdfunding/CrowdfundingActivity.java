/*
 * Shows crowdfunding products as a two-column list under a banner gallery. Products live in the
 * inherited dataSource, which is kept at even length by appending null, and the adapter turns each
 * pair into one row. loadCacheData first fills the banner and the list from the LitePal cache.
 * loadListData then fetches a page from the server, and successBack merges it in and rewrites the
 * cache on a refresh. Tapping a cell opens the detail screen for the product id stored in that
 * cell's tag.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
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
import net.zalneno.debugcode.frame.ui.abstrct.SobRootListViewActivity;
import net.zalneno.debugcode.frame.ui.ui_utils.BannerUtil;
import net.zalneno.debugcode.frame.util.cache.Prefer;
import net.zalneno.debugcode.frame.util.device.DensityUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.LowFlingGallery;

import org.litepal.crud.DataSupport;

public class CrowdfundingActivity extends SobRootListViewActivity<CrowdFundingCommodity> {

    private List<String> bannerList = new ArrayList<>();
    private BannerUtil bannerUtil;

    @Override
    protected void initAnyThings() {
        ListView listView = refreshList;

        View headview = getLayoutInflater().inflate(R.layout.widget_head_gallery,null);
        LowFlingGallery gallery = (LowFlingGallery) headview.findViewById(R.id.gallery);
        // The gallery height is device_width / 3.75; a 1080 px wide screen gives 288 px. If
        // device_width was never stored, the height is 0.
        int pagerHeight = (int) (Prefer.getInt("device_width", 0) / 3.75);
        gallery.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,pagerHeight));
        listView.addHeaderView(headview);

        listView.setDivider(null);
        listView.setSelector(getResources().getDrawable(R.drawable.trans));
        listView.setBackgroundColor(getResources().getColor(R.color.page_background));
        refreshListView.setBackgroundColor(getResources().getColor(R.color.white));

        // BannerUtil receives the header view, so later notifyAdapter calls fill the gallery
        // inside it.
        bannerUtil = new BannerUtil(this,headview);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new CrowdfundingItemAdapter();
    }

    @Override
    protected void loadCacheData() {
        // Banners of type 0 belong to this screen; loadListData stores fresh ones under the same
        // type.
        List<Banner> banners = DataSupport.where("bannerType =0").find(Banner.class);
        for (Banner banner : banners) {
            bannerList.add(banner.getBannerUrl());
        }
        bannerUtil.notifyAdapter(bannerList);

        List<CrowdFundingCommodity> cacheDataSource = DataSupport.where(conditions).find(getDataCacheClass());
        // The loading dialog closes early only when the cache holds products; otherwise it stays
        // up until loadListData answers.
        if(cacheDataSource.size() != 0) {
            dialog.dismiss();
            // Any trailing padding null is removed before appending, so the list ends with at most
            // one pad after re-padding to an even count.
            CrowdFundingCommodity bp = cacheDataSource.get(cacheDataSource.size()-1);
            if(bp==null) {
                //最后一个是补位用的空数据，先去掉
                cacheDataSource.remove(cacheDataSource.size()-1);
            }
            dataSource.addAll(cacheDataSource);
            if(dataSource.size() %2 !=0) {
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
        SobAPI.getCrowdFundingList(pageIndex, pageSize, new NormalResultCallback<CrowdFundingIndex, SobResultEntity<CrowdFundingIndex>>() {
            @Override
            public void reqBackSuccess(CrowdFundingIndex resultEntity) {
                successBack(resultEntity.getProductList());
                // On a refresh, the cached type-0 banners are deleted and replaced with the new
                // list, so the next loadCacheData shows them.
                if(isRefresh) {
                    bannerList = resultEntity.getBannerList();
                    bannerUtil.notifyAdapter(bannerList);
                    DataSupport.deleteAll(Banner.class,"bannerType =0");
                    for(String bannerUrl : bannerList) {
                        new Banner(0,bannerUrl).save();
                    }
                }
            }

            @Override
            public void backFailure(String tipMsg) {
                // On failure only the spinner and dialog stop; dataSource and pageIndex keep their
                // values.
                refreshListView.setRefreshing(false);
                dialog.dismiss();
            }
        });
    }

    public void successBack(List<CrowdFundingCommodity> resultEntity) {
        refreshListView.setRefreshing(false);
        dialog.dismiss();
        // When a load-more page comes back empty, pageIndex is moved back by one.
        if (!isRefresh) {
            //这一页没有数据，页码退回
            if (resultEntity.size() == 0) {
                pageIndex--;
            }
        }
        if (isRefresh) {
            dataSource.clear();
        }

        // Worked example: 5 products padded to 6 give 3 rows. A next page of 4 removes the pad
        // (5), appends (9) and pads again (10), giving 5 rows with the last right cell empty.
        if (dataSource.size() > 0) {
            CrowdFundingCommodity bp = dataSource.get(dataSource.size() - 1);
            if (bp == null) {
                //最后一个是补位用的空数据，先去掉
                dataSource.remove(dataSource.size() - 1);
            }
        }
        dataSource.addAll(resultEntity);
        if (dataSource.size() % 2 != 0) {
            //为了补位，两个一组，下面占个空id
            dataSource.add(null);
        }
        adapter.notifyDataSetChanged();
        // Only the first page is cached: rows matching conditions are deleted and the new page is
        // saved without the padding null.
        if (isRefresh) {
            //第一页的缓存，清空后
            DataSupport.deleteAll(getDataCacheClass(), conditions);
            DataSupport.saveAll(resultEntity);
        }
    }

    /**
     * Serves one row per pair of products; getItem and getItemId return placeholders, so the
     * adapter relies on positions alone.
     */
    private class CrowdfundingItemAdapter extends BaseAdapter {
        private ProductOnclick onclick = new ProductOnclick();
        private FrameLayout.LayoutParams imageParams ;
        public CrowdfundingItemAdapter() {
            int device_width = Prefer.getInt("device_width", 0) ;
            // Each image is a square of half the screen width minus 20 dp; a 1080 px screen at 3x
            // density gives (1080 − 60) / 2 = 510 px.
            int imageSize = (device_width - DensityUtil.dp2px(CrowdfundingActivity.this,20))/2 ;
            imageParams = new FrameLayout.LayoutParams(imageSize, imageSize) ;
        }
        @Override
        public int getCount() {
            // Relies on dataSource having even length; an odd count would leave the last product
            // without a row.
            return dataSource.size() / 2;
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
            // Listeners and image sizes are set once per newly inflated row; recycled rows get
            // their holder back from the view tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_crowdfunding_show, null);
                holder = new ViewHolder(convertView);
                holder.layout.setOnRippleCompleteListener(onclick);
                holder.layout2.setOnRippleCompleteListener(onclick);

                /**设置图片的高宽，保证图片显示的完整**/
                holder.imageCrowd.setLayoutParams(imageParams);
                holder.imageCrowd2.setLayoutParams(imageParams);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            // The left cell always holds a product, because padding only ever fills the right
            // cell.
            CrowdFundingCommodity cfc = dataSource.get(position*2);
            ImageLoader.getInstance().displayImage(cfc.getMainPicture(),holder.imageCrowd, FrameApplication.getNormalOptions());
            holder.productName.setText(cfc.getProductName());
            holder.zone.setText(cfc.getProductTypeName());
            holder.zone.setBackgroundResource(getZone(cfc.getProductTypeId()));
            holder.percent.setText(cfc.getPercent()+"%");
            holder.percentProgress.setProgress(cfc.getPercent());
            // ProductOnclick reads this tag to find which product was tapped.
            holder.layout.setTag(cfc.getProductId());

            cfc = dataSource.get(position*2+1);
            if(cfc==null) {
                // INVISIBLE keeps the empty cell's space, so the left cell stays half width. The
                // VISIBLE branch restores a recycled row that had been hidden.
                holder.layout2.setVisibility(View.INVISIBLE);
            } else {
                holder.layout2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(cfc.getMainPicture(),holder.imageCrowd2, FrameApplication.getNormalOptions());
                holder.productName2.setText(cfc.getProductName());
                holder.zone2.setText(cfc.getProductTypeName());
                holder.zone2.setBackgroundResource(getZone(cfc.getProductTypeId()));
                holder.percent2.setText(cfc.getPercent()+"%");
                holder.percentProgress2.setProgress(cfc.getPercent());
                holder.layout2.setTag(cfc.getProductId());
            }
            return convertView;
        }

        /**
         * 设置专区背景图
         */
        public int getZone(int productTypeId) {
            // Types 2 and 5 get their own background; every other type, unknown ones included,
            // falls back to zhuanqu_1.
            int colorId = R.mipmap.zhuanqu_1;
            switch (productTypeId){
                case 2:
                    colorId = R.mipmap.zhuanqu_2;
                    break;
                case 5:
                    colorId = R.mipmap.zhuanqu_5;
                    break;
                default:
                    break;
            }
            return colorId;
        }
    }

    /**
     * Holds the twelve views of one row, with the right-cell fields ending in 2; the constructor
     * fills them from the row view.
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
            ButterKnife.bind(this,view);
        }
    }

    /**
     * One listener serves every cell: it parses the tapped cell's tag as a long product id and
     * starts CrowdfundingInfoActivity with it under "productId".
     */
    private class ProductOnclick implements RippleView.OnRippleCompleteListener {
        @Override
        public void onComplete(RippleView rippleView) {
            Intent intent = new Intent(CrowdfundingActivity.this,CrowdfundingInfoActivity.class);
            intent.putExtra("productId", Long.parseLong(rippleView.getTag().toString()));
            startActivity(intent);
        }
    }
}
