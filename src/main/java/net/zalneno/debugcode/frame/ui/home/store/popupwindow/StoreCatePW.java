/*
 * Builds a two-column popup for picking a first-level category and then a second-level one, both
 * read from LitePal tables ordered by id. Tapping a first-level row reports firstCateReturn at
 * once and refills the right column with a '全部' entry plus the matching second-level rows. Tapping
 * a second-level row reports both levels and dismisses. The chosen names and ids persist in fields
 * across taps within one popup instance, so a second-level tap can reuse the first-level name
 * recorded earlier. Highlight state lives in each entity's click field, which the two adapters
 * read when drawing rows.
 */
package net.zalneno.debugcode.frame.ui.home.store.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.StoreFirstCate;
import net.zalneno.debugcode.frame.entity.StoreSecondCate;
import net.zalneno.debugcode.frame.view.MessageBar;

import org.litepal.crud.DataSupport;

/**
 * 门店列表-分类筛选 下拉分类菜单
 */
public class StoreCatePW extends PopupWindow {

    private Context context;
    private View contentView;

    private StoreCatePWCallBack catePWCallBack;

    private ListView listviewFirst;
    private ListView listviewSecond;

    private StoreListFirstCateAdapter adapterFirst;
    private StoreListSecondCateAdapter adapterSecond;

    /**
     * Last known selection for each level; these defaults hold until a row is tapped and are not
     * reset when the popup closes.
     */
    private String firstCateName = "全部";
    private String secondCateName = "全部";
    private int firstCateValue = 0;
    private int secondCateValue = 0;

    public StoreCatePW(Context context, StoreCatePWCallBack catePWReturn) {
        super(new View(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.catePWCallBack = catePWReturn;
        // Both tables are queried inside this call, on the thread that constructs the popup.
        initmPopupWindowView();
    }

    public void initmPopupWindowView() {

        contentView = LayoutInflater.from(context).inflate(
                R.layout.popupwindows_public_cate_cascade, null, false);
        LinearLayout listviews = (LinearLayout) contentView.findViewById(R.id.listview);

        //一级分类列表
        listviewFirst = new ListView(contentView.getContext());
        LinearLayout.LayoutParams lpFirst =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 4.0F);
        // This color matches the one the first adapter uses for unselected rows, so only the
        // selected row's white background stands out.
        listviewFirst.setBackgroundColor(Color.parseColor("#E8EBF2"));
        listviewFirst.setLayoutParams(lpFirst);
        listviewFirst.setDividerHeight(0);
        listviews.addView(listviewFirst);

        List<StoreFirstCate> firstCates =
                DataSupport.order("id").find(StoreFirstCate.class);
        adapterFirst = new StoreListFirstCateAdapter(context, firstCates);
        listviewFirst.setAdapter(adapterFirst);

        //二级分类列表
        listviewSecond = new ListView(contentView.getContext());
        LinearLayout.LayoutParams lpSecond =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 6.0F);
        listviewSecond.setBackgroundColor(Color.parseColor("#ffffff"));
        listviewSecond.setLayoutParams(lpSecond);
        listviewSecond.setDividerHeight(0);
        listviews.addView(listviewSecond);
        // Before any first-level tap, the right column shows every second-level row with no added
        // '全部' entry.
        List<StoreSecondCate> secondCates =
                DataSupport.order("id").find(StoreSecondCate.class);
        adapterSecond = new StoreListSecondCateAdapter(context, secondCates);
        listviewSecond.setAdapter(adapterSecond);

        contentView.getBackground().setAlpha(150);
        setListener();
        super.setContentView(contentView);
    }

