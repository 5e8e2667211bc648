/*
 * Shows the bundled protocol.html asset in a WebView, with JavaScript on and UTF-8 as the default
 * text encoding, and closes the screen from the back control or the system back key.
 */
package com.melvatec.jinrong.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.utils.ToolLog;

public class AgreementActivity extends Activity {

	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protocol);
		initview();
	}
		
	/**
	 * Must run after setContentView, because both views are looked up in the inflated layout; if
	 * loading the page throws, the error is only logged and the back control is still wired.
	 */
	private void initview() {
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		try {
			webView.getSettings().setJavaScriptEnabled(true);  
			webView.loadUrl("file:///android_asset/protocol.html");
			webView.setWebChromeClient(new WebChromeClient() );
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}
		
		findViewById(R.id.turn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
}
