/*
 * Lets the user pick a city or a district from a local map database and hands the chosen id back
 * to the calling activity as an int extra, with result code 1. The first page lists the located
 * city, four fixed hot cities and the cities from the city table that have an EMAP row, grouped by
 * pinyin initial; a letter strip jumps to a group. Tapping a non-leaf city replaces the list with
 * its child areas, and the search box replaces it with matching areas; back then restores the city
 * page. Each setAdapter call builds a ListAdapter, which rebuilds the shared alphaIndexer and
 * sections that the letter strip reads.
 */
package net.zalneno.debugcode.frame.util.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.BaiduArea;
import net.zalneno.debugcode.frame.entity.BaiduBase;
import net.zalneno.debugcode.frame.entity.BaiduCity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.view.MessageBar;

/**
 * 
 * 城市选择
 *
 */
public class BaiduAreaSelectActivity extends Activity {
	
	/**
	 * Extra key under which the selected id is returned: a city's cityId or an area's MAPID.
	 */
	public static String BACK_BAIDU_AREA = "back_baidu_area";
	public static int RESULTCODE_BAIDU_AREA = 1;
	
	private ListView personList;
	private TextView overlay; // 对话框首字母textview
	private BaiduAreaSelectLetterListView letterListView; // A-Z listview
	/**
	 * Rebuilt by each ListAdapter constructor, so it always describes the list currently shown.
	 */
	private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
	/**
	 * Same length as the shown list; only the first index of each initial run holds a letter, the
	 * rest stay null.
	 */
	private String[] sections;// 存放存在的汉语拼音首字母
	private Handler handler;
	private OverlayThread overlayThread; // 隐藏首字母对话框
	public WindowManager windowManager; // 设置首字母对话框
	private ArrayList<BaiduArea> allArea_lists;
	private ArrayList<BaiduCity> allCity_lists;
	private ArrayList<BaiduCity> city_lists;
	private BaseAdapter adapter;
	private Intent intent;
	private SobUser user;
	private EditText serchxu;
	public String citycode = "";
	/**
	 * True while the city page is shown; onBackPressed uses it to return to the city page instead
	 * of closing.
	 */
	private boolean first_page = true;
	/**
	 * Name of the city whose child areas are shown; getAreaList copies it into each area, so it
	 * must be set before that call.
	 */
	private String parentName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.util_baidu_area_select);
		intent = this.getIntent();
		user = FrameApplication.getUser_2();
		serchxu = (EditText) findViewById(R.id.serchxu);
		personList = (ListView) findViewById(R.id.list_view);
		allCity_lists = new ArrayList<BaiduCity>();
		allArea_lists = new ArrayList<BaiduArea>();
		letterListView = (BaiduAreaSelectLetterListView) findViewById(R.id.MyLetterListView01);
		letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
		alphaIndexer = new HashMap<String, Integer>();
		handler = new Handler();
		overlayThread = new OverlayThread();
		personList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
				try {
					ListView lView = (ListView) parent;
					BaiduBase area = (BaiduBase) lView.getItemAtPosition(position);
					// A rank of 1 marks a BaiduCity; any other rank is treated as a BaiduArea.
					if (area.rank == 1) {
						BaiduCity _city = (BaiduCity) area;
						citycode = "" + _city.citycode;
						// The located-city placeholder has citycode 0, so "" + 0 gives "0" and
						// only the locating message is shown.
						if (citycode.trim().equals("") || citycode.equals("0")) {
							new MessageBar(BaiduAreaSelectActivity.this).show("定位中...");
						} else {
							// A "-" pinyin marks the located-city entry; its cityId is refreshed
							// from the city row with the same citycode.
							if ("-".equals(area.pinyi)) {
								BaiduDBHelper dbHelper = new BaiduDBHelper(BaiduAreaSelectActivity.this);
								try {
									dbHelper.createDataBase();
								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									// Being in finally, the lookup still runs when copying the
									// database throws an IOException.
									SQLiteDatabase db = dbHelper.getWritableDatabase();
									String sql = "select t.emapid from city t where t.citycode=" + _city.citycode;
									Cursor cursor = db.rawQuery(sql, null);
									cursor.moveToNext();
									_city.cityId = cursor.getInt(0);
									cursor.close();
									db.close();
								}
							}
							// Leaf cities are returned at once; others are expanded into their
							// child areas on a second page.
							if (_city.leaf == 1) {
								intent.putExtra(BACK_BAIDU_AREA, _city.cityId);
								setResult(RESULTCODE_BAIDU_AREA, intent);
								finish();
							} else {
								parentName = _city.name;
								allArea_lists = getAreaList(_city.cityId);
								setAdapter(2);
								first_page = false;
							}
						}
					} else {
						// Areas are always returned directly by MAPID, whatever their LEAF value.
						intent.putExtra(BaiduAreaSelectActivity.BACK_BAIDU_AREA, ((BaiduArea) area).MAPID);
						setResult(BaiduAreaSelectActivity.RESULTCODE_BAIDU_AREA, intent);
						finish();
					}
				} catch (Exception e) {
					// Any failure in the handler, such as a cast or an empty cursor, is only
					// logged and the list stays as it was.
					e.printStackTrace();
				}
			}
		});
		personList.setOnScrollListener(new ListScrollListener());
		initOverlay();
		hotCityInit();
		setAdapter(0);
	}

	public void hotCityInit() {
		BaiduCity city = null;
		// A stored city id above 1 is looked up; otherwise, or if no row matches, a placeholder is
		// used.
		if (user.getCityId() > 1)
			city = getBaiduCityByCityId(user.getCityId());
		if (city == null) {
			// Placeholder: name, "-" pinyin, citycode 0, id 2750, leaf 1; the "-" gives it the "&"
			// initial in getAlpha.
			city = new BaiduCity("定位中...", "-", 0, 2750, 1);
		}
		allCity_lists.add(city);
		// Hot cities have an empty pinyin, so getAlpha maps them to "#", which getView shows as
		// the hot-city header.
		BaiduCity city1 = new BaiduCity("重庆", "", 132, 2750, 0);
		allCity_lists.add(city1);
		BaiduCity city2 = new BaiduCity("北京", "", 131, 2811, 0);
		allCity_lists.add(city2);
		BaiduCity city3 = new BaiduCity("上海", "", 289, 3275, 0);
		allCity_lists.add(city3);
		BaiduCity city4 = new BaiduCity("天津", "", 332, 3180, 0);
		allCity_lists.add(city4);
		city_lists = getCityList();
		// Hot cities stay ahead of the database cities because only the database list is sorted.
		allCity_lists.addAll(city_lists);
	}

	private BaiduCity getBaiduCityByCityId(int cityId) {
		BaiduDBHelper dbHelper = new BaiduDBHelper(this);
		BaiduCity city = null;
		try {
			dbHelper.createDataBase();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			String sql = "select c.name,c.pinyin,c.citycode,c.emapid,e.LEAF from city as c, EMAP as e where emapid=" + cityId + " and c.emapid=e.MAPID";
			Cursor cursor = db.rawQuery(sql, new String[] {});
			cursor.moveToFirst();
			// moveToFirst on an empty result leaves no row to read, so the count is checked before
			// any column is read.
			if (cursor.getCount() <= 0) {
				cursor.close();
				db.close();
				return null;
			}
			city = new BaiduCity(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4));
			cursor.close();
			db.close();
		} catch (Exception e) {
			// On failure the method returns null, unless the city was already built before the
			// failing step.
			e.printStackTrace();
		}
		return city;
	}

	@SuppressWarnings("unchecked")
	private ArrayList<BaiduCity> getCityList() {
		BaiduDBHelper dbHelper = new BaiduDBHelper(this);
		ArrayList<BaiduCity> list = new ArrayList<BaiduCity>();
		try {
			dbHelper.createDataBase();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// The join keeps only cities with a matching EMAP row and takes the leaf flag from it.
			String sql = "select c.name,c.pinyin,c.citycode,c.emapid,e.LEAF from city as c, EMAP as e where c.emapid=e.MAPID order by pinyin asc";
			Cursor cursor = db.rawQuery(sql, new String[] {});
			Log.e("Cursor", cursor.getCount() + "");
			while (cursor.moveToNext()) {
				BaiduCity city = new BaiduCity(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4));
				list.add(city);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The comparator checks only the first letter, and Collections.sort is stable, so the SQL
		// pinyin order is kept within each letter.
		Collections.sort(list, comparator);
		Log.e("baidu", list.size() + "");
		return list;
	}

	@SuppressWarnings({ "unchecked" })
	private ArrayList<BaiduArea> getAreaList(int parentId) {
		BaiduDBHelper dbHelper = new BaiduDBHelper(this);
		ArrayList<BaiduArea> list = new ArrayList<BaiduArea>();
		try {
			dbHelper.createDataBase();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// The parent id is concatenated into the SQL; it is an int, so only digits and a sign
			// can appear.
			String sql = "select MAPID,PARENTID,IMAGENAME,MAPNAMEPY,UUID,LEAF from EMAP where " + "PARENTID=" + parentId + " " + " order by MAPNAMEPY asc";
			Cursor cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				BaiduArea area = new BaiduArea(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5));
				area.PARENTNAME = parentName;
				list.add(area);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Collections.sort(list, comparator);
		return list;
	}

	@SuppressWarnings("unchecked")
	private void setAdapter(int flag) {
		// Flag 0 shows the city list, flag 1 search results, and any other value the child-area
		// list, shown with flag 2.
		if (flag == 0)
			adapter = new ListAdapter<BaiduCity>(this, allCity_lists, flag);
		else {
			if (flag == 1)
				adapter = new ListAdapter<BaiduArea>(this, allArea_lists, flag);
			else {
				adapter = new ListAdapter<BaiduArea>(this, allArea_lists, 2);
			}
		}
		personList.setAdapter(adapter);
	}

	/**
	 * Raw Comparator type, hence the unchecked warnings where it is used. Every compared pinyi
	 * must be non-null and non-empty, because substring(0, 1) is taken; for example "beijing" and
	 * "baoding" compare equal.
	 */
	Comparator comparator = new Comparator<BaiduBase>() {
		@Override
		public int compare(BaiduBase lhs, BaiduBase rhs) {
			String a = lhs.pinyi.substring(0, 1);
			String b = rhs.pinyi.substring(0, 1);
			int flag = a.compareTo(b);
			if (flag == 0) {
				return a.compareTo(b);
			} else {
				return flag;
			}
		}
	};

	private void initOverlay() {
		LayoutInflater inflater = LayoutInflater.from(this);
		overlay = (TextView) inflater.inflate(R.layout.util_baidu_area_select_list_item_overlay, null);
		overlay.setVisibility(View.INVISIBLE);
		// The overlay neither takes touches nor focus, so the list under it keeps working; it is
		// added once here and removed in onDestroy.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlay, lp);
	}

	/**
	 * Maps a pinyin to its section letter: "-" gives "&", null or blank gives "#", a leading ASCII
	 * letter gives it upper-cased ("chongqing" gives "C"), and any other first character gives
	 * "#".
	 */
	private String getAlpha(String str) {
		String Alpha = "";
		// Comparing with the "-" literal first is fine for null, because equals on a literal
		// returns false for null.
		if ("-".equals(str)) {
			Alpha = "&";
		} else if (str == null) {
			Alpha = "#";
		} else {
			if (str.trim().length() == 0) {
				return "#";
			}
			char c = str.trim().substring(0, 1).charAt(0);
			Pattern pattern = Pattern.compile("^[A-Za-z]+$");
			if (pattern.matcher(c + "").matches()) {
				Alpha = (c + "").toUpperCase();
			} else {
				Alpha = "#";
			}
		}
		return Alpha;
	}

	private class ListScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			try {
				int s = firstVisibleItem;
				if (alphaIndexer.get(s) != null) {
					int position = alphaIndexer.get(s);
					personList.setSelection(position);
					overlay.setText(sections[position]);
					overlay.setVisibility(View.VISIBLE);
					handler.removeCallbacks(overlayThread);
					handler.postDelayed(overlayThread, 1500);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Hides the letter overlay; it is posted with a delay after each jump.
	 */
	private class OverlayThread implements Runnable {
		@Override
		public void run() {
			overlay.setVisibility(View.GONE);
		}
	}

	private class LetterListViewListener implements BaiduAreaSelectLetterListView.OnTouchingLetterChangedListener {

		@Override
		public void onTouchingLetterChanged(final String s) {
			// Jumps to the first row of the touched letter's group; letters with no group are
			// ignored.
			if (alphaIndexer.get(s) != null) {
				int position = alphaIndexer.get(s);
				personList.setSelection(position);
				overlay.setText(sections[position]);
				overlay.setVisibility(View.VISIBLE);
				// Removing the pending hide first restarts the timer, so the overlay disappears
				// 1.5 s after the last letter change.
				handler.removeCallbacks(overlayThread);
				handler.postDelayed(overlayThread, 1500);
			}
		}
	}

	public void back(View v) {
		finish();
	}

	/**
	 * Set by getView whenever the top row is built or recycled.
	 */
	ListAdapter.TopViewHolder topViewHolder;

	public class ListAdapter<T extends BaiduBase> extends BaseAdapter {
		private LayoutInflater inflater;
		private List<T> list;
		final int VIEW_TYPE = 3;
		private int flag = 0;

		public ListAdapter(Context context, List<T> list, int flag) {
			inflater = LayoutInflater.from(context);
			this.list = list;
			this.flag = flag;

			// Builds the letter index. For example, pinyins "-", "", "", "beijing", "baoding" give
			// initials &, #, #, B, B, so alphaIndexer is {&:0, #:1, B:3} and sections holds & at
			// 0, # at 1 and B at 3.
			alphaIndexer = new HashMap<String, Integer>();
			sections = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				// 当前汉语拼音首字母
				String currentStr = getAlpha(list.get(i).pinyi);
				// 上一个汉语拼音首字母，如果不存在为“ ”
				String previewStr = (i - 1) >= 0 ? getAlpha(list.get(i - 1).pinyi) : " ";
				if (!previewStr.equals(currentStr)) {
					String name = getAlpha(list.get(i).pinyi);
					alphaIndexer.put(name, i);
					sections[i] = name;
				}
			}
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public int getItemViewType(int position) {
			// Row 0 uses the top layout, with its header and icon; all other rows use the content
			// layout.
			if (position == 0) {
				return 1;
			}
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		@SuppressWarnings("unchecked")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			ViewHolder holder;
			T item = list.get(position);
			if (type == 1) {
				if (convertView == null) {
					topViewHolder = new TopViewHolder();
					convertView = inflater.inflate(R.layout.util_baidu_area_select_list_item, null);
					topViewHolder.alpha = (TextView) convertView.findViewById(R.id.alpha);
					topViewHolder.name = (TextView) convertView.findViewById(R.id.lng_city);
					topViewHolder.imageview = (ImageView) convertView.findViewById(R.id.dwimage);
					// Outside the city page the location icon is hidden and the name is enlarged.
					if (flag != 0) {
						topViewHolder.imageview.setVisibility(View.GONE);
						topViewHolder.name.setTextSize(18);
						topViewHolder.alpha.setVisibility(View.GONE);
					} else {
						topViewHolder.imageview.setVisibility(View.VISIBLE);
					}
					convertView.setTag(topViewHolder);
				} else {
					topViewHolder = (TopViewHolder) convertView.getTag();
				}
				// Cities show their name; child areas show IMAGENAME; search results show
				// getShowName's parent-qualified text.
				topViewHolder.name.setText(item.rank == 1 ? ((BaiduCity) item).name : flag == 2 ? ((BaiduArea) item).IMAGENAME : getShowName((BaiduArea) item));
				topViewHolder.alpha.setVisibility(View.VISIBLE);
				// The top header names the page: search results, located city, or the selected
				// city for child areas.
				if (flag == 1)
					topViewHolder.alpha.setText("搜索结果");
				else if (flag == 0)
					topViewHolder.alpha.setText("定位城市");
				else
					topViewHolder.alpha.setText("城市选择：" + parentName);
			} else {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.util_baidu_area_select_list_item_context, null);
					holder = new ViewHolder();
					holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
					holder.name = (TextView) convertView.findViewById(R.id.name);
					holder.citycode = (TextView) convertView.findViewById(R.id.citycode);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				if (position >= 1) {
					holder.name.setText(item.rank == 1 ? ((BaiduCity) item).name : flag == 2 ? ((BaiduArea) item).IMAGENAME : getShowName((BaiduArea) item));
					// 当前汉语拼音首字母
					String currentStr = getAlpha(list.get(position).pinyi);
					// 上一个汉语拼音首字母，如果不存在为“ ”
					String previewStr = (position - 1) >= 0 ? getAlpha(list.get(position - 1).pinyi) : " ";
					// Search results show no letter headers; other pages show one at the first row
					// of each initial.
					if (flag == 1)
						holder.alpha.setVisibility(View.GONE);
					else if (!previewStr.equals(currentStr)) {
						holder.alpha.setVisibility(View.VISIBLE);
						if (currentStr.equals("#"))
							currentStr = "热门城市";
						holder.alpha.setText(currentStr);
					} else {
						holder.alpha.setVisibility(View.GONE);
					}
				}
			}
			return convertView;
		}

		private class TopViewHolder {
			TextView alpha;
			TextView name;
			ImageView imageview;
		}

		private class ViewHolder {
			TextView alpha;
			TextView name;
			TextView citycode;
		}

		private class ShViewHolder {
			EditText editText;
		}

	}

	public void query(View v) {
		String keywords = serchxu.getText().toString();
		if (!keywords.equals("")) {
			BaiduDBHelper dbHelper = new BaiduDBHelper(this);
			ArrayList<BaiduArea> list = new ArrayList<BaiduArea>();
			try {
				dbHelper.createDataBase();
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				// The keyword is passed as a bound parameter wrapped in % for a substring match;
				// LEAF desc puts leaf matches first.
				Cursor cursor = db.rawQuery("select MAPID,PARENTID,IMAGENAME,MAPNAMEPY,UUID,LEAF from EMAP e where e.IMAGENAME like ? " + "order by LEAF desc", new String[] { "%" + keywords + "%" });
				while (cursor.moveToNext()) {
					BaiduArea area = new BaiduArea(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4), cursor.getInt(5));
					// A non-leaf match is replaced by its children, each tagged with the match's
					// name and pinyi "a", which getShowName uses for the "parent·child" form.
					if (area.LEAF == 0) {
						Cursor _cursor = db.rawQuery("select MAPID,PARENTID,IMAGENAME,MAPNAMEPY,UUID,LEAF from EMAP where PARENTID=" + area.MAPID + " order by MAPNAMEPY asc  ", null);
						while (_cursor.moveToNext()) {
							BaiduArea _area = new BaiduArea(_cursor.getInt(0), _cursor.getInt(1), _cursor.getString(2), _cursor.getString(3), _cursor.getInt(4), _cursor.getInt(5));
							_area.PARENTNAME = area.IMAGENAME;
							_area.pinyi = "a";
							list.add(_area);
						}
						_cursor.close();
					} else {
						// A leaf match gets a parent name only when the parent is itself a city;
						// pinyi "b" then selects the "name（parent）" form.
						Cursor _cursor = db.rawQuery("select IMAGENAME from EMAP where MAPID=" + area.PARENTID + " and MAPID in (select emapid from city)", null);
						if (_cursor.getCount() > 0) {
							_cursor.moveToNext();
							area.PARENTNAME = _cursor.getString(0);
							area.pinyi = "b";
						} else
							area.PARENTNAME = "";
						list.add(area);
						_cursor.close();
					}
				}
				cursor.close();
				db.close();
				// Results keep the query order; they are not sorted by initial.
				allArea_lists = list;
				setAdapter(1);
				first_page = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the overlay added in initOverlay so the window manager does not keep the view
		// after the activity.
		windowManager.removeView(overlay);
		super.onDestroy();
	}

	/**
	 * Needs a non-null PARENTNAME. For example, with parent "成都" and area "锦江区", pinyi "a" gives
	 * "成都·锦江区" and any other pinyi gives "锦江区（成都）"; MAPID 0 gives "" and an empty parent gives the
	 * area name alone.
	 */
	private String getShowName(BaiduArea area) {
		return area.MAPID == 0 ? "" : (area.PARENTNAME.equals("") ? area.IMAGENAME : (area.pinyi.equals("a") ? (area.PARENTNAME + "·" + area.IMAGENAME) : (area.IMAGENAME + "（" + area.PARENTNAME + "）")));
	}

	@Override
	public void onBackPressed() {
		if (first_page)
			super.onBackPressed();
		else {
			// The city list is still in memory, so the city page is rebuilt without querying
			// again.
			setAdapter(0);
			first_page = true;
		}
	}
}
