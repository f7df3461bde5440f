/*
 * Hosts the store list under a bar of three filter drop-downs: category, business area and
 * ranking. init reads the incoming extras into its filter fields, builds the three popups, and
 * last creates the pager with a single StoreListFM given the same extras. Tapping a bar item
 * toggles its popup and recolours that item. When a popup returns a choice, its callback updates
 * the matching field and label, then calls storeListFM.query with all current filters so the
 * fragment reloads from page one.
 */
package net.zalneno.debugcode.frame.ui.home.store;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.home.store.popupwindow.StoreAreaPW;
import net.zalneno.debugcode.frame.ui.home.store.popupwindow.StoreAreaPWCallBack;
import net.zalneno.debugcode.frame.ui.home.store.popupwindow.StoreCatePW;
import net.zalneno.debugcode.frame.ui.home.store.popupwindow.StoreCatePWCallBack;
import net.zalneno.debugcode.frame.ui.home.store.popupwindow.StoreSortPW;
import net.zalneno.debugcode.frame.ui.home.store.popupwindow.StoreSortPWCallBack;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.view.MessageBar;
import net.zalneno.debugcode.frame.view.viewpager.FMViewPagerAdapter;
import net.zalneno.debugcode.frame.view.viewpager.NoScollViewPager;

public class StoreListUI extends RootActivity
{
    @Bind(R.id.cateImage)
    ImageView mCateImage;
    @Bind(R.id.areaImage)
    ImageView mAreaImage;
    @Bind(R.id.sortImage)
    ImageView mSortImage;
    @Bind(R.id.cateName)
    TextView mCateName;
    @Bind(R.id.areaName)
    TextView mAreaName;
    @Bind(R.id.sortName)
    TextView mSortName;
    @Bind(R.id.storePager)
    NoScollViewPager pager;
    /**
     * Created in initCate, initArea and initSort, which init runs before any tap can reach the
     * toggle methods.
     */
    private StoreCatePW catePW;
    private StoreAreaPW areaPW;
    private StoreSortPW sortPW;
    private StoreListFM storeListFM;

    /**
     * Current filters; each popup callback changes one of them and passes all of them to the
     * fragment.
     */
    private int mCityId = 0;
    private int mAreaValue = 0;
    private int mFirstCateValue = 0;
    private int mSecondCateValue = 0;
    private String mFirstCateName = "";
    private String mSecondCateName = "";
    private String mSelectValue = "";// 筛选
    private String mSortValue = "3";// 排行

    @Override
    protected int getContentResId()
    {
        return R.layout.activity_store_list;
    }

    @Override
    protected void init()
    {
        ButterKnife.bind(this);
        Bundle bu = getIntent().getExtras();
        // Empty or absent extras fall back to 0 or the empty string; non-empty values of the two
        // numeric fields must still be integer strings.
        mFirstCateValue = Util.isEmpty(bu.getString("firstCateValue")) ? 0 : Integer.valueOf(bu.getString("firstCateValue"));
        mFirstCateName = Util.isEmpty(bu.getString("firstCateName")) ? "" : bu.getString("firstCateName");
        mSelectValue = Util.isEmpty(bu.getString("selectValue")) ? "" : bu.getString("selectValue");
        mCityId = Util.isEmpty(bu.getString("cityId")) ? 0 : Integer.valueOf(bu.getString("cityId"));
        // The category label starts as the incoming first-level category name.
        mCateName.setText(mFirstCateName);
        // initArea reads mCityId, so the extras must be parsed before the popups are built.
        // initListView runs last, but the callbacks only use storeListFM when a choice is made,
        // after init has finished.
        initCate();
        initArea();
        initSort();
        initListView();
    }

