/*
 * Shows one crowdfunding product: a header with title, progress, counts and a picture pager, then
 * a paged list of buy notes in a pull-to-refresh scroll view. A buy button sits pinned to the
 * bottom. initAnyThings builds the layout and requests the product info, which fills resultEntity.
 * The button and the history and share handlers act only once resultEntity is filled. List pages
 * load through loadFirstPage into dataSource, which the adapter reads directly. A scroll listener
 * fades a title bar in over the first 50dp of scroll.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.andexert.library.RippleView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.CrowdFundingInFo;
import net.zalneno.debugcode.frame.entity.CrowdfundingNote;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.SobNoTitleRefreshScrollViewActivity;
import net.zalneno.debugcode.frame.util.device.DensityUtil;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MeasureListView;
import net.zalneno.debugcode.frame.view.MessageBar;
import net.zalneno.debugcode.frame.view.viewpager.ViewPagerHeader;

/**
 * 夺宝信息的Activity
 */
public class CrowdfundingInfoActivity extends SobNoTitleRefreshScrollViewActivity<CrowdfundingNote> implements View.OnClickListener {

	@Bind(R.id.title) TextView title;
	@Bind(R.id.precentProgress) RoundCornerProgressBar precentProgress;
	@Bind(R.id.personTotal) TextView personTotal;
	@Bind(R.id.noBuy) TextView noBuy;
	@Bind(R.id.createTime) TextView createTime;
	@Bind(R.id.pageLayout) View pageLayout;
	@Bind(R.id.buyNoteList) MeasureListView buyNoteList;

	/**
	 * 标题栏的布局
	 */
	FrameLayout  titleLayout;
	/**
	 * 标题栏的title
	 */
	TextView titleText;
	/**
	 * 返回按钮
	 */
	ImageButton titleBack;
	Button buttonBack;
	private boolean first = true;
	/**
	 * Renders dataSource, which backSuc fills and clears.
	 */
	private JoinListAdapter adapter;
	private List<CrowdfundingNote> dataSource = new ArrayList<CrowdfundingNote>();
	/**
	 * Stays null until loadInfoData succeeds. Each click handler that needs issue data checks it
	 * first.
	 */
	private CrowdFundingInFo resultEntity;
	private long productId;
	private String productName;

	@Override
	protected void initAnyThings() {
		// Zero keeps loadFirstPage from requesting a list page at startup.
		pageIndex = 0;

		titleLayout = (FrameLayout) findViewById(R.id.title_layout);
		titleText = (TextView) findViewById(R.id.title_text);
		buttonBack = (Button) findViewById(R.id.back);
		buttonBack.setOnClickListener(this);
		titleBack = (ImageButton) findViewById(R.id.title_back);
		titleBack.setOnClickListener(this);

		// Maps the scroll offset to title-bar opacity. Example: if titlePix is 100px and scrollY
		// is 40, percent is 0.4 and alpha is 102. The title text and background get 102, and the
		// floating back button gets 153.
		final ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
			private int titlePix = DensityUtil.dp2px(getApplicationContext(), 50);
			@Override
			public void onScrollChanged() {
				int position = refreshNest.getScrollY();
				// At the top the title bar is hidden and the floating back button is restored at
				// full opacity.
				if (position == 0) {
					titleLayout.setVisibility(View.INVISIBLE);
					titleBack.setVisibility(View.INVISIBLE);
					if (buttonBack.getVisibility() == View.INVISIBLE) {
						buttonBack.getBackground().mutate().setAlpha(255);
						buttonBack.setVisibility(View.VISIBLE);
					}
				} else if (position < titlePix) {
					float percent = (float) position / titlePix;
					final int alpha = (int) (255 * percent);
					titleLayout.setVisibility(View.VISIBLE);
					if (titleBack.getVisibility() == View.VISIBLE) {
						titleBack.getBackground().mutate().setAlpha(alpha);
					}
					if (buttonBack.getVisibility() == View.VISIBLE) {
						buttonBack.getBackground().mutate().setAlpha(255 - alpha);
					}
					titleText.getBackground().mutate().setAlpha(alpha);
					titleText.setTextColor(titleText.getTextColors().withAlpha(alpha));
				} else {
					titleLayout.setVisibility(View.VISIBLE);
					titleText.setTextColor(titleText.getTextColors().withAlpha(255));
					titleText.getBackground().mutate().setAlpha(255);
					buttonBack.setVisibility(View.INVISIBLE);
					if (titleBack.getVisibility() == View.INVISIBLE) {
						titleBack.getBackground().mutate().setAlpha(255);
						titleBack.setVisibility(View.VISIBLE);
						YoYo.with(Techniques.Shake).duration(700).playOn(titleBack);
					}
				}
			}
		};

