/*
 * Builds a single-column popup that offers three fixed sort orders and reports the tapped one.
 * loadSortDate creates the options as maps with 'id', 'name' and 'click' keys.
 * initmPopupWindowView binds them to a ListView through StoreListSortAdapter inside the cascade
 * layout. setListener wires row taps to sortReturn and backdrop touches to noSelect. The selected
 * option is marked by setting its 'click' value to 'down', with all others reset to 'up'.
 */
package net.zalneno.debugcode.frame.ui.home.store.popupwindow;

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
import java.util.HashMap;
import java.util.List;

import net.zalneno.debugcode.frame.R;

/**
 * 门店列表-排序 下拉分类菜单
 */
public class StoreSortPW extends PopupWindow {

    private Context context;
    private View contentView;

    /**
     * Gets sortReturn with the option's name and id string, or noSelect when the backdrop is
     * touched while showing.
     */
    private StoreSortPWCallBack sortPWCallBack;
    private ListView listview;
    private StoreListSortAdapter adapterSort;

    private String firstCateName = "";
    private String secondCateName = "";
    private String firstCateValue = "";
    private String secondCateValue = "";

    public StoreSortPW(Context context, StoreSortPWCallBack sortPWReturn) {
        super(new View(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.sortPWCallBack = sortPWReturn;
        initmPopupWindowView();
    }

    /**
     * 加载排序数据
     */
    public List<HashMap<String, String>> loadSortDate() {
        // Returns a new list on each call, with ids '1' to '3' held as strings and every option
        // starting unselected; the id string is what sortReturn receives.
        List<HashMap<String, String>> sortList = new ArrayList<>();
        HashMap<String, String> itemFirst = new HashMap<>();
        itemFirst.put("id", "1");
        itemFirst.put("name", "人气最高");
        itemFirst.put("click", "up");
        sortList.add(itemFirst);
        HashMap<String, String> itemSecond = new HashMap<>();
        itemSecond.put("id", "2");
        itemSecond.put("name", "评论最好");
        itemSecond.put("click", "up");
        sortList.add(itemSecond);
        HashMap<String, String> itemThird = new HashMap<>();
        itemThird.put("id", "3");
        itemThird.put("name", "信用排序");
        itemThird.put("click", "up");
        sortList.add(itemThird);
        return sortList;
    }

    public void initmPopupWindowView() {

        contentView = LayoutInflater.from(context).inflate(
                R.layout.popupwindows_public_cate_cascade, null, false);
        LinearLayout listviews = (LinearLayout) contentView.findViewById(R.id.listview);

        listview = new ListView(contentView.getContext());
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listview.setLayoutParams(lp);
        listview.setBackgroundColor(Color.parseColor("#ffffff"));
        listview.setDividerHeight(0);
        listview.setCacheColorHint(context.getResources().getColor(R.color.orange_text_color));
        listviews.addView(listview);
        // The options are built once here, and later taps change these same maps.
        adapterSort = new StoreListSortAdapter(context, loadSortDate());
        listview.setAdapter(adapterSort);

        // An alpha of 150 out of 255 makes the inflated root's background partly see-through.
        contentView.getBackground().setAlpha(150);
        setListener();
        super.setContentView(contentView);
    }

    public void setListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resetting every map first leaves only the tapped option marked 'down'.
                for (int i = 0; i < adapterSort.getStoreSortList().size(); i++)
                    adapterSort.getStoreSortList().get(i).put("click", "up");

                adapterSort.getStoreSortList().get(position).put("click", "down");
                HashMap<String, String> model = adapterSort.getStoreSortList().get(position);
                // Both values come from the map as strings; for example, tapping the second row
                // reports its name with id '2'.
                sortPWCallBack.sortReturn(model.get("name"), model.get("id"));
                dismiss();
            }
        });
        // Touches that reach the root view close the popup without a choice; returning false
        // leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    StoreSortPW.this.dismiss();
                    sortPWCallBack.noSelect();
                }
                return false;
            }
        });
    }

    public class StoreListSortAdapter extends BaseAdapter {
        private Context context;
        private List<HashMap<String, String>> storeSortList;

        /**
         * Returns the adapter's own list, so the flags set by the click handler are what getView
         * reads.
         */
        public List<HashMap<String, String>> getStoreSortList() {
            return storeSortList;
        }

        public StoreListSortAdapter(Context context, List<HashMap<String, String>> storeSortList) {
            this.context = context;
            this.storeSortList = storeSortList;
        }

        @Override
        public int getCount() {
            return storeSortList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as an Integer; the click handler reads rows through
            // getStoreSortList instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are reused through the ViewHolder tag, so text and color are set on every
            // call, not only when a row is inflated.
            ViewHolder vh = null;
            final LayoutInflater inflater = LayoutInflater.from(this.context);
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_item_shop_list_sort, null);
                vh.menuName = (TextView) convertView.findViewById(R.id.menu_name);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            HashMap<String, String> model = storeSortList.get(position);
            vh.menuName.setText(model.get("name"));
            // Any 'click' value other than 'up', including a missing key, gets the highlight text
            // color.
            if ("up".equals(model.get("click")))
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
