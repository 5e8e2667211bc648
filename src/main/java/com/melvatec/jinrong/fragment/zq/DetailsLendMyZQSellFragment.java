/*
 * Shows the signed-in user's own transferred creditor rights in three swipeable tabs. Each tab has
 * a pull-to-refresh list that is filled by its own paged POST to the core service, filtered by
 * status "转让中", "已转让" or "未成交". Each tab keeps its own page index, append-or-replace flag and
 * in-flight flag, and these are read inside the async callbacks. Tapping a row opens a detail
 * activity specific to that tab. In the first tab, an adapter callback opens a confirm dialog that
 * stops a creditor right and then reloads the first and third tabs.
 */
package com.melvatec.jinrong.fragment.zq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.activity.ZQDetilsSellLendoneActivity;
import com.melvatec.jinrong.activity.ZQDetilsSellLendthreeActivity;
import com.melvatec.jinrong.activity.ZQDetilsSellLendtwoActivity;
import com.melvatec.jinrong.bean.ZQLendSellBean;
import com.melvatec.jinrong.fragment.adapter.FinancingZQSellAdapter;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.onCall;
import com.melvatec.jinrong.views.Nomsg;
import com.melvatec.jinrong.widget.Refresh.OnRefreshListener;
import com.melvatec.jinrong.widget.Refresh.RefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//个人中心转让出去的债权
public class DetailsLendMyZQSellFragment extends Fragment
{

	View view;
	/**
	 * One adapter per tab; the number suffix 1, 2, 3 matches the page index 0, 1, 2 throughout the
	 * fields below.
	 */
	FinancingZQSellAdapter mAdapter1, mAdapter2, mAdapter3;
	/**
	 * False while that tab's request is in flight; row clicks are ignored until a callback sets it
	 * back to true.
	 */
	boolean isRefresh1 = false;
	boolean isRefresh2 = false;
	boolean isRefresh3 = false;
	private List<View> mList = new ArrayList<View>();
	/**
	 * Current page per tab, starting at 1; it is reset to 1 on refresh and incremented on
	 * load-more.
	 */
	int pageIndex1 = 1;
	int pageIndex2 = 1;
	int pageIndex3 = 1;
	int pageSize = 10;
	/**
	 * True means the next successful response replaces the tab's list (refresh); false means its
	 * rows are appended (load-more).
	 */
	private boolean onFall1 = true;
	private boolean onFall2 = true;
	private boolean onFall3 = true;
	private Context mContext;
	/**
	 * Each of these lists is replaced by a new list object on every refresh, so the adapter has to
	 * be handed the new reference after each load.
	 */
	private List<ZQLendSellBean> mLendBean1 = new ArrayList<ZQLendSellBean>();
	private List<ZQLendSellBean> mLendBean2 = new ArrayList<ZQLendSellBean>();
	private List<ZQLendSellBean> mLendBean3 = new ArrayList<ZQLendSellBean>();
	private ViewPager mPager;
	/**
	 * Footer views that are added to a list only when the server reports a total of "0".
	 */
	private View nomsg1, nomsg2, nomsg3;
	private TextView item1, item2, item3;
	RefreshListView mListView1, mListView2, mListView3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		// Inflated with no parent root; the fragment container attaches the returned view.
		view = inflater.inflate(R.layout.detail_lend_myzasell_activity, null);

