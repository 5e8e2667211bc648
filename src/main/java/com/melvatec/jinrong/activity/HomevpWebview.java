/*
 * Shows a full-screen web page whose address comes from the "AwardEntity" intent extra, under a
 * heading taken from the "title" extra.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.ToolUtits;

public class HomevpWebview extends BaseActivity {

	private String mAwardEntity;
	private WebView mRuleWebView;
	private String title="";
	private TextView textView;
	@Override
	public int bindLayout() {
		return R.layout.home_vp_webview;
	}

	@Override
	public void initView(View view) {
		// The extras must be read before the views are bound, because the title text is set from
		// them just below.
		initData();
		LinearLayout turnBack = (LinearLayout) findViewById(R.id.turn_back);
		turnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		mRuleWebView = (WebView) findViewById(R.id.webView);
		textView=(TextView)findViewById(R.id.textView6);
		textView.setText(title);
		mRuleWebView.getSettings().setDefaultTextEncodingName("utf-8");
		try {
			mRuleWebView.getSettings().setAllowFileAccess(false);
			mRuleWebView.getSettings().setJavaScriptEnabled(true);
			mRuleWebView.setWebChromeClient(new WebChromeClient());
			// Only http and https addresses are loaded, after passing through ToolUtits.serverUrl;
			// any other value leaves the WebView blank.
			if (URLUtil.isNetworkUrl(mAwardEntity)) {
				mRuleWebView.loadUrl(ToolUtits.serverUrl(mAwardEntity));
			}
			// Links tapped inside the page then open in this WebView instead of leaving the app.
			mRuleWebView.setWebViewClient(new webViewClient());
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		mAwardEntity=getIntent().getStringExtra("AwardEntity");
		title=getIntent().getStringExtra("title");
	}

	@Override
	public void doBusiness(Context mContext){
	}

	@Override
	public void resume() {
	}

	@Override
	public void destroy() {
	}

	private class webViewClient extends WebViewClient {
		/**
		 * Loads each clicked URL in the same WebView and returns true to keep navigation inside
		 * it.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
