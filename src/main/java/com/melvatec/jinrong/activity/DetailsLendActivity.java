/*
 * Shows a loan's details in a two-page swipe view: the first page renders the loan's HTML
 * description, plus optional extra text, above an action button, and the second lists lending
 * records fetched page by page from the core service. initView reads the intent extras, inflates
 * both pages into mList and wires up the pager, the tab labels and the refreshable list.
 * doBusiness then requests the first page, sizes the tab indicator and moves to the page given by
 * the "pos" extra. The refresh and load-more callbacks share pageIndex and onFall with the HTTP
 * callback, which uses onFall to choose between replacing and appending records. The page-change
 * listener slides the indicator by changing its left margin as the user swipes.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.bean.LendRecordsBean;
import com.melvatec.jinrong.fragment.adapter.LendRecordsAdapter;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.views.Nomsg;
import com.melvatec.jinrong.widget.Refresh.OnRefreshListener;
import com.melvatec.jinrong.widget.Refresh.RefreshListView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 借款详情
 */
public class DetailsLendActivity extends BaseActivity {
	/**
	 * 上下文
	 */
	private Context mContext;

	/**
	 * viewPage 切换
	 */
	private ViewPager mPager;
	/**
	 * Tab labels: clicking one selects page 0 or 1, and refreshView recolours them when a page is
	 * selected.
	 */
	private TextView item1, item2;
	private ImageView tab;
	/**
	 * Set only when the indicator's layout params are LinearLayout params; while it is null, the
	 * scroll listener leaves the indicator where it is.
	 */
	private LinearLayout.LayoutParams mTabIndicatorLP;
	/**
	 * 布局view存放
	 */
	private List<View> mList;

	/* 上级加载 */
	private String borrowId;
	private String Describe;
	private String jiaMsg;
	/**
	 * Label shown on both action buttons; it decides whether those buttons close the screen.
	 */
	private String but;
	/**
	 * Page to open first, taken from the intent; it also decides where the button label comes
	 * from.
	 */
	int pos;
	/* 注册信息 */
	TextView leftTV;
	Button butLeft;

	/* 注册动态信息 */
	Button butRight;
	private View nomsg;// 提示信息
	private RefreshListView mListView;
	/** 每一个item的内容 */
	private LendRecordsAdapter mAdapter;
	/* 是否下拉刷新 */
	private boolean onFall = true;
	/** 每个Item的内容集合 */
	private List<LendRecordsBean> mLendBean;
	/**
	 * 1-based page number; onLoadMoring increments it before requesting, and the failure paths
	 * decrement it again.
	 */
	int pageIndex = 1;
	int pageSize = 20;

	@Override
	public int bindLayout() {
		return R.layout.detail_lend_activity;
	}

