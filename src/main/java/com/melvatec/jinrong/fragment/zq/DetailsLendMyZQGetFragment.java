/*
 * Shows the user's creditor holdings as two swipeable pages. Page 0 requests records with the
 * status string "正在收款" and page 1 requests records with "全部收回". Each page is a pull-to-refresh
 * list backed by its own bean list, adapter, page counter and flags. LoadData1 and LoadData2 post
 * a paged request and parse the JSON reply into beans. Each reply either replaces or extends that
 * page's list, depending on whether a refresh or a load-more started it. Tapping a row opens a
 * detail activity with the bean's fields as intent extras. Tapping a tab label or swiping switches
 * pages and recolors the labels.
 */
package com.melvatec.jinrong.fragment.zq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.activity.ZQDetilsGetLendoneActivity;
import com.melvatec.jinrong.activity.ZQDetilsGetLendtwoActivity;
import com.melvatec.jinrong.bean.ZQLendBuyBean;
import com.melvatec.jinrong.fragment.adapter.FinancingZQGetAdapter;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.views.Nomsg;
import com.melvatec.jinrong.widget.Refresh.OnRefreshListener;
import com.melvatec.jinrong.widget.Refresh.RefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsLendMyZQGetFragment extends Fragment {
	private ViewPager mPager;// 页卡内容
	private TextView item1;
	private TextView item2;
	View view;
	FinancingZQGetAdapter mAdapter1;
	RefreshListView mListView1;
	FinancingZQGetAdapter mAdapter2;
	RefreshListView mListView2;
	/**
	 * Set to false when a request for that page starts and back to true when it ends, so row taps
	 * are ignored while the page's data is loading.
	 */
	boolean isRefresh1 = false;
	boolean isRefresh2 = false;
	/**
	 * Page views in page order: index 0 is the first list page and index 1 is the second, matching
	 * the ViewPager positions.
	 */
	private List<View> mList = new ArrayList<View>();

	private Context mContext;
	/**
	 * One-based page numbers for each list. A pull-to-refresh resets them to 1 and a load-more
	 * increments them; a failed load-more decrements them again.
	 */
	int pageIndex1 = 1;
	int pageIndex2 = 1;
	int pageSize = 10;

	private View nomsg1;
	private View nomsg2;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
					Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.detail_lend_myzaget_activity, null);
		initView(view);
		return view;
	}

	/**
	 * Builds both list pages, wires their click and refresh listeners, attaches them to the
	 * ViewPager, and then starts the first load for each page.
	 */
	public void initView(View view) {
		mPager = (ViewPager) view
						.findViewById(R.id.myzq_page);
		item1 = (TextView) view.findViewById(R.id.zq_item1);
		item2 = (TextView) view.findViewById(R.id.zq_item2);
		// 绑定触发事件
		item1.setOnClickListener(new MyOnClickListener(0));
		item2.setOnClickListener(new MyOnClickListener(1));


		LinearLayout convertView1 = (LinearLayout) LayoutInflater
						.from(getActivity()).inflate(
										R.layout.detail_lend_myzq, null);
		mListView1 = (RefreshListView) convertView1.findViewById(R.id.mlist);
		nomsg1 = Nomsg.getmsg(getActivity());
		// The adapter starts with the initial mLendBean1 list. A refresh later replaces that field
		// with a new list, so the load code must hand the new list to the adapter through
		// LendBean.
		mAdapter1 = new FinancingZQGetAdapter(getActivity(), mLendBean1);
		mListView1.setAdapter(mAdapter1);
		mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
											long rowid) {
				// Click positions are offset by one, so position 0 never maps to a bean and
				// position 3 opens mLendBean1 entry 2. The size check drops taps beyond the loaded
				// rows.
				if (isRefresh1 && position - 1 >= 0 && mLendBean1.size() > position - 1) {
					Intent intent = new Intent(getActivity(),
									ZQDetilsGetLendoneActivity.class);
					intent.putExtra("Creditorid", mLendBean1.get(position - 1).getCreditorid());
					intent.putExtra("Borrowtitle", mLendBean1.get(position - 1).getBorrowtitle());
					intent.putExtra("Yearrate", mLendBean1.get(position - 1).getYearrate());
					intent.putExtra("Supplusterms", mLendBean1.get(position - 1).getSupplusterms());
					intent.putExtra("Waitmoney", mLendBean1.get(position - 1).getWaitmoney());
					intent.putExtra("Lenddate", mLendBean1.get(position - 1).getLenddate());
					intent.putExtra("Factmoney", mLendBean1.get(position - 1).getFactmoney());
					intent.putExtra("Borrowid", mLendBean1.get(position - 1).getBorrowIds());
					startActivity(intent);
				}
			}
		});

		// A refresh sets onFall1 so the reply replaces the list from page 1. A load-more clears it
		// so the reply for the next page is appended.
		mListView1.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				onFall1 = true;
				pageIndex1 = 1;
				LoadData1(pageIndex1, pageSize);
			}

			@Override
			public void onLoadMoring() {
				onFall1 = false;
				pageIndex1++;
				LoadData1(pageIndex1, pageSize);
			}
		});

		LinearLayout convertView2 = (LinearLayout) LayoutInflater
						.from(getActivity()).inflate(
										R.layout.detail_lend_myzq, null);
		mListView2 = (RefreshListView) convertView2.findViewById(R.id.mlist);
		nomsg2 = Nomsg.getmsg(getActivity());
		mAdapter2 = new FinancingZQGetAdapter(getActivity(), mLendBean2);
		mListView2.setAdapter(mAdapter2);
		mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
											long rowid) {
				// Same position offset and loading guard as the first page, applied to mLendBean2.
				if (isRefresh2 && position - 1 >= 0 && mLendBean2.size() > position - 1) {
					Intent intent = new Intent(getActivity(),
									ZQDetilsGetLendtwoActivity.class);
					intent.putExtra("Creditorid", mLendBean2.get(position - 1).getCreditorid());
					intent.putExtra("Borrowtitle", mLendBean2.get(position - 1).getBorrowtitle());
					intent.putExtra("Yearrate", mLendBean2.get(position - 1).getYearrate());
					intent.putExtra("Supplusterms", mLendBean2.get(position - 1).getSupplusterms());
					intent.putExtra("Waitmoney", mLendBean2.get(position - 1).getWaitmoney());
					intent.putExtra("Lenddate", mLendBean2.get(position - 1).getLenddate());
					intent.putExtra("Factmoney", mLendBean2.get(position - 1).getFactmoney());
					intent.putExtra("Borrowid", mLendBean2.get(position - 1).getBorrowIds());
					// These three extras are only sent from this page, because only LoadData2
					// fills Earnmoney, Incometime and Incomemoney on its beans.
					intent.putExtra("Earnmoney", mLendBean2.get(position - 1).getEarnmoney());
					intent.putExtra("Incometime", mLendBean2.get(position - 1).getIncometime());
					intent.putExtra("Incomemoney", mLendBean2.get(position - 1).getIncomemoney());
					startActivity(intent);
				}
			}
		});

		mListView2.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				onFall2 = true;
				pageIndex2 = 1;
				LoadData2(pageIndex2, pageSize);
			}

			@Override
			public void onLoadMoring() {
				onFall2 = false;
				pageIndex2++;
				LoadData2(pageIndex2, pageSize);
			}
		});

		// 把需要管理的页卡已添加到视图集合中
		mList.add(convertView1);
		// The order of the adds decides the page order, and that order has to match the tab
		// indexes used by MyOnClickListener and refreshView.
		mList.add(convertView2);

		MyPagerAdapter adapter = new MyPagerAdapter(mList);
		mPager.setAdapter(adapter);
		mPager.setPageMargin(10);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// Both initial loads run with page 1. onFall1 and onFall2 start as true, so these first
		// replies build fresh lists.
		LoadData1(1, pageSize);
		LoadData2(1, pageSize);
		mPager.setCurrentItem(0);

	}
	/**
	 * Each tab label carries its fixed page index; any index other than 0 or 1 does nothing.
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
			}
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		private boolean isSmall(float pageOffset) {
			return Math.abs(pageOffset) < 0.0001;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Only page selection is handled here; it recolors the tab labels to match the newly shown
		 * page.
		 */
		@Override
		public void onPageSelected(int position) {

			refreshView(position);
		}

	}

	//添加适配器
	public class MyPagerAdapter extends PagerAdapter {
		/**
		 * The adapter holds the caller's list itself, so changes to mList show up through
		 * getCount.
		 */
		public List<View> attentionListViews;

		public MyPagerAdapter(List<View> listViews) {
			attentionListViews = listViews;
		}


		public void setMyPagerAdapter(List<View> listViews) {
			attentionListViews = listViews;
			notifyDataSetChanged();
		}

		/**
		 * Removes the view that instantiateItem added for the same position, keeping the
		 * container's children in step with the pages shown.
		 */
		@Override
		public void destroyItem(View view, int position, Object arg2) {
			((ViewPager) view).removeView(attentionListViews.get(position));
		}

		@Override
		public void finishUpdate(View view) {
		}

		@Override
		public int getCount() {
			return attentionListViews.size();
		}

		/**
		 * The page view itself is returned as the key, which is why isViewFromObject can compare
		 * by identity.
		 */
		@Override
		public Object instantiateItem(View view, int position) {

			((ViewPager) view).addView(attentionListViews.get(position), 0);
			return attentionListViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		/**
		 * Returning POSITION_NONE makes notifyDataSetChanged, for example through
		 * setMyPagerAdapter, drop and rebuild every page rather than keep the old views.
		 */
		@Override
		public int getItemPosition(Object object) {
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		/**
		 * No page state is saved, so restoreState has nothing to read back.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View view) {
		}

	}


	//更新字体颜色
	private void refreshView(int index) {
		// The selected page's label gets titile_text and the other label gets hei_text; indexes
		// other than 0 and 1 leave both unchanged.
		switch (index) {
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
	 * When true, the next successful reply starts a new bean list (refresh). When false, the reply
	 * is appended to the current list (load-more).
	 */
	private boolean  onFall1  = true;
	private boolean  onFall2  = true;
	private List<ZQLendBuyBean> mLendBean1 = new ArrayList<ZQLendBuyBean>();
	private List<ZQLendBuyBean> mLendBean2 = new ArrayList<ZQLendBuyBean>();

	/**
	 * Sends the paged request for the first page's status. The pageIndex argument only goes into
	 * the request, while the page check in the reply uses the field pageIndex1. Every outcome
	 * calls onRefreshFinish and sets isRefresh1 back to true.
	 */
	private void LoadData1(int pageIndex, int pageSize) {
		isRefresh1 = false;
		String str = ToolCoreRequest.requestBuyCreditorInfoList(
						MyApplication.getUserKey(), MyApplication.getUserName(), "正在收款", "" + pageIndex , "" + pageSize);
		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService",
						str, new RequestCallBack<String>() {
			@Override
			public void onSuccess(
							ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(
									responseInfo.result);
					// A Result other than "true" shows the server's Msg as a toast and leaves the
					// list unchanged before the common completion steps.
					if (json.getString("Result").equals(
									"true")) {
						String Data = json.get("Data").toString();
						String total = json.getJSONObject("Data").optString("total");
						String rows = json.getJSONObject("Data").optString("rows");
						int Max = Integer.parseInt(total);
						// Compares the server total with the rows requested so far. For example,
						// with total 25 and page size 10, page 2 gives 25 >= 20 and passes false,
						// while page 3 gives 25 < 30 and passes true.
						if (Max >= pageSize * pageIndex1) {
							mAdapter1.setMsgVISIBLE(false);
						} else {
							mAdapter1.setMsgVISIBLE(true);
						}
						// The empty-list footer is removed first so that repeated replies never
						// add it twice; it is added back only when total is "0".
						mListView1.removeFooterView(nomsg1);
						if (total.equals("0")) {
							mListView1.addFooterView(nomsg1);
						}

						if (onFall1) {
							mLendBean1 = new ArrayList<ZQLendBuyBean>();
						}
						// Each row must have every key read below; a missing key throws
						// JSONException and stops the loop, leaving only the beans added so far.
						JSONArray jsonArray = (JSONArray) new JSONObject(Data).get("rows");
						int leng = jsonArray.length();
						for (int i = 0; i < leng; i++) {
							JSONObject j = (JSONObject) jsonArray.get(i);
							ZQLendBuyBean bean = new ZQLendBuyBean();
							bean.setIsCanZR(j.get("IsCanZR").toString());
							bean.setYearrate(j.get("Yearrate").toString());
							bean.setLenddate(j.get("Lenddate").toString());
							bean.setTid(j.get("Tid").toString());
							bean.setFactmoney(j.get("Factmoney").toString());
							bean.setBorrowtitle(j.get("Borrowtitle").toString());
							bean.setWaitmoney(j.get("Waitmoney").toString());
							bean.setBorrowIds(j.get("Borrowid").toString());
							bean.setSupplusterms(j.get("Supplusterms").toString());
							bean.setCreditorid(j.get("Creditorid").toString());
							bean.setId(j.get("Id").toString());
							mLendBean1.add(bean);
						}
						// Hands the possibly new list object to the adapter, because a refresh
						// replaced mLendBean1 after the adapter was built.
						mAdapter1.LendBean(mLendBean1);

					} else {
						String msg = json.get("Msg").toString();
						ToolAlert.toastShort(msg);
					}
				} catch (JSONException e) {
					// After the catch, execution still runs the completion steps below, so the
					// list is notified and the refresh indicator is cleared even on a parse error.
					e.printStackTrace();
					mListView1.onRefreshFinish();
					isRefresh1 = true;
				}
				mAdapter1.notifyDataSetChanged();
				mListView1.onRefreshFinish();
				isRefresh1 = true;

			}

			@Override
			public void onFailure(HttpException arg0,
											String arg1) {
				mListView1.onRefreshFinish();
				// A failed load-more rolls back its increment so the next load-more asks for the
				// same page again; for example, 2 goes to 3, the request fails, and the counter is
				// set back to 2. A failed refresh keeps page 1.
				if (!onFall1) pageIndex1--;
				isRefresh1 = true;
			}
		});


	}
	/**
	 * Same flow as LoadData1 but for the second page's status, page counter, flags and list. Its
	 * beans also carry Earnmoney, Incometime and Incomemoney, and do not get Id.
	 */
	private void LoadData2(int pageIndex, int pageSize) {
		isRefresh2 = false;
		String str = ToolCoreRequest.requestBuyCreditorInfoList(
						MyApplication.getUserKey(), MyApplication.getUserName(), "全部收回", "" + pageIndex , "" + pageSize);
		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService",
						str, new RequestCallBack<String>() {
			@Override
			public void onSuccess(
							ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(
									responseInfo.result);
					if (json.getString("Result").equals(
									"true")) {
						String Data = json.get("Data").toString();
						String total = json.getJSONObject("Data").optString("total");
						String rows = json.getJSONObject("Data").optString("rows");
						int Max = Integer.parseInt(total);
						// Uses pageIndex2 as the number of pages already requested, with the same
						// total check as the first page.
						if (Max >= pageSize * pageIndex2) {
							mAdapter2.setMsgVISIBLE(false);
						} else {
							mAdapter2.setMsgVISIBLE(true);
						}
						mListView2.removeFooterView(nomsg2);
						if (total.equals("0")) {
							mListView2.addFooterView(nomsg2);
						}

						if (onFall2) {
							mLendBean2 = new ArrayList<ZQLendBuyBean>();
						}
						JSONArray jsonArray = (JSONArray) new JSONObject(Data).get("rows");
						int leng = jsonArray.length();
						for (int i = 0; i < leng; i++) {
							JSONObject j = (JSONObject) jsonArray.get(i);
							ZQLendBuyBean bean = new ZQLendBuyBean();
							bean.setIsCanZR(j.get("IsCanZR").toString());
							bean.setYearrate(j.get("Yearrate").toString());
							bean.setLenddate(j.get("Lenddate").toString());
							bean.setTid(j.get("Tid").toString());
							bean.setFactmoney(j.get("Factmoney").toString());
							bean.setBorrowtitle(j.get("Borrowtitle").toString());
							bean.setWaitmoney(j.get("Waitmoney").toString());
							bean.setBorrowIds(j.get("Borrowid").toString());
							bean.setSupplusterms(j.get("Supplusterms").toString());
							bean.setCreditorid(j.get("Creditorid").toString());
							bean.setEarnmoney(j.get("Earnmoney").toString());
							bean.setIncometime(j.get("Incometime").toString());
							bean.setIncomemoney(j.get("Incomemoney").toString());
							mLendBean2.add(bean);
						}
						mAdapter2.LendBean(mLendBean2);

					} else {
						String msg = json.get("Msg").toString();
						ToolAlert.toastShort(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					mListView2.onRefreshFinish();
					isRefresh2 = true;
				}
				isRefresh2 = true;
				mAdapter2.notifyDataSetChanged();
				mListView2.onRefreshFinish();

			}

			@Override
			public void onFailure(HttpException arg0,
											String arg1) {
				mListView2.onRefreshFinish();
				// As on the first page, only a failed load-more undoes its page increment.
				if (!onFall2) pageIndex2--;
				isRefresh2 = true;

			}
		});
	}


}
