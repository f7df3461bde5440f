/*
 * Shows a paged list of stores, filtered by category, selection, city and area, inside
 * StoreListUI's pager. init reads the filters and the user's coordinates from its arguments.
 * loadListData then sends them, with the base class's pageIndex and pageSize, to SobAPI and hands
 * the results to backSuc or clears the list. StoreAdapter renders each Store from the shared
 * dataSource into a recycled row, and a tap opens StoreInfoUI for that store. StoreListUI calls
 * query whenever a filter popup returns, which swaps in the new filters and reloads from the first
 * page.
 */
package net.zalneno.debugcode.frame.ui.home.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.entity.Store;
import net.zalneno.debugcode.frame.ui.abstrct.fragment.AbstractListFragment;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.device.DensityUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

public class StoreListFM extends AbstractListFragment<Store>
{
    /**
     * Filter state sent with each request; these starting values hold only until init or query
     * overwrite them.
     */
    private int mFirstCateValue = 0;
    private int mSecondCateValue = 0;
    private String mFirstCateName = "全部";
    private String mSelectValue = "";
    private String mSortValue = "3";
    private int mAreaValue = 0;
    private String mCityId = "0";

    /**
     * User coordinates, captured once in init; when both are zero, every row hides its distance.
     */
    private double longitude = 0;
    private double latitude = 0;

    /**
     * Expects the same extras bundle that StoreListUI received; init reads it back.
     */
    public static StoreListFM getInstance(Bundle bu)
    {
        StoreListFM fm = new StoreListFM();
        fm.setArguments(bu);
        return fm;
    }

    @Override
    protected void getCacheData()
    {
    }

    /**
     * The arguments must hold firstCateValue and cityId as decimal integer strings. firstCateValue
     * is parsed here and cityId on every load, and a missing or non-numeric value throws
     * NumberFormatException.
     */
    @Override
    protected void init()
    {
        SobUser user = FrameApplication.getUser_2();
        longitude = user.getLongitude();
        latitude = user.getLatitude();
        Bundle bu = getArguments();
        mFirstCateValue = Integer.valueOf(bu.getString("firstCateValue"));
        mFirstCateName = bu.getString("firstCateName");
        mSelectValue = bu.getString("selectValue");
        mCityId = bu.getString("cityId");
    }

