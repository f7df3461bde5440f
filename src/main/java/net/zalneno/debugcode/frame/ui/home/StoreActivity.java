/*
 * Lists the stores in the signed-in user's city and area, using the paging list from
 * SobRootListViewActivity, with a header that holds a category pager and a keyword search box.
 * initAnyThings copies the user's city, area and coordinates into fields. The paging load, the
 * search and the row renderer all read those fields afterwards. initAnyThings also replaces the
 * locally stored first- and second-level store categories with the server's copy. Both the paged
 * load and the keyword search pass a returned list to backSuc. StoreAdapter draws each entry of
 * dataSource, deriving its distance, discount badge and five-mark score, and a tap opens
 * StoreInfoUI for that store.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.litepal.crud.DataSupport;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.StoreCateData;
import net.zalneno.debugcode.frame.entity.StoreFirstCate;
import net.zalneno.debugcode.frame.entity.StoreSecondCate;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.entity.Store;
import net.zalneno.debugcode.frame.ui.abstrct.SobRootListViewActivity;
import net.zalneno.debugcode.frame.ui.home.store.StoreInfoUI;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.device.DensityUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.viewpager.StoreCateViewPager;

public class StoreActivity extends SobRootListViewActivity<Store> {
    private StoreCateViewPager pager;
    private LinearLayout mStoreCateFlag;
    /**
     * City and area ids sent with every list and search request.
     */
    private int mCityId;
    private EditText selectEdit;
    private ImageView selectButt;
    /**
     * User coordinates used for row distances; when either one is exactly 0, no distance is
     * computed and the distance row is hidden.
     */
    private double longitude;
    private double latitude;
    private int areaId;

    @Override
    protected void initAnyThings() {
        // The user is read once here, so a later change of city or location is not seen by this
        // screen until initAnyThings runs again.
        SobUser user = FrameApplication.getUser_2();

        mCityId = user.getCityId();
        areaId = user.getAreaId();

        longitude = user.getLongitude();
        latitude = user.getLatitude();

        View headView = getLayoutInflater().inflate(R.layout.list_header_store, null);
        refreshList.addHeaderView(headView);

        pager = (StoreCateViewPager) headView.findViewById(R.id.cate_viewpager);
        mStoreCateFlag = (LinearLayout) headView.findViewById(R.id.store_cate_flag);

        selectEdit = (EditText) headView.findViewById(R.id.selectEdit);
        selectButt = (ImageView) headView.findViewById(R.id.selectButt);

        selectButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchStore(v);
            }
        });

        // The pager receives the search box, the city id as a string, and the container for its
        // page flags.
        pager.initViewPgaer(this, selectEdit, String.valueOf(mCityId), mStoreCateFlag);

        // StoreListUI's category drop-down lists the categories cached here.
        SobAPI.getStoreCate(new NormalResultCallback<StoreCateData, SobResultEntity<StoreCateData>>() {
            @Override
            public void reqBackSuccess(StoreCateData cates) {
                // Both category tables are cleared before saving, so each successful response
                // replaces the cached categories instead of adding duplicates to them.
                DataSupport.deleteAll(StoreFirstCate.class);
                DataSupport.deleteAll(StoreSecondCate.class);
                DataSupport.saveAll(cates.listFirstCate);
                DataSupport.saveAll(cates.listSecondCate);
            }
        });
    }

    /**
     * Searches only when the trimmed keyword is non-empty; a blank or whitespace-only box sends
     * nothing and leaves the list unchanged.
     */
    public void searchStore(View view) {
        final String searchKeyWord = selectEdit.getText().toString().trim();
        if (!searchKeyWord.equals("")) {
            isRefresh = true;
            // The search always asks for page 1 with 20 rows, whatever pageIndex and pageSize
            // hold, and isRefresh is set just before it is sent.
            SobAPI.getStoreFilterListData(0, 0, searchKeyWord, mCityId, areaId, 1, 20,
                    new NormalResultCallback<List<Store>, SobResultEntity<List<Store>>>() {
                @Override
                    public void reqBackSuccess(List<Store> resultEntity) {
                        backSuc(resultEntity);
                    }

                    @Override
                    public void backFailure(String tipMsg) {
                        // A failed search empties the list, so the rows from before the search do
                        // not stay on screen.
                        dataSource.clear();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void backSuccess(String tipMsg) {
                        // A success that carries only a message and no list also empties the rows,
                        // after the base handling has run.
                        super.backSuccess(tipMsg);
                        dataSource.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
        }
    }

    @Override
    protected void loadListData() {
        // Requests the page given by the base class's pageIndex and pageSize for the stored city
        // and area.
        SobAPI.getStoreIndexListData(mCityId, areaId, pageIndex, pageSize,
                new NormalResultCallback<List<Store>, SobResultEntity<List<Store>>>() {
            @Override
            public void reqBackSuccess(List<Store> resultEntity) {
                backSuc(resultEntity);
            }

            @Override
            public void backFailure(String tipMsg) {
                // On failure the pull-to-refresh spinner is stopped and the loading dialog is
                // dismissed, so the list does not stay in a busy state. The existing rows are
                // kept.
                refreshListView.setRefreshing(false);
                dialog.dismiss();
                Log.e("StoreActivity", tipMsg);
            }
        });
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new StoreAdapter();
    }

    @Override
    protected Class getDataCacheClass() {
        // Store is the entity class that the base list uses for its data cache.
        return Store.class;
    }

    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id) {
        // The detail screen receives the store id under "mId" and the head image URL under
        // "mIconUrl", both taken from dataSource at the tapped position.
        Intent in = new Intent(this, StoreInfoUI.class);
        Store model = dataSource.get(position);
        in.putExtra("mId", model.getStoreid());
        in.putExtra("mIconUrl", model.getHeadImage());
        startActivity(in);
    }

    /**
     * Holds one row's views, filled by StoreActivity$ViewHolder$$ViewBinder when it is
     * constructed.
     */
    class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.headImage)
        ImageView headImage;
        @Bind(R.id.charge)
        ImageView charge;
        @Bind(R.id.distanceMain)
        TextView distanceMain;
        @Bind(R.id.distanceMainRel)
        RelativeLayout distanceMainRel;
        @Bind(R.id.score)
        LinearLayout score;
        @Bind(R.id.discount)
        TextView discount;
        @Bind(R.id.browsenum)
        TextView browsenum;
        @Bind(R.id.like)
        LinearLayout like;
        @Bind(R.id.like_icom)
        ImageView likeIcom;
        @Bind(R.id.like_num)
        TextView likeNum;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class StoreAdapter extends BaseAdapter {

        private DisplayImageOptions options;

        public StoreAdapter() {
            // While an image loads, and if it fails, the row shows the same default picture;
            // loaded images are also cached in memory.
            options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.mipmap.public_default_pic_big)
                    .showImageOnLoading(R.mipmap.public_default_pic_big)
                    .cacheInMemory(true)
                    .build();
        }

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
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A new row is inflated and given a holder only when there is no recycled view;
            // otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_home_more_store_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Store store = dataSource.get(position);
            viewHolder.phone.setText(store.getPhone());
            viewHolder.address.setText(store.getAddress());
            viewHolder.name.setText(store.getName());
            ImageLoader.getInstance().displayImage(store.getHeadImage(), viewHolder.headImage, options);
            // The charge icon is shown only when the store's charge value equals "rz_1", and
            // hidden otherwise.
            viewHolder.charge.setVisibility(store.getCharge().equals("rz_1") ? View.VISIBLE : View.GONE);
            String distance = "0";
            // The distance stays "0" unless both user coordinates are non-zero. Otherwise
            // Util.Distance's text is cut at its first '.', so "1534.72" becomes "1534".
            if (longitude != 0 && latitude != 0){
                distance = Util.Distance(longitude+"",latitude+"",store.getLongitude(),store.getLatitude());
                distance = distance.substring(0,distance.indexOf("."));
            }
            // The computed distance is written back onto the Store object, overwriting any value
            // it held before.
            store.setDistance(distance);
            // A distance of "0" hides the distance row. This covers both unknown user coordinates
            // and distances under one unit, since "0.4" truncates to "0".
            if("0".equals(store.getDistance())){
                viewHolder.distanceMainRel.setVisibility(View.GONE);
            } else {
                viewHolder.distanceMainRel.setVisibility(View.VISIBLE);
                // Whole kilometres come from integer division: 1534 shows as "1km", while 999
                // stays "999m".
                if (Integer.parseInt(store.getDistance()) >= 1000) {
                    viewHolder.distanceMain.setText(Integer.parseInt(store.getDistance()) / 1000 + "km");
                } else {
                    viewHolder.distanceMain.setText(Integer.parseInt(store.getDistance()) + "m");
                }
            }
            viewHolder.likeNum.setText(Util.isEmpty(store.getLikeNum()) ? "0" : store.getLikeNum());
            // The discount badge is visible only for a non-empty value strictly between 0 and 10.
            // For example "8.5" is shown as "8.5折 ", while "10" or "0" hides it. The text is set
            // either way.
            viewHolder.discount.setVisibility(Util.isEmpty(store.getDiscount()) ? View.GONE : (Double.parseDouble(store.getDiscount()) >= 10 || Double.parseDouble(store.getDiscount()) <= 0 ? View.GONE : View.VISIBLE));
            viewHolder.discount.setText(store.getDiscount() + "折 ");
            viewHolder.browsenum.setText(Util.isEmpty(store.getBrowsenum()) ? "0" : store.getBrowsenum());

            // Recycled rows still hold the marks from their last store, so the score container is
            // emptied before it is refilled.
            viewHolder.score.removeAllViews();
            // An empty score or "0" shows a single "暂无评分" label. Its text size is 6dp, converted
            // to pixels.
            if (Util.isEmpty(store.getScore()) || "0".equals(store.getScore())) {
                TextView xin = new TextView(StoreActivity.this);
                xin.setGravity(Gravity.CENTER_VERTICAL);
                xin.setText("暂无评分");
                xin.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(StoreActivity.this, 6));
                xin.setTextColor(Color.parseColor("#666666"));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 5, 0);
                xin.setLayoutParams(lp);

                viewHolder.score.addView(xin);
            } else {
                // Five 17dp marks are always drawn. The first score-many use the "up" image and
                // the rest the "down" image, so a score of "3" gives three up and two down. A
                // score of 5 or more makes all five up.
                for (int i = 0; i < 5; i++) {
                    TextView xin = new TextView(StoreActivity.this);
                    xin.setGravity(Gravity.CENTER_VERTICAL);
                    if (i < Integer.parseInt(store.getScore())) {
                        xin.setBackgroundResource(R.mipmap.store_list_item_score_up);
                    } else {
                        xin.setBackgroundResource(R.mipmap.store_list_item_score_down);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(StoreActivity.this, 17), DensityUtil.dp2px(StoreActivity.this, 17));
                    lp.setMargins(0, 0, 5, 0);
                    xin.setLayoutParams(lp);
                    viewHolder.score.addView(xin);
                }
            }
            return convertView;
        }
    }
}
