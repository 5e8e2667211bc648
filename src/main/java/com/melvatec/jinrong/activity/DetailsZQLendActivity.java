/*
 * Shows a three-page detail screen: a scrollable HTML description, a list built from rows that
 * DetailsZQActivity exposes through a static getter, and a paged list of lend records loaded from
 * the server. initView reads the intent extras and builds the three pages. doBusiness then
 * requests page 1, sizes the tab indicator and jumps to the page given by "pos". Pull-to-refresh
 * and load-more share pageIndex and onFall with the request callback, which decides whether rows
 * replace or extend the list. Tapping a tab label or swiping moves the pager, and the page-change
 * listener slides the indicator and recolors the labels.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.bean.LendRecordsBean;
import com.melvatec.jinrong.fragment.adapter.FinancingZQTwosAdapter;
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
import org.json.JSONObject;

public class DetailsZQLendActivity extends BaseActivity {

	private LinearLayout.LayoutParams mTabIndicatorLP;
	/**
	 * Page numbers start at 1. Refresh resets this to 1 and load-more increments it; a rejected or
	 * failed load-more decrements it again, so the next attempt asks for the same page.
	 */
	int pageIndex=1;
	int pageSize=20;
	private View nomsg;
	private String but = "";
	int pos = 0;
	private ViewPager mPager;
	private TextView item1, item2, item3;
	private List<View> mList = new ArrayList<View>();
	private RefreshListView mListView;
	private LendRecordsAdapter mAdapter;
	private List<LendRecordsBean> mLendBean = new ArrayList<LendRecordsBean>();
	private Context mContext;
	private ImageView tab;
	private String creditorId;
	private String borrowIds;
	private String transuserName;
	private String title;
	private String Describe;
	private String jiaMsg;
	Button butLeft;
	/**
	 * True when the next successful response should replace the list (initial load and refresh),
	 * false when it should append (load-more).
	 */
	private boolean onFall = true;
	TextView leftTV;
	Button butRight;

	@Override
	public int bindLayout() {
		return R.layout.detail_zq_lend_activity;
	}

	@Override
	public void initView(View view) {
		mContext = this;
		creditorId=getIntent().getStringExtra("creditorId");
		borrowIds=getIntent().getStringExtra("borrowIds");
		transuserName=getIntent().getStringExtra("transuserName");
		title=getIntent().getStringExtra("title");
		Describe=getIntent().getStringExtra("Describe");
		jiaMsg=getIntent().getStringExtra("jiaMsg");
		// pos is the page shown first, and a nonzero value also makes the button label the
		// finish_money string instead of the "but" extra.
		pos = getIntent().getIntExtra("pos", 0);
		if (pos == 0) {
			but = getIntent().getStringExtra("but");
		} else {
			but = mContext.getResources().getString(R.string.finish_money);
		}

		LinearLayout turnback = (LinearLayout) findViewById(R.id.turn_back);
		turnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		mPager = (ViewPager) findViewById(R.id.detail_page);
		item1 = (TextView) findViewById(R.id.found_tv1);
		item2 = (TextView) findViewById(R.id.found_tv2);
		item3 = (TextView) findViewById(R.id.found_tv3);
		tab = (ImageView) findViewById(R.id.tab_indicator);

		item1.setOnClickListener(new MyOnClickListener(0));
		item2.setOnClickListener(new MyOnClickListener(1));
		item3.setOnClickListener(new MyOnClickListener(2));

		// left
		LinearLayout view1 = (LinearLayout) LayoutInflater.from(DetailsZQLendActivity.this).inflate(R.layout.detail_lend_left, null);
	   leftTV=(TextView)view1.findViewById(R.id.msg_text);
	   butLeft=(Button)view1.findViewById(R.id.but_left);
       butLeft.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent=new Intent(DetailsZQLendActivity.this,DetailsActivity.class);
		    intent.putExtra("borrowId",borrowIds);
		    intent.putExtra("title",title);
			startActivity(intent);
		}
	});
		leftTV.setMovementMethod(ScrollingMovementMethod.getInstance());
		// This call replaces the scrolling method set just above. LinkMovementMethod extends
		// ScrollingMovementMethod, so the text still scrolls and its links become clickable.
		leftTV.setMovementMethod(LinkMovementMethod.getInstance());
		if(ToolString.isNoBlankAndNoNull(jiaMsg)){
			// Concatenating the Spanned result with jiaMsg yields a plain String, so only the else
			// branch keeps the HTML spans.
			leftTV.setText(Html.fromHtml(Describe)+jiaMsg);
		}else {
			leftTV.setText(Html.fromHtml(Describe));

		}

		// cro
		LinearLayout view2 = (LinearLayout) LayoutInflater.from(DetailsZQLendActivity.this).inflate(R.layout.detail_lend_cro, null);
		ListView mCroListView = (ListView) view2.findViewById(R.id.msg_listview);
		try {
			// The rows are read from DetailsZQActivity's static list, not requested here; if
			// building the adapter throws, this page is left without an adapter.
			FinancingZQTwosAdapter	Twosadapter= new FinancingZQTwosAdapter(DetailsZQLendActivity.this, DetailsZQActivity.getmLendBean());
			mCroListView.setAdapter(Twosadapter);
		} catch (Exception e) {
		}

		// right
		LinearLayout view3 = (LinearLayout) LayoutInflater.from(DetailsZQLendActivity.this).inflate(R.layout.detail_lend_zq_right, null);
		butRight = (Button) view3.findViewById(R.id.but_right);

		// Footer shown under the records list only when the server reports a total of 0.
		nomsg=Nomsg.getmsg(this);
		mListView = (RefreshListView) view3.findViewById(R.id.mlist);
		butRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(DetailsZQLendActivity.this,DetailsActivity.class);
				intent.putExtra("borrowId",borrowIds);
				intent.putExtra("title",title);
				startActivity(intent);
			}
		});

		// The adapter starts on mLendBean, but a refresh swaps in a new list, so the callback
		// hands the current list back through LendBean(...).
		mAdapter = new LendRecordsAdapter(DetailsZQLendActivity.this, mLendBean);
		mListView.setAdapter(mAdapter);
		mListView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				onFall=true;
				pageIndex = 1;
				LoadData(pageIndex,pageSize);
			}

			@Override
			public void onLoadMoring() {
				onFall=false;
				pageIndex++;
				LoadData(pageIndex,pageSize);
			}
		});

		// The order of adding fixes the page indices 0, 1 and 2, which match item1 to item3,
		// MyOnClickListener and refreshView.
		mList.add(view1);
		mList.add(view2);
		mList.add(view3);
		MyPagerAdapter adapter = new MyPagerAdapter(mList);
		mPager.setAdapter(adapter);
		mPager.setPageMargin(10);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());

	}

	@Override
	public void doBusiness(Context mContext) {
		// onFall starts true and pageIndex starts at 1, so the first load fills the list from
		// scratch.
		LoadData(pageIndex,pageSize);

		initTabIndicatorAndPage();
		// initTabIndicatorAndPage selects page 0, and this call then moves to the requested page.
		mPager.setCurrentItem(pos);
	}

	/**
	 * 投标记录
	 * @param pageSize 
	 * @param pageNo 
	 */
	private void LoadData(int pageNo, int pageSize) {
		// The request body carries the user key and name, transuserName and creditorId, with the
		// page number and size sent as strings.
		String str = ToolCoreRequest
				.requestGetCreditorLendHistory(MyApplication.getUserKey(),
						MyApplication.getUserName(), transuserName, creditorId,
						pageNo + "", pageSize + "");
		NewHttpUtil.getInstance().post(
				"https://api.lending.example/API/WebAPI/CoreService", str,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							JSONObject json = new JSONObject(responseInfo.result);
							if (json.getString("Result").equals("true")) {
								String data=json.get("Data").toString();
								String total=json.getJSONObject("Data").optString("total");
								// A missing "total" gives an empty string, which parseInt rejects;
								// the catch below then ends the refresh without touching the list.
								int Max = Integer.parseInt(total);
								// Decides whether the adapter's end message is shown. With
								// pageSize 20 on page 2, a total of 45 is at least 40, so the
								// message is hidden; a total of 35 is below 40, so it is shown.
								if ((Max) >= DetailsZQLendActivity.this.pageSize*pageIndex) {
									mAdapter.setMsgVISIBLE(false);
								} else{
									mAdapter.setMsgVISIBLE(true);
								}
								// The footer is removed first so that repeated empty responses
								// never add it twice.
								mListView.removeFooterView(nomsg);
                                if (total.equals("0")) {
                                	mListView.addFooterView(nomsg);
								}
								// On refresh a fresh list is started; on load-more the new rows
								// are appended to the existing list.
								if (onFall) {
									mLendBean = new ArrayList<LendRecordsBean>();
								}
								JSONArray jsonArray = (JSONArray) new JSONObject(data).get("rows");
								int size = jsonArray.length();
								for (int i = 0; i < size; i++) {
									JSONObject json1 = (JSONObject) jsonArray.get(i);
									LendRecordsBean Bean = new LendRecordsBean();
									Bean.setFactMoney(json1.get("Factmoney").toString());
									Bean.setLendDate(json1.get("Lenddate").toString());
									Bean.setUserName(ToolString.formatName2(json1.get("Username").toString()));
									mLendBean.add(Bean);
								}
								mAdapter.LendBean(mLendBean);
							} else {
								// A rejected load-more rolls the page back so the same page is
								// requested again next time.
								if (!onFall) pageIndex--;
								String err = json.get("Msg").toString();
								ToolAlert.toastShort(err);
							}
						} catch (Exception e) {
							e.printStackTrace();
							mListView.onRefreshFinish();
						}
						// Runs after both branches and after a caught parse error, so the list
						// redraws and the refresh spinner stops in every success callback.
						mAdapter.notifyDataSetChanged();
						mListView.onRefreshFinish();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// A network failure gets the same rollback as a rejected response.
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
	 * 初始化滑动控件，移动标记
	 */
	private int mTabCellWidth = 0;

	private void initTabIndicatorAndPage() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int w_screen = dm.widthPixels;
		ViewGroup.LayoutParams params = tab.getLayoutParams();
		// The indicator is 2 px high and a third of the screen wide, so it covers exactly one tab.
		params.height = 2;
		params.width = w_screen / 3;
		tab.setLayoutParams(params);

		// The params are kept only when the parent is a LinearLayout; otherwise mTabIndicatorLP
		// stays null and swipes never move the indicator.
		if (tab.getLayoutParams() instanceof LinearLayout.LayoutParams) {
			mTabIndicatorLP = (LinearLayout.LayoutParams) tab.getLayoutParams();
		}
		Rect rect = new Rect();
		tab.getWindowVisibleDisplayFrame(rect);
		// For example, a 1080 px wide frame gives 360 px per cell.
		mTabCellWidth = (rect.right - rect.left) / 3;
		mPager.setCurrentItem(0);

		ViewTreeObserver vto = tab.getViewTreeObserver();
		// A one-shot listener: after the first layout pass it removes itself and re-applies the
		// saved params.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				tab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				if (mTabIndicatorLP != null) {
					tab.setLayoutParams(mTabIndicatorLP);
				}
			}
		});

		// Highlights the first label to match the page selected above.
		refreshView(0);
	}

	/**
	 * 点击事件
	 */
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
			case 2:
				mPager.setCurrentItem(2);
				break;
			}
		}
	}
	
	
	

	/**
	 * viewpager改变事件
	 */
	private enum State {
		IDLE, GOING_LEFT, GOING_RIGHT
	};

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		private int oldPage;
		private State mState = State.IDLE;

		private boolean isSmall(float positionOffset) {
			// Offsets below 0.0001 count as zero, so a settled page returns the state to IDLE.
			return Math.abs(positionOffset) < 0.0001;
		}

		@Override
		public void onPageSelected(int position) {
				refreshView(position);

		}

		/**
		 * position:当前页面，及你点击滑动的页面 offset:当前页面偏移的百分比
		 * offsetPixels:当前页面偏移的像素位置
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (mState == State.IDLE) {
				if (positionOffset > 0) {
					oldPage = mPager.getCurrentItem();
					// When the reported position equals the current item, the drag is toward the
					// next page (right); otherwise it is toward the previous one.
					mState = position == oldPage ? State.GOING_RIGHT: State.GOING_LEFT;
				}
			}

			boolean goingRight = position == oldPage;
			// 直接滚动到下一个页面，中间不停顿
			if (mState == State.GOING_RIGHT && !goingRight) {
				mState = State.GOING_LEFT;
			} else if (mState == State.GOING_LEFT && goingRight) {
				mState = State.GOING_RIGHT;
			}

			if (isSmall(positionOffset)) {
				positionOffset = 0;
			}

			// 非空闲状态时才移动tab
			if (mState != State.IDLE && mTabIndicatorLP != null) {
				// Centers the indicator under the cell that is part way between position and
				// position+1. For a 360 px cell, a 360 px indicator, position 1 and offset 0.5,
				// the margin is 180 + 360 + 180 − 180 = 540.
				mTabIndicatorLP.leftMargin = ((mTabCellWidth >> 1)
						+ mTabCellWidth * position + (int) (mTabCellWidth * positionOffset))
						- (tab.getWidth() >> 1);
				tab.setLayoutParams(mTabIndicatorLP);
			}

			// Once the offset is zero the drag is over, so the next drag decides its direction
			// afresh.
			if (positionOffset == 0) {
				mState = State.IDLE;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	/** ViewPager适配器 */
	public class MyPagerAdapter extends PagerAdapter {
		public List<View> attentionListViews;

		public MyPagerAdapter(List<View> attentionListViews) {
			this.attentionListViews = attentionListViews;
		}

		/**
		 * Replaces the page list and notifies the pager; because getItemPosition returns
		 * POSITION_NONE, every page is rebuilt.
		 */
		public void setMyPagerAdapter(List<View> attentionListViews) {
			this.attentionListViews = attentionListViews;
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
			((ViewPager) container).addView(attentionListViews.get(position), 0);
			return attentionListViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and re-instantiate each page on every
			// notifyDataSetChanged.
			return POSITION_NONE;
		}
	}

	/**
	 * Opens a stream to each image URL on the calling thread. It returns null if the URL or decode
	 * fails, and otherwise sizes the drawable to its intrinsic width and height.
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

	private class webViewClient extends WebViewClient {
		/**
		 * Loads each clicked URL in the same WebView and returns true so the page does not leave
		 * it.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * 滑动选项状态改变动画
	 */
	private void refreshView(int position) {
		// The selected label gets the titile_text color and the other two get hei_text; positions
		// outside 0 to 2 leave the colors unchanged.
		switch (position) {
		case 0:
			item1.setTextColor(getResources().getColor(R.color.titile_text));
			item2.setTextColor(getResources().getColor(R.color.hei_text));
			item3.setTextColor(getResources().getColor(R.color.hei_text));
			break;
		case 1:
			item1.setTextColor(getResources().getColor(R.color.hei_text));
			item2.setTextColor(getResources().getColor(R.color.titile_text));
			item3.setTextColor(getResources().getColor(R.color.hei_text));
			break;
		case 2:
			item1.setTextColor(getResources().getColor(R.color.hei_text));
			item2.setTextColor(getResources().getColor(R.color.hei_text));
			item3.setTextColor(getResources().getColor(R.color.titile_text));
			break;
		default:
			break;
		}
	}
}