    public void setListener() {
        listviewFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Resetting every flag first leaves only the tapped row marked 'down'.
                for (int i = 0; i < adapterFirst.getStoreFirstCateList().size(); i++)
                    adapterFirst.getStoreFirstCateList().get(i).click = "up";

                adapterFirst.getStoreFirstCateList().get(position).click = "down";
                adapterFirst.notifyDataSetChanged();
                StoreFirstCate model = adapterFirst.getStoreFirstCateList().get(position);
                // A null entry can only come from a null element in the list; the error bar is
                // then shown and the previous firstCateValue is used for the refill below. The
                // cast requires context to be an Activity.
                if (model != null) {
                    firstCateValue = model.getCateId();
                    firstCateName = model.getName();
                    catePWCallBack.firstCateReturn(firstCateName, firstCateValue);
                } else {
                    new MessageBar((Activity) context).show(context.getString(R.string.public_eroor_server_link));
                }

                //设置二次分类数据
                if (firstCateValue == 0) {
                    // Value 0 loads every second-level row instead of filtering; for example,
                    // firstCateValue 5 gives '全部' plus rows where firstid=5, while 0 gives '全部'
                    // plus all rows.
                    List<StoreSecondCate> itemList = new ArrayList<>();
                    StoreSecondCate secondCate = new StoreSecondCate();
                    secondCate.setCateId(0);
                    secondCate.setName("全部");
                    // The added '全部' entry carries cateId 0 and the current first-level id, which
                    // the second-level handler uses to resolve the first-level name.
                    secondCate.setFirstid(firstCateValue);
                    secondCate.click = "up";
                    itemList.add(secondCate);
                    List<StoreSecondCate> secondCates =
                            DataSupport.order("id").find(StoreSecondCate.class);
                    itemList.addAll(secondCates);
                    // getStoreSecondCateList returns the adapter's own list, so it is cleared and
                    // refilled in place; setting the adapter again makes the ListView redraw from
                    // it.
                    adapterSecond.getStoreSecondCateList().clear();
                    adapterSecond.getStoreSecondCateList().addAll(itemList);
                    listviewSecond.setAdapter(adapterSecond);
                } else {
                    List<StoreSecondCate> itemList = new ArrayList<>();
                    StoreSecondCate secondCate = new StoreSecondCate();
                    secondCate.setCateId(0);
                    secondCate.setName("全部");
                    secondCate.setFirstid(firstCateValue);
                    secondCate.click = "up";
                    itemList.add(secondCate);

                    itemList.addAll(DataSupport.order("id").where("firstid=" + firstCateValue).find(StoreSecondCate.class));
                    adapterSecond.getStoreSecondCateList().clear();
                    adapterSecond.getStoreSecondCateList().addAll(itemList);
                    listviewSecond.setAdapter(adapterSecond);
                }

            }
        });


        listviewSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                for (int i = 0; i < adapterSecond.getStoreSecondCateList().size(); i++)
                    adapterSecond.getStoreSecondCateList().get(i).click = "up";

                adapterSecond.getStoreSecondCateList().get(position).click = "down";
                adapterSecond.notifyDataSetChanged();

                StoreSecondCate model = adapterSecond.getStoreSecondCateList().get(position);
                if (model != null) {
                    // cateId 0 marks the '全部' row, which takes the first-level name as its label.
                    // For example, after tapping first-level 'A' with id 3, tapping '全部' reports
                    // ('A', 3, 'A', 0).
                    if (model.getCateId() == 0) {
                        secondCateName = firstCateName;
                    } else {
                        secondCateName = model.getName();
                    }
                    // The first-level id comes from the tapped row, so a row from the initial
                    // unfiltered list still reports its own parent. If no first-level entry
                    // matches, firstCateName keeps its previous value.
                    firstCateValue = model.getFirstid();
                    for (StoreFirstCate first : adapterFirst.getStoreFirstCateList())
                        if (first != null && first.getCateId() == firstCateValue)
                            firstCateName = first.getName();
                    secondCateValue = model.getCateId();
                    catePWCallBack.secondCateReturn(firstCateName, firstCateValue, secondCateName, secondCateValue);
                    // Only a second-level tap closes the popup; a first-level tap leaves it open
                    // for the next step.
                    dismiss();
                } else {
                    new MessageBar((Activity) context).show(context.getString(R.string.public_eroor_server_link));
                }
            }
        });

        // Touches that reach the root view close the popup without a choice; returning false
        // leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    StoreCatePW.this.dismiss();
                    catePWCallBack.noSelect();
                }
                return false;
            }
        });
    }


    public class StoreListFirstCateAdapter extends BaseAdapter {
        private Context context;
        private List<StoreFirstCate> storeFirstCateList;

        /**
         * Returns the backing list itself, which the click handlers change in place.
         */
        public List<StoreFirstCate> getStoreFirstCateList() {
            return storeFirstCateList;
        }

        public StoreListFirstCateAdapter(Context context, List<StoreFirstCate> storeFirstCateList) {
            this.context = context;
            this.storeFirstCateList = storeFirstCateList;
        }

        @Override
        public int getCount() {
            return storeFirstCateList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            final LayoutInflater inflater = LayoutInflater.from(this.context);
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_item_shop_list_firstcate, null);
                vh.menuBg = (LinearLayout) convertView.findViewById(R.id.menu_bg);
                vh.menuName = (TextView) convertView.findViewById(R.id.menu_name);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            StoreFirstCate model = storeFirstCateList.get(position);
            vh.menuName.setText(model.getName());
            // Unselected rows blend with the column background; any other click value, including
            // null, gets a white background.
            if ("up".equals(model.click))
                vh.menuBg.setBackgroundColor(Color.parseColor("#E8EBF2"));
            else
                vh.menuBg.setBackgroundColor(Color.parseColor("#ffffff"));

            return convertView;
        }

        private class ViewHolder {
            LinearLayout menuBg;
            TextView menuName;
        }
    }


    // 分类二
    public class StoreListSecondCateAdapter extends BaseAdapter {
        private Context context;
        private List<StoreSecondCate> storeSecondCateList;

        /**
         * Returns the live backing list; the first-level handler clears and refills it in place.
         */
        public List<StoreSecondCate> getStoreSecondCateList() {
            return storeSecondCateList;
        }

        public StoreListSecondCateAdapter(Context context, List<StoreSecondCate> storeSecondCateList) {
            this.context = context;
            this.storeSecondCateList = storeSecondCateList;
        }

        @Override
        public int getCount() {
            return storeSecondCateList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            final LayoutInflater inflater = LayoutInflater.from(this.context);
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_item_shop_list_secondcate, null);
                vh.menuName = (TextView) convertView.findViewById(R.id.menu_name);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            StoreSecondCate model = storeSecondCateList.get(position);
            vh.menuName.setText(model.getName());

            // Rows whose click is not 'up', including rows where it was never set, use the
            // highlight text color.
            if ("up".equals(model.click))
                vh.menuName.setTextColor(Color.parseColor("#333333"));
            else
                vh.menuName.setTextColor(Color.parseColor("#7CC00F"));

            return convertView;
        }

        private class ViewHolder {
            TextView menuName;
        }
    }
}
