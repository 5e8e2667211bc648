/*
 * Builds and drives a home screen made of a header view (banner pager, page dots, rotating
 * announcement line, totals and three link tiles) placed above a pull-to-refresh list of lending
 * items. When the network is ready the header is filled from two service requests and the list
 * from a third; without a network the banner shows two bundled images and only the list request is
 * sent. A scheduled task started in onStart and shut down in onStop advances the banner index
 * every four seconds and posts to a handler, which moves the pager and shows the next announcement
 * title. Pager pages, page dots and banner link data are kept in parallel lists indexed by the
 * same position, and every response handler replaces them rather than appending.
 */
package com.melvatec.jinrong.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.activity.DetailsActivity;
import com.melvatec.jinrong.activity.HomevpWebview;
import com.melvatec.jinrong.activity.MeBulletinInfo;
import com.melvatec.jinrong.bean.BulleBean;
import com.melvatec.jinrong.bean.LendBean;
import com.melvatec.jinrong.bean.TitleBean;
import com.melvatec.jinrong.fragment.adapter.HomeAdapter;
import com.melvatec.jinrong.fragment.child.MinesheziguanfangFragment;
import com.melvatec.jinrong.info.LoginActivity;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.utils.ToolUserRequest;
import com.melvatec.jinrong.utils.ToolUtits;
import com.melvatec.jinrong.widget.AutoTextView;
import com.melvatec.jinrong.widget.Refresh.OnRefreshListener;
import com.melvatec.jinrong.widget.Refresh.RefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers itself as the pager's page listener only after banner data arrives from the network,
 * so the dots follow swipes only in that case.
 */