    /** 初始化分类 */
    public void initCate()
    {
        catePW = new StoreCatePW(this, new StoreCatePWCallBack()
        {
            @Override
            public void secondCateReturn(String firstCateName, int firstCateValue, String secondCateName, int secondCateValue)
            {
                // Puts the second-level name in the label and stores both category levels before
                // reloading.
                mCateImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_up);
                mCateName.setText(secondCateName);
                mCateName.setTextColor(Color.parseColor("#666666"));
                mFirstCateValue = firstCateValue;
                mSecondCateValue = secondCateValue;
                storeListFM.query(mSelectValue, mAreaValue, mSortValue, mFirstCateValue, mSecondCateValue);
            }

            @Override
            public void noSelect()
            {
                mCateImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_up);
                mCateName.setTextColor(Color.parseColor("#333333"));
            }

            // Left empty, so only a second-level choice changes the filters.
            @Override
            public void firstCateReturn(String firstCateName, int firstCateValue)
            {
            }
        });
        catePW.setFocusable(true);
    }

    /** 初始化商圈 */
    public void initArea()
    {
        // The area popup gets the city parsed in init, so it is built for that city.
        areaPW = new StoreAreaPW(this, mCityId, new StoreAreaPWCallBack()
        {

            @Override
            public void sortReturn(String areaName, int areaValue)
            {
                mAreaImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_up);
                mAreaName.setText(areaName);
                mAreaName.setTextColor(Color.parseColor("#666666"));
                mAreaValue = areaValue;
                storeListFM.query(mSelectValue, mAreaValue, mSortValue, mFirstCateValue, mSecondCateValue);
            }

            @Override
            public void noSelect()
            {
                mAreaImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_up);
                mAreaName.setTextColor(Color.parseColor("#333333"));
            }
        });
        areaPW.setFocusable(true);
    }

    /** 初始化排序 */
    public void initSort()
    {
        sortPW = new StoreSortPW(this, new StoreSortPWCallBack()
        {

            @Override
            public void sortReturn(String sortName, String sortValue)
            {
                mSortImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_up);
                mSortName.setText(sortName);
                mSortName.setTextColor(Color.parseColor("#666666"));
                mSortValue = sortValue;
                storeListFM.query(mSelectValue, mAreaValue, mSortValue, mFirstCateValue, mSecondCateValue);
            }

            @Override
            public void noSelect()
            {
                mSortImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_up);
                mSortName.setTextColor(Color.parseColor("#333333"));
            }
        });
        sortPW.setFocusable(true);
    }

    /** 分类 */
    public void cate(View view)
    {
        // Opens the popup when it is hidden and closes it when it is showing, and the arrow icon
        // and label colour follow that state. Any exception while opening is caught and reported
        // with a server-link message bar.
        if (null == catePW || !catePW.isShowing())
        {
            try
            {
                mCateImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_down);
                mCateName.setTextColor(getResources().getColor(R.color.public_green_color));
                // An offset of 0,1 places the popup one pixel below the tapped bar item.
                catePW.showAsDropDown(view, 0, 1);
            } catch (Exception e)
            {
                new MessageBar(this).show(R.string.public_eroor_server_link);
            }
        } else
        {
            // Closing by tapping again resets the icon to its up state and the label to grey.
            catePW.dismiss();
            mCateImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_up);
            mCateName.setTextColor(Color.parseColor("#666666"));
        }
    }

    /** 商圈 */
    public void area(View view)
    {
        // Same toggle as cate, applied to the area popup.
        if (null == areaPW || !areaPW.isShowing())
        {
            try
            {
                mAreaImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_down);
                mAreaName.setTextColor(getResources().getColor(R.color.public_green_color));
                areaPW.showAsDropDown(view, 0, 1);
            } catch (Exception e)
            {
                new MessageBar(this).show(R.string.public_eroor_server_link);
            }
        } else
        {
            areaPW.dismiss();
            mAreaImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_up);
            mAreaName.setTextColor(Color.parseColor("#666666"));
        }
    }

    /** 排行 */
    public void sort(View view)
    {
        // Same toggle as cate, applied to the ranking popup.
        if (null == sortPW || !sortPW.isShowing())
        {
            try
            {
                mSortImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_down);
                mSortName.setTextColor(getResources().getColor(R.color.public_green_color));
                sortPW.showAsDropDown(view, 0, 1);
            } catch (Exception e)
            {
                new MessageBar(this).show(R.string.public_eroor_server_link);
            }
        } else
        {
            sortPW.dismiss();
            mSortImage.setBackgroundResource(R.mipmap.shop_list_screening_icon_up);
            mSortName.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void initListView()
    {
        // Reuses the activity's extras, so the fragment starts from the same category, selection
        // and city.
        storeListFM = StoreListFM.getInstance(getIntent().getExtras());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(storeListFM);
        // The pager holds only the list fragment.
        pager.setAdapter(new FMViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

}