    @Override
    protected void loadListData()
    {
        // pageIndex and pageSize come from AbstractListFragment; query resets pageIndex to 1
        // before calling this.
        SobAPI.getStoreFilterListData(mFirstCateValue, mSecondCateValue, mSelectValue, Integer.parseInt(mCityId), mAreaValue, pageIndex, pageSize, new NormalResultCallback<List<Store>, SobResultEntity<List<Store>>>()
        {
            @Override
            public void reqBackSuccess(List<Store> resultEntity)
            {
                backSuc(resultEntity);
            }

            // A failure empties the list only on a refresh; rows from earlier pages are kept.
            @Override
            public void backFailure(String tipMsg)
            {
                refreshListView.setRefreshing(false);
                dialog.dismiss();
                if (isRefresh)
                {
                    dataSource.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            // Reached with only a tip message and no list. It ends the spinner and dialog and, as
            // on failure, empties the rows only on a refresh.
            @Override
            public void backSuccess(String tipMsg)
            {
                refreshListView.setRefreshing(false);
                dialog.dismiss();
                if (isRefresh)
                {
                    dataSource.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected BaseAdapter getAdapter()
    {
        return new StoreAdapter();
    }

    /**
     * Passes the tapped store's id and head image URL to StoreInfoUI as the extras mId and
     * mIconUrl.
     */
    @Override
    protected void itemClicked(AdapterView<?> parent, View view, int position, long id)
    {
        Intent in = new Intent(getActivity(), StoreInfoUI.class);
        Store model = dataSource.get(position);
        in.putExtra("mId", model.getStoreid());
        in.putExtra("mIconUrl", model.getHeadImage());
        startActivity(in);
    }

    /**
     * 按条件重新加载列表
     *
     * @param mSelectValue
     *            筛选
     * @param mAreaValue
     *            商圈
     * @param mSortValue
     *            排行
     * @param mSecondCateValue
     *            二级类别
     * @param mFirstCateValue
     *            一级类别
     */
    public void query(String mSelectValue, int mAreaValue, String mSortValue, int mFirstCateValue, int mSecondCateValue)
    {
        // Replaces all five filters at once, so callers pass the values they want kept as well as
        // the one that changed.
        this.mSelectValue = mSelectValue;
        this.mAreaValue = mAreaValue;
        this.mSortValue = mSortValue;
        this.mFirstCateValue = mFirstCateValue;
        this.mSecondCateValue = mSecondCateValue;
        // With page 1 and isRefresh set, a failed or list-less reply clears the old rows in the
        // callbacks above.
        super.pageIndex = 1;
        super.isRefresh = true;
        loadListData();
    }

    /**
     * getCount reads dataSource live, which is why the callbacks call notifyDataSetChanged after
     * clearing it.
     */
    class StoreAdapter extends BaseAdapter
    {
        /**
         * Shared by all rows: the default picture shows while an image loads and when it fails,
         * and decoded images are kept in memory.
         */
        private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.public_default_pic_big).showImageOnLoading(R.mipmap.public_default_pic_big).cacheInMemory(true).build();

        public StoreAdapter()
        {
        }

        @Override
        public int getCount()
        {
            return dataSource.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder = null;
            // A new row is inflated and bound once, with its holder stored as the tag. Recycled
            // rows reuse that holder, so every view below must be set again for each position.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_more_store_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            Store store = dataSource.get(position);
            holder.phone.setText(store.getPhone());
            holder.address.setText(store.getAddress());
            holder.name.setText(store.getName());
            ImageLoader.getInstance().displayImage(store.getHeadImage(), holder.headImage, options);
            holder.charge.setVisibility(store.getCharge().equals("rz_1") ? View.VISIBLE : View.GONE);

            // The distance stays "0" when the user has no location, and "0" is also the signal to
            // hide the distance block.
            String distance = "0";
            if (longitude != 0 && latitude != 0)
            {
                // 距离取整数部分，单位为米
                distance = Util.Distance(longitude + "", latitude + "", store.getLongitude(), store.getLatitude());
                distance = distance.substring(0, distance.indexOf("."));
            }
            // The computed value is written back onto the Store, so the model carries the last
            // distance shown.
            store.setDistance(distance);
            if ("0".equals(store.getDistance()))
            {
                holder.distanceMainRel.setVisibility(View.GONE);
            } else
            {
                holder.distanceMainRel.setVisibility(View.VISIBLE);
                // Values of 1000 or more are shown in whole kilometres by integer division: "2345"
                // gives 2345 / 1000 = 2, shown as "2km", while "850" shows "850m".
                if (Integer.parseInt(store.getDistance()) >= 1000)
                {
                    holder.distanceMain.setText((Integer.parseInt(store.getDistance()) / 1000) + "km");
                } else
                {
                    holder.distanceMain.setText(Integer.parseInt(store.getDistance()) + "m");
                }
            }
            holder.likeNum.setText(Util.isEmpty(store.getLikeNum()) ? "0" : store.getLikeNum());
            // The discount shows only when 0 < value < 10: "8.5" shows "8.5折 ", while "10", "0" or
            // an empty string hide it. The text is set even when the view is hidden.
            holder.discount.setVisibility(Util.isEmpty(store.getDiscount()) || Double.parseDouble(store.getDiscount()) >= 10 || Double.parseDouble(store.getDiscount()) <= 0 ? View.GONE : View.VISIBLE);
            holder.discount.setText(store.getDiscount() + "折 ");
            holder.browsenum.setText(Util.isEmpty(store.getBrowsenum()) ? "0" : store.getBrowsenum());
            // A recycled row still holds the previous store's stars, so they are removed before
            // new ones are added.
            holder.score.removeAllViews();
            // An empty or "0" score shows one grey placeholder label instead of stars.
            if (Util.isEmpty(store.getScore()) || "0".equals(store.getScore()))
            {
                TextView xin = new TextView(getActivity());
                xin.setGravity(Gravity.CENTER_VERTICAL);
                xin.setText("暂无评分");
                xin.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(getActivity(), 6));
                xin.setTextColor(Color.parseColor("#666666"));
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 5, 0);
                xin.setLayoutParams(lp);
                holder.score.addView(xin);
            } else
            {
                // 评分 共5颗
                for (int i = 0; i < 5; i++)
                {
                    // Each of the five children is a 17dp square whose background is a lit or
                    // unlit star.
                    TextView xin = new TextView(getActivity());
                    xin.setGravity(Gravity.CENTER_VERTICAL);
                    // Star i is lit when i is below the score: a score of "3" lights indexes 0 to
                    // 2 and leaves 3 and 4 unlit. A score above 5 lights all five.
                    if (i < Integer.parseInt(store.getScore()))
                    {
                        xin.setBackgroundResource(R.mipmap.store_list_item_score_up);
                    } else
                    {
                        xin.setBackgroundResource(R.mipmap.store_list_item_score_down);
                    }
                    LayoutParams lp = new LayoutParams(DensityUtil.dp2px(getActivity(), 17), DensityUtil.dp2px(getActivity(), 17));
                    lp.setMargins(0, 0, 5, 0);
                    xin.setLayoutParams(lp);
                    holder.score.addView(xin);
                }
            }

            return convertView;
        }

    }

    /**
     * The constructor's ButterKnife.bind call fills these fields through
     * StoreListFM$ViewHolder$$ViewBinder.
     */
    class ViewHolder
    {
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
        @Bind(R.id.like_icom)
        ImageView likeIcom;
        @Bind(R.id.like_num)
        TextView likeNum;
        @Bind(R.id.like)
        LinearLayout like;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

}
