/*
 * A ViewPager of two fixed pages of store-category buttons with a row of dot indicators under it.
 * initViewPgaer must run before anything else: it stores the context, search box, city id and
 * indicator container, inflates both pages, wires each button, installs the MyPager adapter and
 * draws the dots for page 0. Each button click starts StoreListUI with its own category value and
 * name plus the search box text and city id read at click time. The touch overrides keep a
 * scrolling parent from taking the pager's swipes.
 */
package net.zalneno.debugcode.frame.view.viewpager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.home.store.StoreListUI;

/**
 * 自定义商家分类模块ViewPager
 */
public class StoreCateViewPager extends ViewPager {
	/**
	 * Set only by initViewPgaer; loadFlag and every click handler depend on it, so init must come
	 * before either.
	 */
	private Context context;
	/**
	 * The two page views in order; its size sets both the page count and the number of indicator
	 * dots.
	 */
	private ArrayList<View> list;
	/**
	 * Kept as fields because setLisiner looks up the category buttons inside these inflated pages.
	 */
	private View item1;
	private View item2;
	/**
	 * Read on every click rather than copied when the handlers are wired, so a later setter call
	 * is seen by the next click.
	 */
	private EditText mSelectEdit;
	/**
	 * Container of the indicator dots, emptied and refilled by loadFlag on each page change.
	 */
	private LinearLayout mStoreCateFlag;
	private String mCityId;
	
	/**
	 * Safe to call after init; the new city id goes out with the next category click.
	 */
	public void setMCityId(String mCityId) {
		this.mCityId = mCityId;
	}
	
	public void setMSelectEdit(EditText mSelectEdit) {
		this.mSelectEdit = mSelectEdit;
	}
	
	public StoreCateViewPager(Context context, AttributeSet attribute) {
		super(context,attribute);
	}
	
	public StoreCateViewPager(Context context) {
		super(context);
	}
	
	/**
	 * Order matters: item1 and item2 must be inflated before setLisiner finds their buttons, and
	 * list and mStoreCateFlag must be set before loadFlag(0) draws the dots. Inflating with a null
	 * parent leaves the pages unattached until MyPager adds them.
	 */
	public void initViewPgaer(Context context, EditText mSelectEdit,String mCityId ,LinearLayout mStoreCateFlag) {
		this.context=context;
		this.mCityId = mCityId;
		this.mSelectEdit = mSelectEdit;
		this.mStoreCateFlag = mStoreCateFlag;
		LayoutInflater inf = LayoutInflater.from(context);
		item1 = inf.inflate(R.layout.page_item_store_cate1, null);
		item2 = inf.inflate(R.layout.page_item_store_cate2, null);
		
		setLisiner();
		list = new ArrayList<View>();
		
		list.add(item1);
		list.add(item2);
		setAdapter(new MyPager(list));
		setCurrentItem(0);
		// setOnPageChangeListener replaces any single listener set earlier; this one only redraws
		// the dots.
		setOnPageChangeListener(new ScrolledPageListener());
		// Draws the starting dots for page 0 directly instead of relying on a page-selected event.
		loadFlag(0);
	}

	/**
	 * 加载标识
	 * @param position 位置，当前索引
	 */
	public void loadFlag(int position) {
		//添加点(指示器)
		mStoreCateFlag.removeAllViews();
		
		// Rebuilds every dot from scratch; with two pages and position 1, the first dot gets the
		// normal drawable and the second the focused one.
		for (int i = 0; i < list.size(); i++) {
			View v = new View(context);

			// Each dot is 10 by 10 pixels with 5-pixel side margins, in raw pixels rather than
			// density-scaled units.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, 10);
			lp.setMargins(5, 0, 5, 0);
			v.setLayoutParams(lp);
			
			if (i == position) {
				v.setBackgroundResource(R.drawable.shop_info_dot_focused);
			} else {
				v.setBackgroundResource(R.drawable.shop_info_dot_normal);
			}
			mStoreCateFlag.addView(v);
		}
		
	}
	