		//返回到本页时再次监听
		refreshNest.setOnTouchListener(new View.OnTouchListener() {
			private ViewTreeObserver observer;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (observer == null) {
					observer = refreshNest.getViewTreeObserver();
					observer.addOnScrollChangedListener(onScrollChangedListener);
				} else if (!observer.isAlive()) {
					// Removing first keeps the listener from being added twice to the current
					// observer.
					refreshNest.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
					observer = refreshNest.getViewTreeObserver();
					observer.addOnScrollChangedListener(onScrollChangedListener);
				}
				return false;
			}
		});

		// Binding against headView lets the @Bind fields resolve inside the inflated header rather
		// than the activity's own layout.
		View headView = getLayoutInflater().inflate(R.layout.activity_crowdfunding_good_detail, null);
		ButterKnife.bind(this, headView);

		productId = getIntent().getLongExtra("productId", 0);


		RippleView rippleView = new RippleView(this, null);
		// Drawn through a software layer: the ripple's last frame restores a canvas it saved in an earlier frame.
		rippleView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		rippleView.setFrameRate(15);
		rippleView.setRippleDuration(200);
		// The id lets the scroll view's ABOVE rule reference this bar.
		rippleView.setId(R.id.crowdfund_now);
		Button button = new Button(this);
		button.setText(getString(R.string.right_to_crowdfund));
		button.setTextColor(getResources().getColor(R.color.white));
		button.setTextSize(14);
		button.setBackgroundColor(getResources().getColor(R.color.orange_text_color));
		// Runs once the ripple animation has finished. It opens the payment screen with request
		// code 1, and only after the info has loaded.
		rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rippleView) {
				if (resultEntity != null) {
					Intent intent = new Intent(CrowdfundingInfoActivity.this, ConfirmPayActivity.class);
					intent.putExtra("issueId", resultEntity.getIssueId());
					intent.putExtra("amount", resultEntity.getAmount());
					intent.putExtra("scores", resultEntity.getScores());
					intent.putExtra("productName", productName);
					startActivityForResult(intent, 1);
				}
			}
		});
		RelativeLayout.LayoutParams butttonParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 36));
		button.setLayoutParams(butttonParams);
		rippleView.addView(button);


		refreshNest.addView(headView);

		RelativeLayout.LayoutParams rippleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rippleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		rippleView.setLayoutParams(rippleParams);
		// The bar is inserted at index 0 and aligned to the parent's bottom.
		rootLayout.addView(rippleView, 0);

		RelativeLayout.LayoutParams listViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Keeps the scrolling content from sliding under the bottom buy bar.
		listViewParams.addRule(RelativeLayout.ABOVE, rippleView.getId());
		pullToRefreshScrollView.setLayoutParams(listViewParams);

		adapter = new JoinListAdapter();
		buyNoteList.setDividerHeight(4);
		buyNoteList.setDivider(null);
		buyNoteList.setAdapter(adapter);

		// Only the product info is requested here; list pages wait until pageIndex is non-zero.
		loadInfoData();
	}

	/**
	 * Does nothing while pageIndex is 0. The other two callbacks only stop the refresh indicator
	 * and dismiss the dialog, leaving the list as it was.
	 */
	@Override
	protected void loadFirstPage() {
		if (pageIndex != 0) {
			SobAPI.getCrowdFundingJoinList(productId, pageIndex, pageSize, new NormalResultCallback<List<CrowdfundingNote>, SobResultEntity<List<CrowdfundingNote>>>() {
				@Override
				public void reqBackSuccess(List<CrowdfundingNote> resultEntity) {
					backSuc(resultEntity);
				}

				@Override
				public void backFailure(String tipMsg) {
					pullToRefreshScrollView.setRefreshing(false);
					dialog.dismiss();
				}

				@Override
				public void backSuccess(String tipMsg) {
					pullToRefreshScrollView.setRefreshing(false);
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * Stores the result before calling setViewData, because setViewData reads the field. On
	 * failure the dialog is dismissed and the message is shown in a MessageBar.
	 */
	private void loadInfoData() {
		SobAPI.getCrowdFundingINFO(productId, new NormalResultCallback<CrowdFundingInFo, SobResultEntity<CrowdFundingInFo>>() {
			@Override
			public void reqBackSuccess(CrowdFundingInFo resultEntity) {
				CrowdfundingInfoActivity.this.resultEntity = resultEntity;
				setViewData();
				dialog.dismiss();
			}

			@Override
			public void backFailure(String tipMsg) {
				dialog.dismiss();
				new MessageBar(CrowdfundingInfoActivity.this).show(tipMsg);
			}
		});
	}

	/**
	 * Example: peopleCount 100 and buyCount 37 make noBuy show "63". Only the description text
	 * after beforTitle is colored orange.
	 */
	private void setViewData() {
		productName = resultEntity.getProductName();
		int people = resultEntity.getPeopleCount();
		noBuy.setText(String.valueOf(people - resultEntity.getBuyCount()));
		personTotal.setText(getString(R.string.total_times, people));
		createTime.setText(getString(R.string.last_buy_time, resultEntity.getCreateTime()));
		// beforTitle carries the issue-number prefix and the product name; its length marks where
		// the orange span starts.
		String beforTitle = getString(R.string.kg, "第" + resultEntity.getIssueNumber() + "期 ", productName);
		SpannableString spanString = new SpannableString(beforTitle + getString(R.string.product_discrept, resultEntity.getDescript()));
		ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.orange_text_color));
		spanString.setSpan(span, beforTitle.length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		title.setText(spanString);
		precentProgress.setProgress(resultEntity.getPercent());

		List<Map<String, String>> pics =  resultEntity.getPictures();
		ArrayList<String> pagerDataSource = new ArrayList<String>();
		// Each picture map contributes its "img" value, in list order, to the pager's sources.
		for (Map map : pics) {
			pagerDataSource.add((String) map.get("img"));
		}

		// Each call builds a new pager header over pageLayout, including after a reload from
		// onActivityResult.
		ViewPagerHeader pagerHeader = new ViewPagerHeader();
		pagerHeader.loadPager(this, pageLayout, pagerDataSource, getSupportFragmentManager(), true);
	}

	/**
	 * Example: loading more at pageIndex 3 returns no items, so pageIndex drops back to 2 and the
	 * next load-more asks for page 3 again. On refresh the old rows are cleared before the new
	 * page is appended.
	 */
	private void backSuc(List<CrowdfundingNote> resultEntity) {
		dialog.dismiss();
		pullToRefreshScrollView.setRefreshing(false);
		if (!isRefresh) {//加载更多没有数据时
			if (resultEntity.size() == 0) {
				pageIndex --;
			}
		}
		if (isRefresh) {
			dataSource.clear();
		}

		dataSource.addAll(resultEntity);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 跳转到夺宝内容
	 */
	@OnClick(R.id.enterContent)
	public void enterContent(View view) {
		// Needs only productId, so it works before the info has loaded.
		Intent intent = new Intent(this, CrowdfundingContentActivity.class);
		intent.putExtra("productId", productId);
		startActivity(intent);
	}

	/**
	 * 跳转到历史期
	 */
	@OnClick(R.id.enterHistory)
	public void enterHistory(View view) {
		if (resultEntity != null) {
			Intent intent = new Intent(this, ShowHistoryActivity.class);
			intent.putExtra("willOpenIssue", resultEntity.getIssueNumber());
			intent.putExtra("productId", productId);
			intent.putExtra("issueId", resultEntity.getIssueId());
			startActivity(intent);
		}
	}

	@OnClick(R.id.enterShareOrder)
	public void enterShareList(View view) {
		if (resultEntity != null) {
			Intent intent = new Intent(this, ShowLotteryListActivity.class);
			intent.putExtra("productName", resultEntity.getProductName());
			intent.putExtra("productId", productId);
			startActivity(intent);
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reacts only to result code 1, not RESULT_OK. Setting pageIndex to 1 lets loadFirstPage
		// pass its guard, and isRefresh makes backSuc replace the list. The product info is
		// fetched again as well.
		if (resultCode == 1) {
			pageIndex = 1;
			isRefresh = true;
			loadFirstPage();
			loadInfoData();
		}
	}

	@Override
	public void onClick(View v) {
		// Both the floating back button and the title back button close the screen.
		finish();
	}

	class ViewHolder {
		@Bind(R.id.joinerHead) ImageView joinerHead;
		@Bind(R.id.joiner) TextView joiner;
		@Bind(R.id.buyCount) TextView buyCount;
		@Bind(R.id.lastBuyTime) TextView lastBuyTime;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * getItem and getItemId return fixed values, so only getCount and getView read dataSource.
	 */
	private class JoinListAdapter extends BaseAdapter {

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
			ViewHolder holder;
			// A recycled row reuses the holder stored in its tag, so only new rows are inflated
			// and bound.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_crowdfunding_buy_note, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			CrowdfundingNote note = dataSource.get(position);
			ImageLoader.getInstance().displayImage(note.getHeadImg(), holder.joinerHead, FrameApplication.getHeadOptions());
			// The joiner column shows the note's mobile phone value.
			holder.joiner.setText(note.getMobilePhone());
			holder.buyCount.setText(String.valueOf(note.getBuyCount()));
			holder.lastBuyTime.setText(getString(R.string.last_buy_time, note.getLastTime()));
			return convertView;
		}
	}
}
