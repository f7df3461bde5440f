/*
 * Shows a web page, or an HTML string, passed in the launching intent, under an optional title.
 * init sets up the WebView and shows a progress dialog. It then loads the URL extra, or the data
 * extra when there is no URL. When the page finishes, the dialog is closed and network images are
 * allowed. The back key and closeActivity first step back through the WebView's history and leave
 * the screen only when there is nothing to go back to.
 */
package net.zalneno.debugcode.frame.ui.home;

import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.dialog.ProgressDialog;

/**
 * 内嵌网页
 */
public class WebActivity extends RootActivity {

	@Bind(R.id.webView)
	WebView webView;
	
	private MaterialDialog dialog;

	/**
	 * Intent extra keys that callers use for the title, the URL to load and the inline HTML.
	 */
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_DATA = "data";

	final String mimeType = "text/html";
	final String encoding = "utf-8";

	@Override
	protected int getContentResId() {
		return R.layout.public_webview;
	}
	
	@Override
	protected void init() {

        ButterKnife.bind(this);

		String titleLabel = getIntent().getStringExtra(EXTRA_TITLE);
		// Unless the caller passes "canUseCache" as true, the page is loaded with LOAD_NO_CACHE.
		boolean canUseCache = getIntent().getBooleanExtra("canUseCache", false);
		if(titleLabel != null){
			title.setText(titleLabel);
		}
		
		// 利用Webview显示详细信息
		final WebSettings settings = webView.getSettings();
		settings.setBlockNetworkImage(true);//禁止加载图片
		settings.setJavaScriptEnabled(true);//支持JS
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDefaultTextEncodingName("UTF-8");
		if(!canUseCache){
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}

		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				
				// The dialog field is assigned before any load starts, so it is already set when
				// this callback runs.
				dialog.dismiss();
				
				// Images stay blocked until the page has finished, so the text appears before
				// pictures are fetched.
				settings.setBlockNetworkImage(false);
			}
		});
				
		final String url = getIntent().getExtras().getString(EXTRA_URL);
		final String data = getIntent().getExtras().getString(EXTRA_DATA);
				
		dialog = ProgressDialog.show(this, true);
		
		// A non-empty URL takes priority over the data string; when both are null or empty,
		// nothing is loaded.
		if (url != null && !url.equals("")) {
			webView.loadUrl(url);
		} else if(data != null && !data.equals("")){
			// A null base URL is passed, and the HTML is read as UTF-8 text/html.
			webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
		}
	}
	
	@Override
	protected void closeActivity() {
		// 网页可后退时先后退，否则关闭
		if(webView.canGoBack()){
			webView.goBack(); // goBack()表示返回上一个页面
		} else {
			super.closeActivity();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回上一个页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