	/**
	 * 设置ViewPager的图中按钮事件
	 */
	public void setLisiner() {
		// Every handler follows one pattern: open StoreListUI with firstCateValue and
		// firstCateName fixed for that button, selectValue from the search box and cityId from the
		// field. Buttons from here to the food button live on the first page, so they are looked
		// up in item1.
		item1.findViewById(R.id.real).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "49");
				in.putExtra("firstCateName", "房产");
				// Takes the text at the moment of the tap, so whatever the user has typed goes
				// with the chosen category.
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
				
			}
		});
		
		item1.findViewById(R.id.car).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "50");
				in.putExtra("firstCateName", "汽车");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
				
			}
		});
		
		item1.findViewById(R.id.care).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "51");
				in.putExtra("firstCateName", "医疗");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
			}
		});
		
		item1.findViewById(R.id.finance).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "52");
				in.putExtra("firstCateName", "金融");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
			}
		});
		
		item1.findViewById(R.id.live).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "53");
				in.putExtra("firstCateName", "家居");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
			}
		});
		
		item1.findViewById(R.id.teach).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "54");
				in.putExtra("firstCateName", "教育");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
			}
		});
		
		item1.findViewById(R.id.tourism).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "39");
				in.putExtra("firstCateName", "旅游");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
				
			}
		});
		
		item1.findViewById(R.id.food).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "38");
				in.putExtra("firstCateName", "美食");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
			}
		});
		
		// Handlers from here on belong to the second page and look up their buttons in item2.
		item2.findViewById(R.id.disport).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "43");
				in.putExtra("firstCateName", "娱乐");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
				
			}
		});
		
		item2.findViewById(R.id.hotel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "40");
				in.putExtra("firstCateName", "酒店");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
				
			}
		});
		
		item2.findViewById(R.id.c3).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "42");
				in.putExtra("firstCateName", "家政");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
				
			}
		});
		
		item2.findViewById(R.id.beautiful).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "44");
				in.putExtra("firstCateName", "时尚");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
				
			}
		});
		
		item2.findViewById(R.id.baby).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "47");
				in.putExtra("firstCateName", "母婴");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
				
			}
		});
		
		item2.findViewById(R.id.wine).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "41");
				in.putExtra("firstCateName", "酒水");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
				
			}
		});
		
		item2.findViewById(R.id.film).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "48");
				in.putExtra("firstCateName", "婚庆");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
				
			}
		});
		
		item2.findViewById(R.id.other).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, StoreListUI.class);
				in.putExtra("firstCateValue", "46");
				in.putExtra("firstCateName", "其他");
				in.putExtra("selectValue", mSelectEdit.getText().toString());
				in.putExtra("cityId", mCityId);
				context.startActivity(in);
				
			}
		});
	}
	
	/**
	 * Adapter over prebuilt views: pages are never created or recycled, only attached to and
	 * detached from the container.
	 */
	class MyPager extends PagerAdapter {
		/**
		 * Same list object the outer class passes in, shadowing the outer field with identical
		 * contents.
		 */
		ArrayList<View> list;

		public MyPager(ArrayList<View> lis) {
			this.list = lis;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view from the container but keeps it in list, so instantiateItem can add
			// the same view again later.
			container.removeView(list.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(list.get(position));
			// The view itself serves as the page key, which isViewFromObject checks by identity.
			return list.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object key) {
			return view == key;
		}
	}


	/**
	 * Only page selection matters here; scroll progress and scroll state are ignored.
	 */
	class ScrolledPageListener implements OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Redraws all dots with the newly selected index focused.
			loadFlag(position);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Asked on every event before the pager handles it, so a scrolling parent does not
		// intercept the pager's gesture.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(event);

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try{
			// MOVE keeps the request up the parent chain active during a drag; UP and CANCEL lift
			// it when the gesture ends, though the next dispatchTouchEvent asks again.
			switch(ev.getAction()){
			case MotionEvent.ACTION_MOVE:
				requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				requestDisallowInterceptTouchEvent(false);
				break;
			}
		}catch(Exception e){}
		// Whatever the switch did, the pager's own paging logic still receives the event.
		return super.onTouchEvent(ev);
	}

}
