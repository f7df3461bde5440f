/*
 * Shows fetched text for one product in a web view. init binds the web view first, so webView is
 * set before the request callback can use it. It then reads productId from the launching intent
 * and asks SobAPI for the content string. Only on success is the string handed to LoadTextWebView
 * to render.
 */
package net.zalneno.debugcode.frame.ui.crowdfunding;

import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.ui_utils.LoadTextWebView;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;

/**
 * 夺宝内容
 */
public class CrowdfundingContentActivity extends RootActivity {

	@Bind(R.id.webView)
	WebView webView;

	@Override
	protected int getContentResId() {
		return R.layout.public_webview;
	}

	@Override
	protected void init() {
		ButterKnife.bind(this);

		// getExtras() is dereferenced directly, so the starting intent must carry extras; if the
		// productId key is absent, Bundle.getLong yields 0.
		long productId = getIntent().getExtras().getLong("productId");

		SobAPI.crowdFundingContent(productId, new NormalResultCallback<String, SobResultEntity<String>>() {
			@Override
			public void reqBackSuccess(String resultEntity) {
				LoadTextWebView.load(resultEntity, webView);
			}
		});
	}
}
