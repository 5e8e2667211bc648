/*
 * Shows the user's verified name and ID number, first from the values cached in MyApplication and
 * then from a server lookup started while the view is built. viewLayout is made visible at start
 * and hidden only when the lookup reports success, after the reply's RealName and CardNo have
 * replaced the cache and been redrawn through ToolString's formatters. A reply whose Result is not
 * "true" opens Mineshezianquanshiming and closes this screen, so the two screens hand off to each
 * other.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.bean.RealName;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.views.MyDialogone;

import org.json.JSONException;
import org.json.JSONObject;

public class Mineshezianquanshimingone extends BaseActivity {

	RelativeLayout viewLayout;
	private RealName realName = new RealName();
	private MyDialogone dialogone;
	private TextView nameTextView;
	private TextView cardTextView;

	@Override
	public int bindLayout() {

		return R.layout.mine_shezi_anquan_shiming;
	}

	@Override
	public void initView(View view) {

		initview();
	}

	@Override
	public void doBusiness(Context mContext) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void destroy() {

	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	private void initview() {

		viewLayout = (RelativeLayout) findViewById(R.id.laout);

		viewLayout.setVisibility(View.VISIBLE);

		nameTextView = (TextView) findViewById(R.id.name);
		cardTextView = (TextView) findViewById(R.id.id_card);
		// The cached values may be stale or empty until the lookup below answers.
		nameTextView.setText(ToolString.formatName(MyApplication.getName()));
		cardTextView.setText(ToolString.formatID(MyApplication.getIdcard()));

		loadData();

		findViewById(R.id.turn_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
			}
		});
	}

	private void loadData() {

		String str = ToolUserRequest.requestIsUserRealNameInfo(MyApplication.getUserKey(), MyApplication.getUserName());

		NewHttpUtil.getInstance().post("https://api.example/API/WebAPI/UserService", str, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				try {
					JSONObject json = new JSONObject(responseInfo.result);

					if (json.getString("Result").equals("true")) {
						String data = json.get("Data").toString();
						ToolLog.logE(json.getJSONObject("Data").optString("CertiResult"));

						// optString yields an empty string when RealName or CardNo is absent, so
						// the cache is overwritten with "" rather than left alone; a missing Data
						// object instead throws into the catch and changes nothing.
						MyApplication.setName(json.getJSONObject("Data").optString("RealName"));
						MyApplication.setIdcard(json.getJSONObject("Data").optString("CardNo"));
						nameTextView.setText(ToolString.formatName(MyApplication.getName()));
						cardTextView.setText(ToolString.formatID(MyApplication.getIdcard()));
						// Hidden only on this path; on a refusal the screen closes, and on failure
						// or bad JSON it stays visible.
						viewLayout.setVisibility(View.GONE);
						json.getJSONObject("Data").optString("CartType");
					} else {
						Mineshezianquanshimingone.this
								.startActivity(new Intent(Mineshezianquanshimingone.this, Mineshezianquanshiming.class));
						Mineshezianquanshimingone.this.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// A network failure leaves the cached values and the visible viewLayout as initview
			// set them.
			@Override
			public void onFailure(HttpException arg0, String str) {

			}
		});
	}

}
