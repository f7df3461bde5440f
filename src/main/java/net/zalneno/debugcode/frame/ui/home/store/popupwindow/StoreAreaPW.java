/*
 * Builds a full-screen popup that lists the districts of one city and reports the tapped one back.
 * The constructor stores the city id and calls loadAreaData. That method reads the city's child
 * rows from the EMAP table through BaiduDBHelper, puts a '全部' entry first and passes the list to
 * initmPopupWindowView. initmPopupWindowView inflates the cascade layout, adds one ListView backed
 * by StoreListAreaAdapter and wires listeners before installing the content view. Selection lives
 * in each StoreArea's click field, 'down' for the chosen row and 'up' otherwise, and the adapter
 * colors rows from it.
 */
package net.zalneno.debugcode.frame.ui.home.store.popupwindow;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.StoreArea;
import net.zalneno.debugcode.frame.util.baidu.BaiduDBHelper;

/**
 * 门店列表-区域筛选 下拉分类菜单
 */
public class StoreAreaPW extends PopupWindow {

    private Context context;
    private View contentView;

    /**
     * Gets sortReturn when a row is tapped, and noSelect when the backdrop is touched while the
     * popup is showing.
     */
    private StoreAreaPWCallBack areaPWCallBack;

    /**
     * Parent id used to select district rows; it is also passed into the leading entry.
     */
    private int cityId;
    private ListView listview;
    private StoreListAreaAdapter adapterArea;

    public StoreAreaPW(Context context, int cityId, StoreAreaPWCallBack areaPWReturn) {
        super(new View(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.areaPWCallBack = areaPWReturn;
        this.cityId = cityId;
        // Loading runs inside the constructor, so the database is read and the view is built
        // before the caller can show the popup.
        loadAreaData();
    }

    /**
     * 加载区域数据
     */
    public void loadAreaData() {
        List<StoreArea> areaList;
        BaiduDBHelper dbHelper = new BaiduDBHelper(context);
        try {
            // An IOException here is only printed; the finally block still opens the database and
            // runs the query.
            dbHelper.createDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            areaList = new ArrayList<>();
            // The leading entry always sits at position 0, so tapping the first row reports this
            // entry rather than a database district.
            StoreArea itemFirst = new StoreArea(0, "全部", "0", cityId, "");
            areaList.add(itemFirst);

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Selects rows whose PARENTID equals cityId; there is no ORDER BY, so rows come in
            // whatever order SQLite returns them.
            Cursor cursor = db.rawQuery("select  * from EMAP t where t.PARENTID=" + cityId, null);
            while (cursor.moveToNext()) {
                StoreArea model = new StoreArea();
                model.id = cursor.getInt(cursor.getColumnIndex("MAPID"));
                model.name = cursor.getString(cursor.getColumnIndex("MAPNAME"));
                // Every loaded district starts unselected.
                model.click = "up";
                areaList.add(model);
            }

            // The list holds values already read from the cursor, so building the view before the
            // cursor and database are closed does not depend on them afterwards.
            initmPopupWindowView(areaList);

            cursor.close();
            db.close();
        }
    }

    public void initmPopupWindowView(List<StoreArea> areaList) {

        contentView = LayoutInflater.from(context).inflate(
                R.layout.popupwindows_public_cate_cascade, null, false);
        LinearLayout listviews = (LinearLayout) contentView.findViewById(R.id.listview);

        // The list is created in code and fills the layout's LinearLayout with id listview.
        listview = new ListView(contentView.getContext());
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listview.setLayoutParams(lp);
        listview.setBackgroundColor(Color.parseColor("#ffffff"));
        listview.setDividerHeight(0);
        listview.setCacheColorHint(context.getResources().getColor(R.color.public_neworange));
        listviews.addView(listview);
        adapterArea = new StoreListAreaAdapter(context, areaList);
        listview.setAdapter(adapterArea);
        listview.setHorizontalFadingEdgeEnabled(false);
        listview.setScrollbarFadingEnabled(false);
        listview.setVerticalFadingEdgeEnabled(false);

        // An alpha of 150 out of 255 makes the inflated root's background partly see-through.
        contentView.getBackground().setAlpha(150);
        // setListener reads both listview and contentView, so it must run after they are assigned
        // above.
        setListener();
        super.setContentView(contentView);
    }

    public void setListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resetting every row first leaves only the tapped row marked 'down' after the
                // next line.
                for (StoreArea item : adapterArea.getStoreAreaList()) {
                    item.click = "up";
                }
                adapterArea.getStoreAreaList().get(position).click = "down";
                adapterArea.notifyDataSetChanged();
                StoreArea model = adapterArea.getStoreAreaList().get(position);
                areaPWCallBack.sortReturn(model.name, model.id);
                dismiss();
            }
        });
        // Touches that reach the root view close the popup without a choice; returning false
        // leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    StoreAreaPW.this.dismiss();
                    areaPWCallBack.noSelect();
                }
                return false;
            }
        });
    }

    public class StoreListAreaAdapter extends BaseAdapter {
        private Context context;
        private List<StoreArea> storeAreaList;

        /**
         * Returns the adapter's own list, so the click handler's flag changes are what getView
         * reads.
         */
        public List<StoreArea> getStoreAreaList() {
            return storeAreaList;
        }

        public StoreListAreaAdapter(Context context, List<StoreArea> storeAreaList) {
            this.context = context;
            this.storeAreaList = storeAreaList;
        }

        @Override
        public int getCount() {
            return storeAreaList.size();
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
            // Row views are reused through the ViewHolder tag, so text and color are set on every
            // call, not only when a row is inflated.
            ViewHolder vh = null;
            final LayoutInflater inflater = LayoutInflater.from(this.context);
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_item_store_area, null);
                vh.menuName = (TextView) convertView.findViewById(R.id.menu_name);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            StoreArea model = storeAreaList.get(position);
            vh.menuName.setText(model.name);
            // Any click value other than 'up', including null, gets the highlight color.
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