		initView(view);
		return view;
	}

	/**
	 * 初始化界面
	 * */
	public void initView(View view)
	{
		mPager = (ViewPager) view.findViewById(R.id.myzq_page);
		item1 = (TextView) view.findViewById(R.id.zq_item3);
		item2 = (TextView) view.findViewById(R.id.zq_item4);
		item3 = (TextView) view.findViewById(R.id.zq_item5);

		// Tab title clicks select pages 0, 1 and 2 in that order, which matches the order the page
		// views are added to mList below.
		item1.setOnClickListener(new MyOnClickListener(0));
		item2.setOnClickListener(new MyOnClickListener(1));
		item3.setOnClickListener(new MyOnClickListener(2));

		// Each tab inflates its own copy of the same layout, so the three lists are separate view
		// instances with the same id.
		LinearLayout convertView = (LinearLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.detail_lend_myzq, null);
		mListView1 = (RefreshListView) convertView.findViewById(R.id.mlist);
		nomsg1 = Nomsg.getmsg(getActivity());

		mAdapter1 = new FinancingZQSellAdapter(getActivity(), mLendBean1, 1);
		// Only the first tab's adapter gets this callback, which opens the stop confirmation for
		// the row at pos.
		mAdapter1.onCall(new onCall()
		{

			@Override
			public void oncall(int pos)
			{
				if (mLendBean1.size() >= pos)
				{
					// Any exception from the lookup or from building the dialog is swallowed, so a
					// bad position simply shows nothing.
					try
					{
						new MysDialog(getActivity(), mLendBean1.get(pos).getCreditorid()).show();
					} catch (Exception e)
					{
						;
					}

				}

			}
		});
		mListView1.setAdapter(mAdapter1);
		mListView1.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// A refresh always restarts at page 1 and sets the replace flag, so the response
				// discards earlier rows.
				onFall1 = true;
				pageIndex1 = 1;
				LoadData1(pageIndex1, pageSize);
			}

			@Override
			public void onLoadMoring()
			{
				// Load-more advances the page before the request; onFailure steps it back if the
				// request fails.
				onFall1 = false;
				pageIndex1++;
				LoadData1(pageIndex1, pageSize);
			}
		});
		mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{

				// Positions are shifted by one: position 1 maps to list index 0, and position 0 is
				// never opened. For example, with 3 rows, positions 1 to 3 open and position 4 is
				// skipped.
				if (isRefresh1 && position >= 1 && mLendBean1.size() > position - 1)
				{
					// The first tab passes EndTimeStr, while the other two tabs pass Enddate and
					// Transferfee instead.
					Intent intent = new Intent(getActivity(), ZQDetilsSellLendoneActivity.class);
					intent.putExtra("Creditorid", mLendBean1.get(position - 1).getCreditorid());
					intent.putExtra("Borrowtitle", mLendBean1.get(position - 1).getBorrowtitle());
					intent.putExtra("Yearrate", mLendBean1.get(position - 1).getYearrate());
					intent.putExtra("Supplusterms", mLendBean1.get(position - 1).getSupplusterms());
					intent.putExtra("Transferamount", mLendBean1.get(position - 1).getTransferamount());
					intent.putExtra("EndTimeStr", mLendBean1.get(position - 1).getEndTimeStr());
					intent.putExtra("Facttransferamount", mLendBean1.get(position - 1).getFacttransferamount());
					intent.putExtra("Borrowid", mLendBean1.get(position - 1).getBorrowid());
					startActivity(intent);
				}
			}
		});

		LinearLayout convertView2 = (LinearLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.detail_lend_myzq, null);
		mListView2 = (RefreshListView) convertView2.findViewById(R.id.mlist);
		nomsg2 = Nomsg.getmsg(getActivity());

		// The second and third adapters get no click callback, so only the first tab can show the
		// stop dialog.
		mAdapter2 = new FinancingZQSellAdapter(getActivity(), mLendBean2, 2);
		mListView2.setAdapter(mAdapter2);
		mListView2.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				onFall2 = true;
				pageIndex2 = 1;
				LoadData2(pageIndex2, pageSize);
			}

			@Override
			public void onLoadMoring()
			{
				onFall2 = false;
				pageIndex2++;
				LoadData2(pageIndex2, pageSize);
			}
		});
		mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{

				if (isRefresh2 && position >= 1 && mLendBean2.size() > position - 1)
				{
					// The extra keys here must match what the second detail activity reads.
					Intent intent = new Intent(getActivity(), ZQDetilsSellLendtwoActivity.class);
					intent.putExtra("Creditorid", mLendBean2.get(position - 1).getCreditorid());
					intent.putExtra("Borrowtitle", mLendBean2.get(position - 1).getBorrowtitle());
					intent.putExtra("Yearrate", mLendBean2.get(position - 1).getYearrate());
					intent.putExtra("Supplusterms", mLendBean2.get(position - 1).getSupplusterms());
					intent.putExtra("Transferamount", mLendBean2.get(position - 1).getTransferamount());
					intent.putExtra("Transferfee", mLendBean2.get(position - 1).getTransferfee());
					intent.putExtra("Enddate", mLendBean2.get(position - 1).getEnddate());
					intent.putExtra("Facttransferamount", mLendBean2.get(position - 1).getFacttransferamount());
					intent.putExtra("Borrowid", mLendBean2.get(position - 1).getBorrowid());
					startActivity(intent);
				}
			}
		});

		LinearLayout convertView3 = (LinearLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.detail_lend_myzq, null);
		mListView3 = (RefreshListView) convertView3.findViewById(R.id.mlist);
		nomsg3 = Nomsg.getmsg(getActivity());

		mAdapter3 = new FinancingZQSellAdapter(getActivity(), mLendBean3, 3);
		mListView3.setAdapter(mAdapter3);
		mListView3.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				onFall3 = true;
				pageIndex3 = 1;
				LoadData3(pageIndex3, pageSize);
			}

			@Override
			public void onLoadMoring()
			{
				onFall3 = false;
				pageIndex3++;
				LoadData3(pageIndex3, pageSize);
			}
		});
		mListView3.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{

				if (isRefresh3 && position >= 1 && mLendBean3.size() > position - 1)
				{
					// Same as the second tab, plus Endtype, which only the third tab's loader
					// parses.
					Intent intent = new Intent(getActivity(), ZQDetilsSellLendthreeActivity.class);
					intent.putExtra("Creditorid", mLendBean3.get(position - 1).getCreditorid());
					intent.putExtra("Borrowtitle", mLendBean3.get(position - 1).getBorrowtitle());
					intent.putExtra("Yearrate", mLendBean3.get(position - 1).getYearrate());
					intent.putExtra("Supplusterms", mLendBean3.get(position - 1).getSupplusterms());
					intent.putExtra("Transferamount", mLendBean3.get(position - 1).getTransferamount());
					intent.putExtra("Transferfee", mLendBean3.get(position - 1).getTransferfee());
					intent.putExtra("Enddate", mLendBean3.get(position - 1).getEnddate());
					intent.putExtra("Facttransferamount", mLendBean3.get(position - 1).getFacttransferamount());
					intent.putExtra("Borrowid", mLendBean3.get(position - 1).getBorrowid());
					intent.putExtra("Endtype", mLendBean3.get(position - 1).getEndtype());
					startActivity(intent);
				}
			}
		});

		// The insertion order fixes the page index: convertView is page 0, convertView2 is page 1
		// and convertView3 is page 2.
		mList.add(convertView);
		mList.add(convertView2);
		mList.add(convertView3);

		MyPagerAdapter adapter = new MyPagerAdapter(mList);
		mPager.setAdapter(adapter);
		// Gap between pages in pixels.
		mPager.setPageMargin(10);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());

		// All three tabs load their first page right away, so their requests run in parallel and
		// each callback updates only its own tab's state.
		LoadData1(1, pageSize);
		LoadData2(1, pageSize);
		LoadData3(1, pageSize);

		mPager.setCurrentItem(0);
	}

	/**
	 * Requests one page of the first tab's rows. The index parameter is sent to the server, but
	 * the "more" check below reads the pageIndex1 field. On success the rows are parsed, added to
	 * the list and handed to the adapter, and in every callback path the list's refresh indicator
	 * is finished.
	 */
	private void LoadData1(final int index, int size)
	{
		isRefresh1 = false;
		String userKey = MyApplication.getUserKey(); // 密钥
		String userName = MyApplication.getUserName(); // 用户名

		// The third argument is the status filter that makes this tab differ from the other two;
		// page and size are sent as strings.
		String str = ToolCoreRequest.requestSellCreditorInfoList(userKey, userName, "转让中", index + "",
				size + "");// json

		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", str,
				new RequestCallBack<String>()
				{
					// 请求成功
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)
					{
						try
						{
							JSONObject json = new JSONObject(responseInfo.result);
							// Result is compared as the string "true"; any other value shows the
							// server's Msg as a toast and leaves the list unchanged.
							if (json.getString("Result").equals("true"))
							{

								String data = json.get("Data").toString();
								// optString returns an empty string when total is absent.
								String total = json.getJSONObject("Data").optString("total");
								json.getJSONObject("Data").optString("rows");
								// For example, with total 25 and page size 10, page 2 gives 25 >=
								// 20, so the flag is false; page 3 gives 25 >= 30, which fails, so
								// the flag is true.
								int Max = Integer.parseInt(total);
								if (Max >= pageSize * pageIndex1)
								{
									mAdapter1.setMsgVISIBLE(false);
								} else
								{
									mAdapter1.setMsgVISIBLE(true);
								}

								// The footer is removed first so that repeated loads never stack
								// it; it is added back only when the total is exactly "0".
								mListView1.removeFooterView(nomsg1);

								if (total.equals("0"))
								{
									mListView1.addFooterView(nomsg1);
								}

								if (onFall1)
								{
									// A refresh swaps in a new list instead of clearing the old
									// one; the adapter gets the new reference through LendBean
									// below.
									mLendBean1 = new ArrayList<ZQLendSellBean>();

								}

								// Data is parsed a second time from its string form to read the
								// rows array.
								JSONObject json2 = new JSONObject(data);
								JSONArray jsonArray = (JSONArray) json2.get("rows");
								int size = jsonArray.length();
								for (int i = 0; i < size; i++)
								{

									JSONObject json1 = (JSONObject) jsonArray.get(i);

									ZQLendSellBean mZQLendSellBean = new ZQLendSellBean();
									// JSONObject.get throws JSONException when a key is missing,
									// so one incomplete row jumps to the catch; rows already
									// appended stay in the list, but LendBean is not called.
									mZQLendSellBean.setCreditorid(json1.get("Creditorid").toString());
									mZQLendSellBean.setBorrowtitle(json1.get("Borrowtitle").toString());
									mZQLendSellBean.setId(json1.get("Id").toString());
									mZQLendSellBean.setTransferamount(json1.get("Transferamount").toString());
									mZQLendSellBean.setYearrate(json1.get("Yearrate").toString());
									mZQLendSellBean.setFacttransferamount(json1.get("Facttransferamount").toString());
									mZQLendSellBean.setSupplusterms(json1.get("Supplusterms").toString());
									mZQLendSellBean.setEnddate(json1.get("Enddate").toString());
									mZQLendSellBean.setEndTimeStr(json1.get("EndTimeStr").toString());
									mZQLendSellBean.setTransferfee(json1.get("Transferfee").toString());
									mZQLendSellBean.setUsername(json1.get("Username").toString());
									mZQLendSellBean.setBidid(json1.get("Bidid").toString());
									mZQLendSellBean.setBorrowid(json1.get("Borrowid").toString());
									mLendBean1.add(mZQLendSellBean);
								}

								// Passes the current list object to the adapter, which was built
								// with the initial list.
								mAdapter1.LendBean(mLendBean1);

							} else
							{
								String msg = json.get("Msg").toString();

								ToolAlert.toastShort(msg);
							}

						} catch (JSONException e)
						{
							// After this catch, execution continues with the shared
							// notify-and-finish lines below.
							e.printStackTrace();

							mListView1.onRefreshFinish();
							isRefresh1 = true;

						}

						// Reached after success, after a server-side false result and after a
						// caught JSON error, so the indicator and the click flag are always
						// restored.
						mAdapter1.notifyDataSetChanged();
						mListView1.onRefreshFinish();
						isRefresh1 = true;
					}

					// 请求失败
					@Override
					public void onFailure(HttpException error, String msg)
					{
						mListView1.onRefreshFinish();
						// Only a load-more is stepped back, because a refresh already holds page
						// 1. For example, if the user is on page 3 and fails loading page 4, the
						// index returns to 3.
						if (!onFall1) pageIndex1--;
						isRefresh1 = true;
					}
				});
	}

	/**
	 * Loads the second tab the same way as LoadData1, with status "已转让", using the pageIndex2,
	 * onFall2, mLendBean2 and mListView2 state.
	 */
	private void LoadData2(final int index, int size)
	{
		isRefresh2 = false;
		String userKey = MyApplication.getUserKey(); // 密钥
		String userName = MyApplication.getUserName(); // 用户名

		String str = ToolCoreRequest.requestSellCreditorInfoList(userKey, userName, "已转让", index + "",
				size + "");// json

		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", str,
				new RequestCallBack<String>()
				{
					// 请求成功
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)
					{
						try
						{
							JSONObject json = new JSONObject(responseInfo.result);

							if (json.getString("Result").equals("true"))
							{
								String data = json.get("Data").toString();
								String total = json.getJSONObject("Data").optString("total");
								json.getJSONObject("Data").optString("rows");

								int Max = Integer.parseInt(total);
								if (Max >= pageSize * pageIndex2)
								{
									mAdapter2.setMsgVISIBLE(false);
								} else
								{
									mAdapter2.setMsgVISIBLE(true);
								}

								mListView2.removeFooterView(nomsg2);

								if (total.equals("0"))
								{
									mListView2.addFooterView(nomsg2);
								}

								if (onFall2)
								{
									mLendBean2 = new ArrayList<ZQLendSellBean>();

								}

								JSONObject json2 = new JSONObject(data);
								JSONArray jsonArray = (JSONArray) json2.get("rows");
								int size = jsonArray.length();
								for (int i = 0; i < size; i++)
								{

									JSONObject json1 = (JSONObject) jsonArray.get(i);

									ZQLendSellBean mZQLendSellBean = new ZQLendSellBean();
									mZQLendSellBean.setCreditorid(json1.get("Creditorid").toString());
									mZQLendSellBean.setBorrowtitle(json1.get("Borrowtitle").toString());
									mZQLendSellBean.setId(json1.get("Id").toString());
									mZQLendSellBean.setTransferamount(json1.get("Transferamount").toString());
									mZQLendSellBean.setYearrate(json1.get("Yearrate").toString());
									mZQLendSellBean.setFacttransferamount(json1.get("Facttransferamount").toString());
									mZQLendSellBean.setSupplusterms(json1.get("Supplusterms").toString());
									mZQLendSellBean.setEnddate(json1.get("Enddate").toString());
									mZQLendSellBean.setEndTimeStr(json1.get("EndTimeStr").toString());
									mZQLendSellBean.setTransferfee(json1.get("Transferfee").toString());
									mZQLendSellBean.setUsername(json1.get("Username").toString());

									mZQLendSellBean.setBidid(json1.get("Bidid").toString());
									mZQLendSellBean.setBorrowid(json1.get("Borrowid").toString());
									mLendBean2.add(mZQLendSellBean);
								}

								mAdapter2.LendBean(mLendBean2);

							} else
							{
								String msg = json.get("Msg").toString();

								ToolAlert.toastShort(msg);
							}

						} catch (JSONException e)
						{
							e.printStackTrace();

							mListView2.onRefreshFinish();
							isRefresh2 = true;
						}

						mAdapter2.notifyDataSetChanged();
						mListView2.onRefreshFinish();
						isRefresh2 = true;
					}

					// 请求失败
					@Override
					public void onFailure(HttpException error, String msg)
					{
						mListView2.onRefreshFinish();
						if (!onFall2) pageIndex2--;
						isRefresh2 = true;
					}
				});
	}

	/**
	 * Loads the third tab the same way as LoadData1, with status "未成交", and also parses Endtype
	 * for each row.
	 */
	private void LoadData3(final int index, int size)
	{
		isRefresh3 = false;
		String userKey = MyApplication.getUserKey(); // 密钥
		String userName = MyApplication.getUserName(); // 用户名

		String str = ToolCoreRequest.requestSellCreditorInfoList(userKey, userName, "未成交", index + "",
				size + "");// json

		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", str,
				new RequestCallBack<String>()
				{
					// 请求成功
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)
					{
						try
						{
							JSONObject json = new JSONObject(responseInfo.result);
							if (json.getString("Result").equals("true"))
							{

								String data = json.get("Data").toString();
								String total = json.getJSONObject("Data").optString("total");
								json.getJSONObject("Data").optString("rows");

								int Max = Integer.parseInt(total);
								if (Max >= pageSize * pageIndex3)
								{
									mAdapter3.setMsgVISIBLE(false);
								} else
								{
									mAdapter3.setMsgVISIBLE(true);
								}

								mListView3.removeFooterView(nomsg3);

								if (total.equals("0"))
								{
									mListView3.addFooterView(nomsg3);
								}

								if (onFall3)
								{
									mLendBean3 = new ArrayList<ZQLendSellBean>();

								}

								JSONObject json2 = new JSONObject(data);
								JSONArray jsonArray = (JSONArray) json2.get("rows");
								int size = jsonArray.length();
								for (int i = 0; i < size; i++)
								{

									JSONObject json1 = (JSONObject) jsonArray.get(i);

									ZQLendSellBean mZQLendSellBean = new ZQLendSellBean();
									mZQLendSellBean.setCreditorid(json1.get("Creditorid").toString());
									mZQLendSellBean.setBorrowtitle(json1.get("Borrowtitle").toString());
									mZQLendSellBean.setId(json1.get("Id").toString());
									mZQLendSellBean.setTransferamount(json1.get("Transferamount").toString());
									mZQLendSellBean.setYearrate(json1.get("Yearrate").toString());
									mZQLendSellBean.setFacttransferamount(json1.get("Facttransferamount").toString());
									mZQLendSellBean.setSupplusterms(json1.get("Supplusterms").toString());
									mZQLendSellBean.setEnddate(json1.get("Enddate").toString());
									mZQLendSellBean.setEndTimeStr(json1.get("EndTimeStr").toString());
									mZQLendSellBean.setTransferfee(json1.get("Transferfee").toString());
									mZQLendSellBean.setUsername(json1.get("Username").toString());
									mZQLendSellBean.setBidid(json1.get("Bidid").toString());
									mZQLendSellBean.setBorrowid(json1.get("Borrowid").toString());
									// Endtype is read only for this tab; a row without it fails
									// parsing like any other missing key.
									mZQLendSellBean.setEndtype(json1.get("Endtype").toString());
									mLendBean3.add(mZQLendSellBean);
								}

								mAdapter3.LendBean(mLendBean3);

							} else
							{
								String msg = json.get("Msg").toString();

								ToolAlert.toastShort(msg);
							}

						} catch (JSONException e)
						{
							e.printStackTrace();

							mListView3.onRefreshFinish();
							isRefresh3 = true;
						}

						mAdapter3.notifyDataSetChanged();
						mListView3.onRefreshFinish();
						isRefresh3 = true;
					}

					// 请求失败
					@Override
					public void onFailure(HttpException error, String msg)
					{
						mListView3.onRefreshFinish();
						if (!onFall3) pageIndex3--;
						isRefresh3 = true;
					}
				});
	}

	/**
	 * Serves a fixed list of prebuilt page views, using each view itself as the page key.
	 */
	public class MyPagerAdapter extends PagerAdapter
	{
		public List<View> attentionListViews;

		public MyPagerAdapter(List<View> attentionListViews)
		{
			this.attentionListViews = attentionListViews;
		}

		/**
		 * Replaces the page list and asks the pager to rebuild its pages.
		 */
		public void setMyPagerAdapter(List<View> attentionListViews)
		{
			this.attentionListViews = attentionListViews;
			notifyDataSetChanged();
		}

		/**
		 * Uses the old View-based overloads; the view is removed from the pager by position.
		 */
		public void destroyItem(View container, int position, Object object)
		{
			((ViewPager) container).removeView(attentionListViews.get(position));
		}

		public void finishUpdate(View container)
		{

		}

		public int getCount()
		{

			return attentionListViews.size();
		}

		public Object instantiateItem(View container, int position)
		{
			((ViewPager) container).addView(attentionListViews.get(position), 0);
			return attentionListViews.get(position);
		}

		public boolean isViewFromObject(View view, Object object)
		{

			return view == object;
		}

		public void restoreState(Parcelable state, ClassLoader loader)
		{

		}

		/**
		 * Returns null, so the adapter has no state to save or restore.
		 */
		public Parcelable saveState()
		{
			return null;
		}

		public void startUpdate(View container)
		{

		}

		@Override
		public int getItemPosition(Object object)
		{
			// Reports every page as changed, so notifyDataSetChanged makes the pager destroy and
			// re-create all pages.
			return PagerAdapter.POSITION_NONE;
		}
	}

	/**
	 * Only onPageSelected does anything: it recolors the tab titles for the new page.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
	{

		public void onPageScrollStateChanged(int arg0)
		{

		}

		public void onPageScrolled(int arg0, float arg1, int arg2)
		{
		}

		/**
		 * Returns true when the magnitude of xx is below 0.0001.
		 */
		private boolean isSmall(float xx)
		{
			float yy = Math.abs(xx);
			if (yy < 0.0001)
			{
				return true;
			} else
			{
				return false;
			}
		}

		public void onPageSelected(int arg0)
		{
			refreshView(arg0);
		}

	}

	/**
	 * Highlights the selected tab title with titile_text and sets the other two to hei_text;
	 * positions outside 0 to 2 change nothing.
	 */
	private void refreshView(int position)
	{
		switch (position)
		{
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

	// 点击事件
	public class MyOnClickListener implements View.OnClickListener
	{
		/**
		 * Page index this title selects; values other than 0, 1 and 2 make onClick do nothing.
		 */
		private int index = 0;

		public MyOnClickListener(int i)
		{
			index = i;
		}

		public void onClick(View v)
		{
			switch (index)
			{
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
	};

	/**
	 * Confirm dialog that stops the creditor right with the given id, which is stored in str until
	 * the user presses sure.
	 */
	private class MysDialog extends Dialog implements android.view.View.OnClickListener
	{

		private Button sure, cancel;

		private String str;
		private TextView title;

		public MysDialog(Context context,String creditorid)
		{
			// The context must be an Activity, because settingDialogPostion casts it to one to get
			// the window manager.
			super(context, R.style.signin_dialog_style);
			setContentView(R.layout.mydialog);
			title = (TextView) findViewById(R.id.textView2);
			title.setText("是否停止债权");
			settingDialogPostion((Activity) context);
			sure = (Button) findViewById(R.id.sure);
			cancel = (Button) findViewById(R.id.cancel);
			sure.setOnClickListener(this);
			cancel.setOnClickListener(this);
			// The dialog cannot be cancelled with back or an outside touch; only the two buttons
			// close it.
			setCancelable(false);
			str = creditorid;
		}

		@SuppressLint("RtlHardcoded")
		public void settingDialogPostion(Activity activity)
		{
			Window dialogWindow = this.getWindow();
			WindowManager windowManager = activity.getWindowManager();
			dialogWindow.setBackgroundDrawableResource(R.color.transparent3);

			Display d = windowManager.getDefaultDisplay();// 获取屏幕宽、高用
			WindowManager.LayoutParams p = dialogWindow.getAttributes();// 获取对话框当前的参数值

			// For example, on a 1080 by 1920 screen the dialog is 756 wide at x 162, which leaves
			// 162 on each side, and sits at y = 640 - 50 = 590.
			p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
			p.x = (int) (d.getWidth() * 0.15);

			p.y = d.getHeight() * 1 / 3 - 50;

			p.alpha = 1.0f;
			// Gravity LEFT | TOP makes x and y absolute offsets from the top-left corner rather
			// than from the center.
			dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
			dialogWindow.setAttributes(p);

		}

		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.sure:
				// The stop request is only started here; the dialog closes at once, and the result
				// arrives later in setAbortCreditor's callback.
				setAbortCreditor(str);
				this.dismiss();
				break;
			case R.id.cancel:

				this.dismiss();
				break;
			}
		}
	}

	//停止债权
	private void setAbortCreditor(String creditorid)
	{
		// Posts a stop request for one creditor id. On a true result the affected tabs are
		// reloaded; otherwise the server message is shown.
		String userKey = MyApplication.getUserKey(); // 密钥
		String userName = MyApplication.getUserName(); // 用户名

		// The request body carries the user's key, the user name and the creditor id.
		String str = ToolCoreRequest.requestAbortCreditor(userKey, userName, creditorid);

		NewHttpUtil.getInstance().post("https://api.lending.example/API/WebAPI/CoreService", str,
				new RequestCallBack<String>()
				{
					// 请求成功
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)
					{
						try
						{
							JSONObject json = new JSONObject(responseInfo.result);
							// Msg is read before Result is checked, so a response without Msg goes
							// to the catch even when it reports success.
							String msg = json.get("Msg").toString();

							if (json.getString("Result").equals("true"))
							{
								// After a stop succeeds, the first and third tabs are reloaded
								// from page 1 with size 10. The second tab is not reloaded, and an
								// HTTP failure is ignored. Like a refresh, the rows replace the lists.
								onFall1 = true;
								pageIndex1 = 1;
								onFall3 = true;
								pageIndex3 = 1;
								LoadData1(1, 10);
								LoadData3(1, 10);
								
							}else
							{
								// A false Result shows the server's message and leaves every tab
								// unchanged.
								ToolAlert.toastShort(msg);
							}

						} catch (JSONException e)
						{
							e.printStackTrace();

						}
					}

					// 请求失败
					@Override
					public void onFailure(HttpException error, String msg)
					{

					}
				});

	}
}