public class HomeFragment extends Fragment implements
		ViewPager.OnPageChangeListener {
	public LinearLayout layout1;
	/**
	 * Layout returned from onCreateView; it holds the list, and the header layout below is added
	 * into that list.
	 */
	private View view2;
	private View view;
	private RefreshListView mRefreshListView;
	private ViewPager viewPager; // android-support-v4中的滑动组件
	/**
	 * One ImageView per banner page; MyAdapter serves these views directly, so its page count
	 * equals this list's size.
	 */
	private List<ImageView> mImageViews = new ArrayList<ImageView>();
	private TextView totalEarnings;
	private TextView totalInvestment;

	private RelativeLayout rlLaoytItem1, rlLaoytItem2, rlLaoytItem3;

	private ViewGroup group;
	private ScheduledExecutorService scheduledExecutorService;
	private TextView msgTextView;

	/**
	 * Banner link data at the same index as each page in mImageViews; it stays empty in the
	 * offline branch, so banner taps then do nothing.
	 */
	private List<TitleBean> mList = new ArrayList<TitleBean>();
	/**
	 * Announcements in server order, read by the handler's rotation and by the title click through
	 * mtitles.
	 */
	private List<BulleBean> mBulle = new ArrayList<BulleBean>();

	/**
	 * Banner page to show next; written on the scheduler thread by ScrollTask and on the main
	 * thread by onPageSelected.
	 */
	private int currentItem = 0;
	private MyAdapter mAdapter;
	/**
	 * Page-indicator dots, one per banner page, with the same indexes as mImageViews.
	 */
	private ImageView[] imageViews = null;
	private Context mContext;
	/**
	 * Index of the next announcement to show; after each display it is one past the shown title,
	 * so the shown one is mtitles - 1.
	 */
	private int mtitles = 0;

	private AutoTextView tv_title;

	private List<LendBean> mLendBean = new ArrayList<LendBean>();
	private HomeAdapter mHomeAdapter;
	/**
	 * False while a list request is in flight and true once it ends by success, failure or
	 * exception; list item clicks are ignored while it is false.
	 */
	private boolean isRefresh = false;
	
	
	
	/**
	 * A new single-thread scheduler is made on each start, because onStop shuts the previous one
	 * down and a shut-down executor cannot take new tasks. The first tick comes after 1 second and
	 * then every 4 seconds.
	 */
	@Override
	public void onStart() {
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 4, TimeUnit.SECONDS);
		super.onStart();
	}

	/**
	 * Inflates the header and the list layout separately; initView wires both and finally puts the
	 * header into the list, and the list layout is what the fragment shows.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.home_fragment, null);
		view2 = inflater.inflate(R.layout.home_fragments, null);
		mRefreshListView = (RefreshListView) view2
				.findViewById(R.id.home_listview);
		mContext = this.getActivity();
		mtitles = 0;
		initView(view);
		return view2;

	}

	/**
	 * The adapter must exist before any load starts, because LoadData's callback passes its
	 * results to mHomeAdapter.
	 */
	private void initView(View view) {
		viewPager = (ViewPager) view.findViewById(R.id.home_page);
		group = (ViewGroup) view.findViewById(R.id.viewGroup);
		tv_title = (AutoTextView) view.findViewById(R.id.tv_title);

		rlLaoytItem1 = (RelativeLayout) view.findViewById(R.id.rl_item1);
		rlLaoytItem2 = (RelativeLayout) view.findViewById(R.id.rl_item2);
		rlLaoytItem3 = (RelativeLayout) view.findViewById(R.id.rl_item3);

		msgTextView = (TextView) view.findViewById(R.id.home_gengduo);
		totalInvestment = (TextView) view.findViewById(R.id.totalInvestment);// 累计投资金额
		totalEarnings = (TextView) view.findViewById(R.id.totalEarnings);// 累计赚取收益

		mHomeAdapter = new HomeAdapter(getActivity(), mLendBean,
				mRefreshListView);
		mRefreshListView.setAdapter(mHomeAdapter);

		msgTextView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// 跳转到设置页面
				Intent intet = new Intent(getActivity(),
						MinesheziguanfangFragment.class);
				mContext.startActivity(intet);
			}
		});

		rlLaoytItem1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), HomevpWebview.class);
				intent.putExtra("AwardEntity",
						"https://mb.lending.example/Ad/platform/medicine.html");
				intent.putExtra("title", "平台介绍");
				startActivity(intent);

			}
		});

		rlLaoytItem2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), HomevpWebview.class);
				intent.putExtra("AwardEntity",
						"https://mb.lending.example/Ad/platform/safety.html");
				intent.putExtra("title", "荣誉资质");
				startActivity(intent);

			}
		});

		rlLaoytItem3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), HomevpWebview.class);
				intent.putExtra("AwardEntity",
						"https://mb.lending.example/Ad/platform/control.html");
				intent.putExtra("title", "安全保障");
				startActivity(intent);

			}
		});

		// The announcement shown is at mtitles - 1, so before the first handler tick (mtitles is
		// 0) a tap does nothing. Example: after "A" (index 0) is shown, mtitles is 1 and a tap
		// opens the entry at index 0.
		tv_title.setOnClickListener(new View.OnClickListener() {// 公告的内容
					public void onClick(View v) {
						// 点击公告
						if (mtitles - 1 >= 0) {
							String str = mBulle.get(mtitles - 1).getId();

							startActivity(new Intent(getActivity(),
									MeBulletinInfo.class).putExtra("id", "0")
									.putExtra("bull", str));
						}
					}
				});

		mRefreshListView.setOnRefreshListener(new OnRefreshListener() {

			public void onRefresh() {

				// With no network the refresh spinner is closed at once and no request is sent.
				if (!MyApplication.isNetworkReady()) {

					mRefreshListView.onRefreshFinish();
					return;
				} else {
					// Reloads the first two lending items and then the header data; both requests
					// run asynchronously, so their results may arrive in either order.
					LoadData(1, 2);
					initData();
				}
			}

			// Loading more is not done here; the footer state is only reset.
			public void onLoadMoring() {

				mRefreshListView.onRefreshFinish();

			}
		});

		// 条目点击事件
		mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Clicks during a load are ignored, because the list contents may be replaced
				// while the request runs.
				if (isRefresh) {

					if (ToolString.isNoBlankAndNoNull(MyApplication
							.getUserKey())
							&& ToolString.isNoBlankAndNoNull(MyApplication
									.getUserName())) {
						Intent intent = new Intent(getActivity(),
								DetailsActivity.class);
						// List position minus 2 indexes mLendBean, so the first two list positions
						// are not data rows: position 2 reads item 0 and position 3 reads item 1.
						intent.putExtra("borrowId", mLendBean.get(position - 2)
								.getBorrowId());

						intent.putExtra("title", mLendBean.get(position - 2)
								.getTitle());

						startActivity(intent);
					} else {
						// 跳转到登录页面
						Intent intent = new Intent(getActivity(),
								LoginActivity.class);
						startActivity(intent);
					}

				}

			}
		});

		// Offline branch: builds two pages from bundled images with matching dots and no link
		// data; online, initData builds them from the server response instead.
		if (!MyApplication.isNetworkReady()) {
			imageViews = new ImageView[2];
			group.removeAllViews();
			// 广告的条目
			mList = new ArrayList<TitleBean>();
			for (int i = 0; i < 2; i++) {
				ImageView imageView = new ImageView(getActivity());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				if (i == 0) {
					imageView.setBackgroundResource(R.drawable.banner1);
				} else {
					imageView.setBackgroundResource(R.drawable.banner2);
				}
				mImageViews.add(imageView);
				ImageView imageView1 = new ImageView(mContext);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						20, 20);
				layoutParams.setMargins(0, 0, 25, 1);
				imageView1.setLayoutParams(layoutParams);
				imageView1.setPadding(0, 0, 0, 0);
				imageViews[i] = imageView1;
				if (i == 0) {

					imageViews[i].setBackgroundResource(R.drawable.dot_focused);
				} else {

					imageViews[i].setBackgroundResource(R.drawable.dot_normal);

				}

				group.addView(imageViews[i]);
			}
			mAdapter = new MyAdapter();
			viewPager.setAdapter(mAdapter);
		} else {

			initData();

		}

		// 初始化列表
		LoadData(1, 2);

		// Non-selectable header, so tapping the banner area does not go to the item click
		// listener.
		mRefreshListView.addHeaderView(view, null, false);
	}

	/**
	 * 加载借款列表
	 */
	private void LoadData(int pageIndex, int pageSize) {

		// Item clicks stay blocked from this point until the callback below sets the flag back.
		isRefresh = false;
		String str = ToolCoreRequest
				.requestGetLendList(ToolUtits.UserKey, pageIndex + "",
						pageSize + "");

		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService",
				str, new RequestCallBack<String>() {

					public void onSuccess(ResponseInfo<String> responseInfo) {

						try {

							JSONObject json = new JSONObject(
									responseInfo.result);
							// Result is compared as text, so only the exact value "true" counts as
							// success; any other value shows the server's Msg text as a toast.
							if (json.getString("Result").equals("true")) {

								String data = json.get("Data").toString();

								json.getJSONObject("Data")
										.optString("total");
								json.getJSONObject("Data")
										.optString("rows");

								// A fresh list is built so the old items are dropped rather than
								// appended to; each row field is read with get, so a missing key
								// throws and goes to the catch below.
								mLendBean = new ArrayList<LendBean>();
								JSONArray jsonArray = (JSONArray) new JSONObject(
										data).get("rows");
								int size = jsonArray.length();
								for (int i = 0; i < size; i++) {

									JSONObject json1 = (JSONObject) jsonArray
											.get(i);

									LendBean ready = new LendBean();
									ready.setTitle(json1.get("Title")
											.toString());
									ready.setAmount(json1.get("Amount")
											.toString());
									ready.setBorrowId(json1.get("BorrowId")
											.toString());
									ready.setDatalineType(
											json1.get("DatalineType")
													.toString());
									ready.setFinishpercent(json1.get(
											"Finishpercent").toString());
									ready.setJiangli(json1.get("Jiangli")
											.toString());
									ready.setPeriod(json1.get("Period")
											.toString());
									ready.setRate(json1.get("Rate").toString());
									ready.setPassword(json1.get("Password")
											.toString());
									ready.setStatus(json1.get("Status")
											.toString());
									ready.setYfbTime(json1.get("YfbTime")
											.toString());
									ready.setOnechecktime(json1.get(
											"Onechecktime").toString());

									mLendBean.add(ready);

								}

								// The new list is passed to the adapter, which is what updates the
								// rows on screen.
								mHomeAdapter.LendBean(mLendBean);

							} else {
								String err = json.get("Msg").toString();

								ToolAlert.toastShort(err);
							}

						} catch (Exception e) {

							// On a parse error the spinner is closed and clicks are re-enabled
							// here; the same two steps also run again right after the catch.
							ToolLog.logE(e.toString());
							isRefresh = true;
							mRefreshListView.onRefreshFinish();
						}

						isRefresh = true;
						mRefreshListView.onRefreshFinish();
					}

					// A failed request leaves the last loaded items in place and only ends the
					// refresh state.
					public void onFailure(HttpException error, String msg) {

						isRefresh = true;
						mRefreshListView.onRefreshFinish();
					}
				});

	}

	/**
	 * Sends two independent requests: the index request (the 1 and 5 arguments) yields the totals
	 * and banner rows, and the bulletin request (the 0 and 5 arguments) yields the announcements.
	 * Each response replaces its own lists; any error in a response is logged and leaves the
	 * earlier data shown.
	 */
	public void initData() {

		String str = ToolUserRequest.requestIndex(ToolUtits.UserKey, "1", "5");

		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/UserService",
				str.toString(), new RequestCallBack<String>() {

					public void onSuccess(ResponseInfo<String> responseInfo) {

						try {

							JSONObject json = new JSONObject(
									responseInfo.result);
							if (json.getString("Result").equals("true")) {
								// 成功的操作
								String data = json.get("Data").toString();

								json.getJSONObject("Data")
										.optString("total");
								json.getJSONObject("Data")
										.optString("rows");

								// 累计投资金额
								String totalInvestments = json
										.getJSONObject("Data").optString(
												"totalInvestment");
								// 累计赚取收益
								String totalEarningss = json
										.getJSONObject("Data").optString(
												"totalEarnings");

								totalInvestment.setText("累计投资金额\n"
										+ "￥"
										+ ToolString
												.formatMoney2(totalInvestments)
										+ "元");

								totalEarnings.setText("累计赚取收益\n"
										+ "￥"
										+ ToolString
												.formatMoney2(totalEarningss)
										+ "元");

								// 先获取到Rows值

								JSONObject rowsjson = new JSONObject(data);

								JSONArray jsonArray = (JSONArray) rowsjson
										.get("rows");

								// Dots, pages and link data are all rebuilt from the same rows
								// array, which keeps their indexes aligned.
								imageViews = new ImageView[jsonArray.length()];
								group.removeAllViews();
								// 广告的条目
								mImageViews = new ArrayList<ImageView>();
								mList = new ArrayList<TitleBean>();

								int size = jsonArray.length();
								for (int i = 0; i < size; i++) {

									JSONObject json1 = (JSONObject) jsonArray
											.get(i);

									TitleBean ready = new TitleBean();
									ready.setLinkname(json1.get("Linkname")
											.toString());
									ready.setLinkpic(json1.get("Linkpic")
											.toString());
									ready.setWebsite(json1.get("Website")
											.toString());

									ImageView imageView = new ImageView(
											getActivity());

									imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
									// The image is loaded by the application's shared image loader
									// into the page view, so a page can show before its picture
									// arrives.
									MyApplication.getImageLoader()
											.displayImage(
													ready.getLinkpic(),
													imageView,
													MyApplication
															.getDisplayImageOptions());

									mImageViews.add(imageView);
									mList.add(ready);
									ImageView imageView1 = new ImageView(
											mContext);
									LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
											20, 20);
									layoutParams.setMargins(0, 0, 25, 1);
									imageView1.setLayoutParams(layoutParams);
									imageView1.setPadding(0, 0, 0, 0);
									imageViews[i] = imageView1;
									// Only the first dot starts highlighted, since the new adapter
									// opens at page 0.
									if (i == 0) {

										imageViews[i]
												.setBackgroundResource(R.drawable.dot_focused);
									} else {

										imageViews[i]
												.setBackgroundResource(R.drawable.dot_normal);

									}

									group.addView(imageViews[i]);
								}
								// A new adapter is set instead of notifying the old one, because
								// the page lists were replaced with new objects.
								mAdapter = new MyAdapter();
								viewPager.setAdapter(mAdapter);
								viewPager.setOnPageChangeListener(HomeFragment.this);

								off = true;

							}

						} catch (Exception e) {

							ToolLog.logE(e.toString());

						}

					}

					public void onFailure(HttpException error, String msg) {
						off = false;
					}
				});

		// Announcement data goes only into mBulle; the text on screen changes on the handler's
		// next tick.
		String str1 = ToolCoreRequest.requestBulletinList(ToolUtits.UserKey,
				"0", "5");

		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService",
				str1.toString(), new RequestCallBack<String>() {

					public void onSuccess(ResponseInfo<String> responseInfo) {

						try {

							JSONObject json = new JSONObject(
									responseInfo.result);
							if (json.getString("Result").equals("true")) {
								// 成功的操作
								String data = json.get("Data").toString();

								json.getJSONObject("Data")
										.optString("total");
								json.getJSONObject("Data")
										.optString("rows");

								// 先获取到Rows值

								JSONObject rowsjson = new JSONObject(data);

								JSONArray jsonArray = (JSONArray) rowsjson
										.get("rows");
								// Replaced only after the rows array is read, so a response
								// without rows throws first and the old announcements stay.
								mBulle = new ArrayList<BulleBean>();

								int size = jsonArray.length();
								for (int i = 0; i < size; i++) {

									JSONObject json1 = (JSONObject) jsonArray
											.get(i);

									BulleBean ready = new BulleBean();
									ready.setTitle(json1.get("Title")
											.toString());
									ready.setContents(json1.get("Contents")
											.toString());
									ready.setDates(json1.get("Dates")
											.toString());

									ready.setId(json1.get("Id").toString());

									mBulle.add(ready);

								}

								off = true;

							}

						} catch (Exception e) {

							ToolLog.logE(e.toString());

						}

					}

					public void onFailure(HttpException error, String msg) {
						off = false;
					}
				});

	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	/**
	 * Keeps currentItem in step with manual swipes so the next automatic step goes on from the
	 * page the user chose, and highlights only that page's dot.
	 */
	@Override
	public void onPageSelected(int position) {

		currentItem = position;
		for (int i = 0; i < imageViews.length; i++) {
			imageViews[position].setBackgroundResource(R.drawable.dot_focused);
			if (position != i) {
				imageViews[i].setBackgroundResource(R.drawable.dot_normal);
			}
		}

	}

	/**
	 * Runs pager and text updates on the thread whose Looper was current when the fragment was
	 * built, since ScrollTask runs on the scheduler thread and must not touch views itself.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(currentItem);

			// Resets to the first announcement when the index has run past the list, which can
			// happen after a refresh makes it shorter. Example: with three titles, after index 2
			// is shown mtitles is 3, and the next tick shows index 0.
			if (mtitles > 0) {
				// 公告列表刷新后可能变短，越界时从头开始
				if (mtitles >= mBulle.size()) {
					mtitles = 0;
				}
			} else {
				mtitles = 0;
			}

			tv_title.next();

			// Nothing is shown while no announcements are loaded, and mtitles then stays at 0.
			if (mBulle.size() > 0) {
				tv_title.setText(mBulle.get(mtitles).getTitle());
				mtitles++;
			}

		}

	};

	boolean off = false;

	/**
	 * 换行切换任务
	 */
	private class ScrollTask implements Runnable {

		/**
		 * Skips the step while there are no pages, which also avoids taking a remainder by zero.
		 */
		@Override
		public void run() {
			if (viewPager != null) {

				if (mImageViews.size() > 0) {
					// Wraps at the last page. Example: with 3 pages the index runs 1, 2, 0, 1 and
					// so on.
					currentItem = (currentItem + 1) % mImageViews.size();
					handler.obtainMessage().sendToTarget();
				}
			}
		}

	}

	/**
	 * Serves the pages straight from mImageViews instead of creating views, so pages and dots
	 * change only when a new adapter is set.
	 */
	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mImageViews.size();
		}

		/**
		 * The click listener is set each time the page is attached, and it reads the same position
		 * in mList, so it opens that banner's website with its link name as the title.
		 */
		@Override
		public Object instantiateItem(View container, final int pos) {

			View view = mImageViews.get(pos);

			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// With no link data (the offline banners) a tap does nothing.
					if (mList.size() > 0) {
						TitleBean task = mList.get(pos);

						Intent intent = new Intent(getActivity(),
								HomevpWebview.class);
						intent.putExtra("AwardEntity", task.getWebsite());
						intent.putExtra("title", task.getLinkname());
						startActivity(intent);

					}
				}
			});

			((ViewPager) container).addView(view);
			return view;
		}

		/**
		 * Only detaches the view; it stays in mImageViews so the same view can be attached again
		 * later.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {

			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {

			return arg0 == arg1;
		}

		/**
		 * No pager state is saved, so after a restore the pager starts from its first page.
		 */
		@Override
		public Parcelable saveState() {

			return null;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public void startUpdate(View container) {

		}

		@Override
		public void finishUpdate(View container) {

		}
	}

	/**
	 * Stops the automatic paging while the fragment is not visible; onStart starts a new schedule
	 * when it comes back.
	 */
	@Override
	public void onStop() {

		// 当Activity不可见的时候停止切换
		scheduledExecutorService.shutdown();
		super.onStop();
	}
}