	@Override
	public void initView(View view) {
		mContext = this;
		mList = new ArrayList<View>();
		/* 动态信息list */
		mLendBean = new ArrayList<LendRecordsBean>();
		/* 程序加载 */
		borrowId = getIntent().getStringExtra("borrowId");
		Describe = getIntent().getStringExtra("Describe");
		jiaMsg = getIntent().getStringExtra("jiaMsg");
		
		pos = getIntent().getIntExtra("pos", 0);
		// With pos 0 the label comes from the "but" extra; any other pos forces the finish_money
		// string, so the buttons keep their closing behaviour.
		if (pos==0)
		{
			but = getIntent().getStringExtra("but");
		}else{
			but = mContext.getResources().getString(R.string.finish_money);
		}
		LinearLayout turn_back = (LinearLayout) findViewById(R.id.turn_back);
		turn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});
		mPager = (ViewPager) findViewById(R.id.detail_page);
		item1 = (TextView) findViewById(R.id.found_tv1);
		item2 = (TextView) findViewById(R.id.found_tv2);
		tab = (ImageView) findViewById(R.id.tab_indicator);
		item1.setOnClickListener(new MyOnClickListener(0));
		item2.setOnClickListener(new MyOnClickListener(1));

		/**
		 * 注册信息填充
		 */
		LinearLayout view1 = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.detail_lend_left, null);
		// 注册信息
		leftTV = (TextView) view1.findViewById(R.id.msg_text);
		butLeft = (Button) view1.findViewById(R.id.but_left);
		butLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});
		// Any label other than finish_money makes the button inert: it gets a different background
		// and its click listener is removed, so it no longer finishes the activity.
		if (!but.equals(mContext.getResources().getString(R.string.finish_money)))
		{
			butLeft.setText(but);
			butLeft.setBackgroundDrawable(mContext.getResources().getDrawable(
					R.drawable.button_shape3));
			butLeft.setOnClickListener(null);
		}else{
			butLeft.setText(mContext.getResources().getString(R.string.finish_money));
		}
		leftTV.setMovementMethod(ScrollingMovementMethod.getInstance());
		// This replaces the scrolling method set just above; LinkMovementMethod is a subclass of
		// ScrollingMovementMethod, so the text still scrolls and its links also become clickable.
		leftTV.setMovementMethod(LinkMovementMethod.getInstance());
		if (ToolString.isNoBlankAndNoNull(jiaMsg)) 
		{
			// Adding a String turns the Spanned result into plain text, so HTML styling survives
			// only in the else branch.
			leftTV.setText(Html.fromHtml(Describe)+jiaMsg);
		}else{
			leftTV.setText(Html.fromHtml(Describe));
		}
		/**
		 * 投资记录填充
		 */
		LinearLayout view2 = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.detail_lend_right, null);
		butRight = (Button) view2.findViewById(R.id.but_right);
		// 提示信息
		nomsg = Nomsg.getmsg(this);
		mListView = (RefreshListView) view2.findViewById(R.id.mlist);// 获取RefreshListView对象
		butRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});
		if (!but.equals(mContext.getResources().getString(R.string.finish_money)))
		{
			butRight.setText(but);
			butRight.setBackgroundDrawable(mContext.getResources().getDrawable(
					R.drawable.button_shape3));
			butRight.setOnClickListener(null);
		}else{
			butRight.setText(mContext.getResources().getString(R.string.finish_money));
		}
		mAdapter = new LendRecordsAdapter(this, mLendBean);
		mListView.setAdapter(mAdapter);
		mListView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh restarts at page 1, and onFall tells the callback to replace the list
				// instead of appending to it.
				onFall = true;
				pageIndex = 1;
				LoadData(pageIndex, pageSize);
			}

			@Override
			public void onLoadMoring() {
				// Load-more clears onFall so the callback appends, and advances the page before
				// the request.
				onFall = false;
				pageIndex++;
				LoadData(pageIndex, pageSize);
			}
		});

		// Order matters: index 0 is the description page and index 1 the records page, matching
		// the MyOnClickListener and refreshView indices.
		mList.add(view1);
		mList.add(view2);
		MyPagerAdapter mpa = new MyPagerAdapter(mList);
		mPager.setAdapter(mpa);
		// 设置显示的page之间的间隔
		mPager.setPageMargin(10);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	@Override
	public void doBusiness(Context mContext) {
		LoadData(pageIndex, pageSize);
		// initTabIndicatorAndPage resets the pager to page 0, so setCurrentItem(pos) has to come
		// after it to take effect.
		initTabIndicatorAndPage();
		mPager.setCurrentItem(pos);
	}

	/**
	 * 借款详情投资记录
	 */
	private void LoadData(int index, int size) {
		// The request body carries the user key and name, the borrowId, and the page number and
		// size as strings.
		String noteString = ToolCoreRequest.requestLendRecords(
				MyApplication.getUserKey(), MyApplication.getUserName(),
				borrowId, index + "", size + "");
		NewHttpUtil.getInstance().post("https://api.lending-app.example/API/WebAPI/CoreService",
				noteString, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							JSONObject jsonObject = new JSONObject(
									responseInfo.result);
							if (jsonObject.getString("Result").equals("true")) {
								String data = jsonObject.get("Data")
										.toString();
								String total = jsonObject.getJSONObject("Data")
										.optString("total");
								// Max is the total record count. For example, with total 45 and 20
								// per page, page 2 gives 45 >= 40, so the end message stays
								// hidden; page 3 gives 45 < 60, so it is shown.
								int Max = Integer.parseInt(total);
								if (Max >= pageSize * pageIndex) {
									mAdapter.setMsgVISIBLE(false);
								} else {
									mAdapter.setMsgVISIBLE(true);
								}
								// The footer is removed before it may be re-added, so repeated
								// loads don't stack copies of it.
								mListView.removeFooterView(nomsg);
								if (total.equals("0")) {
									mListView.addFooterView(nomsg);
								}
								// 下拉刷新
								if (onFall) {
									// Refresh starts a new list, while load-more keeps appending
									// to the existing one; the adapter receives the list through
									// LendBean.
									mLendBean = new ArrayList<LendRecordsBean>();
								}
								JSONObject srcObject = new JSONObject(data);
								JSONArray Arr = (JSONArray) srcObject.get("rows");
								for (int i = 0; i < Arr.length(); i++) {
									LendRecordsBean mbean = new LendRecordsBean();
									JSONObject in = (JSONObject) Arr.get(i);
									String FactMoney = in.get("FactMoney")
											.toString();
									String LendDate = in
											.get("LendDate").toString();
									String mUserName = in.get("UserName").toString();
									mbean.setFactMoney(FactMoney);
									mbean.setLendDate(LendDate);
									mbean.setUserName(mUserName);
									mLendBean.add(mbean);
								}
								mAdapter.LendBean(mLendBean);
							} else {
								// On a rejected result, a load-more undoes its page increment so
								// that the next attempt requests the same page again; the server's
								// Msg is then shown as a toast.
								if (!onFall) pageIndex--;
								String errStr = jsonObject.get("Msg").toString();
								ToolAlert.toastShort(errStr);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							// On a JSON error the refresh is ended here and again after the catch.
							mListView.onRefreshFinish();
						}
						mAdapter.notifyDataSetChanged();
						mListView.onRefreshFinish();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On a network failure the page number is rolled back in the same way as
						// for a rejected result.
						if (!onFall) pageIndex--;
						mListView.onRefreshFinish();
					}
				});
	}

	@Override
	public void resume() {
	}

	@Override
	public void destroy() {

	}

	/**
	 * Swipe direction tracked by MyOnPageChangeListener; anything other than IDLE means the
	 * indicator is moving.
	 */
	private enum State {
		IDLE, GOING_LEFT, GOING_RIGHT
	}

	/**
	 * Loads each HTML image synchronously from its URL and sizes it to its intrinsic bounds;
	 * returns null when the URL or the stream fails.
	 */
	Html.ImageGetter imgGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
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

	/**
	 * The pages are the prebuilt views in the list; instantiateItem adds a view to the container
	 * and returns that same view as its key, which is why isViewFromObject compares by identity.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		public List<View> attentionListViews = null;

		public MyPagerAdapter(List<View> attentionListViews) {
			this.attentionListViews = attentionListViews;
		}

		public void setMyPagerAdapter(List<View> listViews) {
			this.attentionListViews = listViews;
			notifyDataSetChanged();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(attentionListViews.get(position));
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {
			return attentionListViews.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container)
					.addView(attentionListViews.get(position), 0);
			return attentionListViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager rebuild its pages whenever notifyDataSetChanged runs,
			// for example from setMyPagerAdapter.
			return POSITION_NONE;
		}
	}

	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			switch (index) {
			case 0:
				mPager.setCurrentItem(0);
				break;
			case 1:
				mPager.setCurrentItem(1);
				break;
			}
		}
	};

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		private State mState = State.IDLE;

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		private boolean isSmall(float positionOffset) {
			return Math.abs(positionOffset) < 0.0001;
		}

		private int oldPage = 0;

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// The first non-zero offset after idling records the starting page; position equals
			// that page while the drag reveals the next page, which counts as going right.
			if (mState == State.IDLE && positionOffset > 0) {
				oldPage = mPager.getCurrentItem();
				mState = position == oldPage ? State.GOING_RIGHT
						: State.GOING_LEFT;
			}

			boolean goingRight = position == oldPage;

			if (mState == State.GOING_RIGHT && !goingRight) {
				mState = State.GOING_LEFT;
			} else if (mState == State.GOING_LEFT && goingRight) {
				mState = State.GOING_RIGHT;
			}

			final boolean small = isSmall(positionOffset);

			if (small) {
				positionOffset = 0;
			}

			if (mState != State.IDLE && mTabIndicatorLP != null) {

				// Centres the indicator under the label and moves it by the scroll fraction. For
				// example, with a cell width of 540, an indicator width of 540, position 0 and
				// offset 0.5: 0 + 270 + 270 - 270 = 270.
				mTabIndicatorLP.leftMargin = mTabCellWidth
						* position
						+ (mTabCellWidth >> 1)
						+ (int) (mTabCellWidth * positionOffset)
						- (tab.getWidth() >> 1);
				tab.setLayoutParams(mTabIndicatorLP);
			}

			// An offset of zero, including tiny offsets snapped by isSmall, means the pager has
			// settled, so the next scroll reads oldPage again.
			if (positionOffset == 0) {
				mState = State.IDLE;
			}

		}

		@Override
		public void onPageSelected(int position) {
			refreshView(position);
		}
	}

	private void initTabIndicatorAndPage() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int w_screen = dm.widthPixels;
		ViewGroup.LayoutParams params = tab.getLayoutParams();
		// The indicator is 2 px tall and half the screen wide; mTabCellWidth is half the visible
		// window frame, one cell per tab.
		params.height = 2;
		params.width = w_screen / 2;
		tab.setLayoutParams(params);
		if (tab.getLayoutParams() instanceof LinearLayout.LayoutParams) {
			mTabIndicatorLP = (LinearLayout.LayoutParams) tab.getLayoutParams();
		}

		Rect outRect = new Rect();
		tab.getWindowVisibleDisplayFrame(outRect);

		mTabCellWidth = (outRect.right - outRect.left) / 2;

		mPager.setCurrentItem(0);

		// One-shot listener: after the first layout it reapplies the saved params and then
		// unregisters itself.
		ViewTreeObserver vto = tab.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				tab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				if (mTabIndicatorLP != null) {
					tab.setLayoutParams(mTabIndicatorLP);
				}
			}
		});

		refreshView(0);
	}

	private int mTabCellWidth = 0;

	/**
	 * Highlights the selected label and dims the other; positions other than 0 and 1 leave both
	 * colours unchanged.
	 */
	private void refreshView(int pos) {
		switch (pos) {
		case 0:
			item1.setTextColor(getResources().getColor(R.color.titile_text));
			item2.setTextColor(getResources().getColor(R.color.hei_text));
			break;
		case 1:
			item1.setTextColor(getResources().getColor(R.color.hei_text));
			item2.setTextColor(getResources().getColor(R.color.titile_text));
			break;
		}

	}

	/**
	 * Loads every clicked link inside the same WebView, and returns true to report that the click
	 * was handled.
	 */
	private class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 通过代码进行网页跳转
			view.loadUrl(url);
			return true;

		}
	}

}
