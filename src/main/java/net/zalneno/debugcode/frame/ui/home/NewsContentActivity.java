/*
 * Shows one news article passed in through the intent: header text, the body in a web view, up to
 * two preview comments, and view and comment counts. init reads the News object, then starts
 * asynchronous requests whose callbacks later fill the comment previews, update the view count
 * and, for a logged-in user, record a score. Taps open the discussion screen or the share screen.
 * Leaving by the back key or closeActivity returns updated totals to the caller and finishes the
 * activity.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnotor.phone.wxapi.ShareContent;
import com.ralnotor.phone.wxapi.WXEntryActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.News;
import net.zalneno.debugcode.frame.entity.NewsComment;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.ui_utils.LoadTextWebView;
import net.zalneno.debugcode.frame.util.Util;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.MapResultCallback;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.CustomWebView;

public class NewsContentActivity extends RootActivity {

	@Bind(R.id.discussCount)
	TextView discussCountText;
	@Bind(R.id.shareNews)
	TextView shareNews;
	@Bind(R.id.layout_first_comment)
	RelativeLayout layoutFirstComment;
	@Bind(R.id.layout_second_comment)
	RelativeLayout layoutSecondComment;
	@Bind(R.id.watchMoreDiscuss)
	TextView watchMoreDiscuss;
	@Bind(R.id.newsContent)
	CustomWebView webView;
	@Bind(R.id.firstDiscusserAvatar)
	ImageView firstDiscusserAvatar;
	@Bind(R.id.firstUserNick)
	TextView firstUserNick;
	@Bind(R.id.firstDiscussContent)
	TextView firstDiscussContent;
	@Bind(R.id.first_comment_time)
	TextView firstDiscussTime;
	@Bind(R.id.secendDiscusserAvatar)
	ImageView secendDiscusserAvatar;
	@Bind(R.id.secendUserNick)
	TextView secendUserNick;
	@Bind(R.id.second_comment_time)
	TextView secondDiscussTime;
	@Bind(R.id.secendDiscussContent)
	TextView secendDiscussContent;
	@Bind(R.id.newsBrowseTimes)
	TextView newsBrowseTimes;
	@Bind(R.id.newsTitle)
	TextView newsTitle;
	@Bind(R.id.newsAuthor)
	TextView newsAuthor;
	@Bind(R.id.commentLayout)
	LinearLayout commentLayout;

	/**
	 * Set when the discussion screen returns result code 1; it decides whether setActivityResult
	 * reports one extra comment.
	 */
	private boolean addDiscussed;
	public static final String NEWS_CONTENT_URL = "news_content_url";
	public static final String NEWS_ID = "news_id";
	public static final String NEWS_READ_TOTAL = "news_read_total";
	/**
	 * Assigned only in init, and every later method dereferences it, so init must run first.
	 */
	private News news;
	private String shareUrl;

	@Override
	protected int getContentResId() {
		return R.layout.activity_home_read_content;
	}

	@Override
	protected void createMenu(Menu menu) {
		super.createMenu(menu);
	}

	@Override
	protected void init() {
		ButterKnife.bind(this);

		// The launching intent must carry a News under the key news; without it, the first
		// dereference below throws.
		news = (News) getIntent().getSerializableExtra("news");
		try {
			// Each replaceFirst fills the next @ in turn, first with the id and then with the
			// URL-encoded name. For id 42 and name A B, this gives
			// shareNewsId=42&shareNewsName=A+B. If encoding fails, shareUrl stays null.
			shareUrl = "http://news.example/jsp/shareNews/shareNews40.html?shareNewsId=@&shareNewsName=@"
					.replaceFirst("@", String.valueOf(news.getNewsContentId()))
					.replaceFirst("@", URLEncoder.encode(news.getNewsName(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// getTimes must hold a decimal long, or parseLong throws NumberFormatException and init
		// stops here.
		newsAuthor.setText(news.getAuthor() + "  " + Util.getHourMin(Long.parseLong(news.getTimes())));
		newsTitle.setText(news.getNewsName());
		final int commentTotal = news.getCommentTotal();
		// Both requests return at once, and their callbacks write to bound views later, so
		// ButterKnife.bind has to run first.
		loadComments();
		addNewsPv();
		// Shows the stored read total; a successful report in addNewsPv later replaces it with
		// that total plus one.
		newsBrowseTimes.setText(getString(R.string.browse, news.getReadTotal()));
		discussCountText.setText(getString(R.string.news_discuss_num_, Util.getNumString(commentTotal)));
		LoadTextWebView.load(news.getContentText(), webView);
		// Only a user with an access token sends collectScore, and the reply is ignored.
		if (FrameApplication.getUser_2().getAccessToken() != null) {
			SobAPI.collectScore(2, news.getNewsContentId(), new MapResultCallback() {
				@Override
				public void reqBackSuccess(Map<String, Object> resultEntity) {
				}
			});
		}

	}

	/**
	 * Both the link and the comment count open the discussion screen. Request code 0 is not
	 * checked in onActivityResult.
	 */
	@OnClick({
			R.id.watchMoreDiscuss,
			R.id.discussCount
	})
	public void watchMoreDiscuss(View view) {
		Intent intent = new Intent(this, NewsDiscussActivity.class);
		intent.putExtra(NEWS_ID, news.getNewsContentId());
		startActivityForResult(intent, 0);
	}

	@OnClick(R.id.shareNews)
	public void shareNews(View view) {
		Intent sendIntent = new Intent(this, WXEntryActivity.class);
		ShareContent shareContent = new ShareContent(0);
		shareContent.setShareUrl(shareUrl);
		shareContent.setTitle(news.getNewsName());
		shareContent.setText(news.getNewsName());
		sendIntent.putExtra("share_content", shareContent);
		startActivity(sendIntent);
	}

	/**
	 * 加载评论
	 */
	private void loadComments() {
		// The callback fills at most two preview slots from the returned list.
		SobAPI.getNewsComments(news.getNewsContentId(), 1L, 2,
				new NormalResultCallback<List<NewsComment>, SobResultEntity<List<NewsComment>>>() {
					@Override
					public void reqBackSuccess(List<NewsComment> resultEntity) {
						int size = resultEntity.size();
						if (size == 0) {
							return;
						}
						commentLayout.setVisibility(View.VISIBLE);

						if (size >= 1) {
							NewsComment first_comment = resultEntity.get(0);
							ImageLoader.getInstance().displayImage(first_comment.getHeadImg(), firstDiscusserAvatar,
									FrameApplication.getHeadOptions());
							firstUserNick.setText(first_comment.getAccountNo());
							firstDiscussContent.setText(first_comment.getCommentText());
							firstDiscussTime.setText(first_comment.getCreatetime());
							layoutFirstComment.setVisibility(View.VISIBLE);
						} else {
							layoutFirstComment.setVisibility(View.GONE);
						}

						// The second slot is filled only when there are exactly two entries; with
						// one entry it is hidden.
						if (size == 2) {
							NewsComment second_comment = resultEntity.get(1);
							ImageLoader.getInstance().displayImage(second_comment.getHeadImg(), secendDiscusserAvatar,
									FrameApplication.getHeadOptions());
							secendUserNick.setText(second_comment.getAccountNo());
							secendDiscussContent.setText(second_comment.getCommentText());
							secondDiscussTime.setText(second_comment.getCreatetime());
							layoutSecondComment.setVisibility(View.VISIBLE);
						} else {
							layoutSecondComment.setVisibility(View.GONE);
						}
					}
				});
	}

	/**
	 * 给服务器pv+1
	 */
	public void addNewsPv() {
		// reqBackSuccess does nothing; the count is redrawn only in backSuccess, and news keeps
		// its old readTotal.
		SobAPI.addNewsPv(news.getNewsContentId(), new MapResultCallback() {
			@Override
			public void reqBackSuccess(Map<String, Object> resultEntity) {
			}

			@Override
			public void backSuccess(String tipMsg) {
				newsBrowseTimes.setText(String.format(getResources().getString(R.string.browse), news.getReadTotal() + 1));
			}
		});
	}

	/**
	 * The back key is consumed: setActivityResult finishes the activity, and returning true skips
	 * the default back handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 回退事件
			setActivityResult();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void closeActivity() {
		setActivityResult();
	}

	/**
	 * Reports the visit as readTotal + 1 and adds one to commentTotal only when a comment was
	 * posted. For readTotal 10 and commentTotal 3 after commenting, the caller gets 11, 4, action
	 * 1, flag 2 and result code 1.
	 */
	private void setActivityResult() {
		Intent intent = new Intent();
		intent.putExtra("readTotal", news.getReadTotal() + 1);
		intent.putExtra("newsContentId", news.getNewsContentId());
		if (addDiscussed) {// 发表了评论
			intent.putExtra("action", 1);
			intent.putExtra("commentTotal", news.getCommentTotal() + 1);
		} else {// 未评论
			intent.putExtra("commentTotal", news.getCommentTotal());
		}
		intent.putExtra("flag", 2);
		setResult(1, intent);

		finish();
	}

	/**
	 * Any result code 1 marks a comment as posted. Because news is not changed, the count shows
	 * commentTotal + 1 however often this runs: starting from 3, it always shows 4.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1) {
			addDiscussed = true;
			discussCountText.setText(getString(R.string.news_discuss_num_, Util.getNumString(news.getCommentTotal() + 1)));
		}
	}
}
