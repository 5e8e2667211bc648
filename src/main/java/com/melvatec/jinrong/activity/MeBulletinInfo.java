/*
 * Shows the details of one item fetched from the server: a bulletin, or a media report, depending
 * on the "id" extra. initView binds the views and builds the request body. doBusiness applies
 * StrictMode policies and then posts the request. On success the title, date and HTML contents
 * fill the page; a rejected result shows the server's message. The loading indicator is closed
 * after the response is parsed, whatever its outcome, and on a network failure.
 */
package com.melvatec.jinrong.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolUtits;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MeBulletinInfo extends BaseActivity {

	private WebView contentsTextView;
	private TextView titleTextView;
	private TextView tx;
	private TextView bigtitleTextView;
	private String bulletinId;
    private String str;
	
	/**
	 * Binds the heading, title, date and content views and wires the back button to close this
	 * screen.
	 */
	private void initview(){
	bigtitleTextView = (TextView)findViewById(R.id.textView6);
	titleTextView = (TextView)findViewById(R.id.mine_shezi_guanfang_gg_title);
	contentsTextView = (WebView)findViewById(R.id.mine_shezi_guanfang_gg_contents);
	tx = (TextView)findViewById(R.id.mine_shezi_guanfang_gg_txt);

	findViewById(R.id.turn_back).setOnClickListener((new View.OnClickListener() {
		public void onClick(View arg0) {
			MeBulletinInfo.this.finish();
		}
	}));
	}
	@Override
	public int bindLayout() {
		return R.layout.mine_shezi_guanfang_gg_detail;
	}

	@Override
	public void initView(View view) {
		initview();
		
		bulletinId = getIntent().getStringExtra("bull");
		// The "id" extra must be present, because a null value makes this equals call throw. "0"
		// selects a bulletin request; any other value switches the heading and requests a media
		// report for the same "bull" id.
		if(getIntent().getStringExtra("id").equals("0")){
		str = ToolCoreRequest.requestBulletinInfo(ToolUtits.UserKey, bulletinId);
		}else{
			bigtitleTextView.setText("媒体报道详情");	
		str = ToolCoreRequest.requestHotQInfo(ToolUtits.UserKey, bulletinId);
		}
	}

	@Override
	public void doBusiness(Context mContext) {
		  // The StrictMode policies are applied before the request is sent.
		  struct();	
		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService",str, new RequestCallBack<String>() {
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json=new JSONObject(responseInfo.result);
					if (json.getString("Result").equals("true")) {
						titleTextView.setText(json.getJSONObject("Data").optString("Title"));
						// The publish date from Data.Dates is shown after a fixed label prefix.
						tx.setText("发布时间:"+json.getJSONObject("Data").optString("Dates"));
					String s=json.getJSONObject("Data").optString("Contents");
						contentsTextView.getSettings().setDefaultTextEncodingName("utf-8");
						try {
							// The contents are an HTML string rendered with a null base URL as
							// UTF-8; JavaScript is switched on only after this load call.
							contentsTextView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
							contentsTextView.getSettings().setJavaScriptEnabled(true);
							contentsTextView.setWebChromeClient(new WebChromeClient());
						} catch (Exception e) {
							e.printStackTrace();
						} 
					} else {
						// A rejected result shows the server's "Msg" as a short toast.
						String err=json.get("Msg").toString();
						ToolAlert.toastShort(err);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Reached whether or not JSON parsing failed, so the loading indicator is closed
				// after every success callback.
				ToolAlert.closeLoading();
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				ToolAlert.closeLoading();
			}
		});
		
	}
	 @SuppressLint("NewApi")
	@TargetApi(9)
		public static void struct() {
		        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
		                .detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
		        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog()
		                .penaltyDeath().build());
		}
	@Override
	public void resume() {
	}

	@Override
	public void destroy() {
	}

	/**
	 * Logs each image source, then opens a stream to it on the calling thread. It returns null if
	 * the fetch or decode fails, and otherwise bounds the drawable to its intrinsic size.
	 */
	Html.ImageGetter imgGetter = new Html.ImageGetter() {  
		  
		 @Override  
		 public Drawable getDrawable(String source) {  
		   
		    Log.i("RG", "source---?>>>" + source);  
		    Drawable drawable = null;  
		    URL url;  
		    try {  
		     url = new URL(source);  
		     drawable = Drawable.createFromStream(url.openStream(), ""); // 获取网路图片  
		    } catch (Exception e) {  
		     e.printStackTrace();  
		     return null;  
		    }  
		    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),  
		      drawable.getIntrinsicHeight());  
		    return drawable;  
		 }  
		};  
}
