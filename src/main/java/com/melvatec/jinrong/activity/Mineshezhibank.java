/*
 * Lets the user bind a bank card: pick a bank, province and city from bottom wheel popups, type a
 * card number, branch keyword and holder name, then submit it all to a remote service. Each picker
 * click builds a fresh popup whose WheelView writes the scrolled item into banktype1, and the
 * confirm button copies that value into the target text view. Province and city lists come from
 * XML assets parsed into the shared books list. The city file is chosen from the picked province's
 * short code. Branch names come from a server request that runs before the branch popup opens.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.melvatec.jinrong.MyApplication;
import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.bean.Citys;
import com.melvatec.jinrong.utils.NewHttpUtil;
import com.melvatec.jinrong.utils.ToolAlert;
import com.melvatec.jinrong.utils.ToolCoreRequest;
import com.melvatec.jinrong.utils.ToolLog;
import com.melvatec.jinrong.utils.ToolString;
import com.melvatec.jinrong.widget.ClearEditText;
import com.melvatec.jinrong.widget.WheelView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class Mineshezhibank extends BaseActivity implements OnClickListener{

	/**
	 * Wheel of the popup currently shown; reassigned each time showPopwindow inflates a new popup
	 * layout.
	 */
	private WheelView mViewProvince;
	public static final String types[] = {
		"真实姓名", "开户银行", "所属省份", "所属城市", "银行卡号", "开户支行", "开户姓名"
	};
	public static final String types_hint[] = {
		"真实姓名", "请选择开户银行", "请选择开户银行所在省份", "请选择开户银行所在城市", "请输入银行卡号", "请选择开户支行", "请输入持卡人姓名"
	};
	/**
	 * Last item the current wheel reported, either preset by setUpData or updated on scroll; the
	 * popup's confirm button writes it into the target view.
	 */
	private String banktype1;
	private TextView typetextView;
	/**
	 * Field roles, as used below: 1 real name, 2 bank, 3 province, 4 city, 5 card number, 6 branch
	 * keyword or chosen branch, 7 card holder name.
	 */
	private TextView bankTextView1;
	private TextView bankTextView2;
	private TextView bankTextView3;
	private TextView bankTextView4;
	private ClearEditText bankTextView5;
	private ClearEditText bankTextView6;
	/**
	 * Items for picker tag 0, copied into the wheel in this order.
	 */
	public static final String banks[] = {
		"中国农业银行","中国工商银行","中国建设银行","中国银行","中国民生银行","光大银行", "中国邮政储蓄银行", "招商银行", "华夏银行","交通银行","中信银行","兴业银行","青岛银行","广东发展银行","平安银行","北京银行","上海农村商业银行","上海银行","渤海银行","宁波银行"
	};
	private List<String> list=new ArrayList<String>();
	private ClearEditText bankTextView7;
	/**
	 * True while the branch field is empty, so typing requests the branch list once per fill
	 * rather than on every keystroke.
	 */
	private boolean booloff = true;
	
	@Override
	public int bindLayout() {
		return R.layout.mine_shezi_bank;
	}

	@Override
	public void initView(View view) {
		// initview assigns bankTextView1, so it has to run before the name is set.
		initview();
		bankTextView1.setText(ToolString.formatName(MyApplication.getName()));
	}

	@Override
	public void doBusiness(Context mContext) {
		// Lets typing in the branch field also trigger the server branch lookup with the typed
		// keyword.
		bankTextView6.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Typing "a" then "ab" sends one request, for "a"; clearing the field resets
				// booloff, so the next typed character requests again.
				if(s.length() > 0){
					if (booloff) {
						getBankBranch(s.toString());
						booloff = false;
					}
				}else{
					booloff = true;
				}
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
	 * Popup titles by index: 0 bank, 1 province, 2 city, 3 branch.
	 */
	private String[] selectTitle = {"选择银行", "选择省份", "选择城市", "选择支行"};
	
	private void initview() {
		bankTextView1 = (TextView) findViewById(R.id.bank_tv1);
		bankTextView2 = (TextView) findViewById(R.id.bank_tv2);
		bankTextView3 = (TextView) findViewById(R.id.bank_tv3);
		bankTextView4 = (TextView) findViewById(R.id.bank_tv4);
		bankTextView5 = (ClearEditText) findViewById(R.id.bank_tv5);
		bankTextView6 = (ClearEditText) findViewById(R.id.bank_tv6);
		bankTextView7 = (ClearEditText) findViewById(R.id.bank_tv7);
		// These rows, the branch arrow and the bind button are all dispatched by onClick below.
		findViewById(R.id.bank_contian1).setOnClickListener(this);
		findViewById(R.id.bank_contian2).setOnClickListener(this);
		findViewById(R.id.bank_contian3).setOnClickListener(this);
		findViewById(R.id.img_bank_branch_down).setOnClickListener(this);
		findViewById(R.id.button1).setOnClickListener(this);
		
		//返回
		LinearLayout backLayout = (LinearLayout) findViewById(R.id.turn_back);
		backLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	
	private void showPopwindow(final int tag, final View tv, String titletype) {
		// The first child of the content root is the anchor that showAtLocation needs.
		final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
		View popView = View.inflate(this, R.layout.mine_shezi_bank_name, null);
		typetextView = (TextView) popView.findViewById(R.id.bank_type);
		typetextView.setText(titletype);
		// setUpViews must come first because setUpListener attaches to the wheel it looks up.
		setUpViews(popView);
		setUpListener();
		final Button btnAlbum = (Button) popView.findViewById(R.id.button1);
		Button btnCancel = (Button) popView.findViewById(R.id.button2);
		List<String> list1 = new ArrayList<String>();
		// Tag 0 lists banks, tag 1 lists names from books (provinces or cities, whichever was
		// parsed last), tag 2 lists branch names from the last server reply.
		if (tag == 0) {
			for (int i = 0; i < banks.length; i++) {
				list1.add(banks[i]);
			}
		} else if (tag == 1) {
			for (int i = 0; i < books.size(); i++) {
				list1.add(books.get(i).getName());
			}
		}else if (tag == 2) {
			for (int i = 0; i < BankNamePeachs.length; i++) {
				list1.add(BankNamePeachs[i]);
			}
		}
		
		// The list is copied into an array because setUpData takes a String array.
		String[] selecttype = new String[list1.size()];
		for (int i = 0; i < list1.size(); i++) {
			selecttype[i] = list1.get(i);
		}
		
		setUpData(selecttype);
		int width = getResources().getDisplayMetrics().widthPixels;
		int height = getResources().getDisplayMetrics().heightPixels;
		// Popup spans the whole display, and the dim background covers the screen behind the
		// wheel.
		final PopupWindow popWindow = new PopupWindow(popView, width, height);
		
		popWindow.setAnimationStyle(R.style.AnimBottom);
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(false);
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// In the popup layout, button1 closes without applying anything, and button2
				// writes the wheel choice into the view passed as tv.
				switch (v.getId()) {
				case R.id.button1:
					popWindow.dismiss();
					break;
				case R.id.button2:
					//确认选择
					((TextView) tv).setText(banktype1);
					popWindow.dismiss();
					break;
				}
			}
		};

		btnAlbum.setOnClickListener(listener);
		btnCancel.setOnClickListener(listener);
		// ARGB value with alpha 0x30, a translucent black that dims the page behind the popup.
		ColorDrawable dw = new ColorDrawable(0x30000000);
		popWindow.setBackgroundDrawable(dw);
		popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	/**
	 * Holds the most recent parse result; parse and parseone both replace it, and compear reads
	 * it.
	 */
	List<Citys> books = null;

	/**
	 * 解析xml
	 */
	public List<Citys> parse() throws Exception
	{
		// Pull-parses the region list, building one Citys per region element from its name and
		// short child texts.
		Citys book = null;
		InputStream is = getAssets().open("citys/regions.xml");
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		//开始
		int eventType = parser.getEventType();
		while(eventType != XmlPullParser.END_DOCUMENT)
		{
			switch(eventType)
			{
			case XmlPullParser.START_DOCUMENT:
				// Making the list at document start means each call replaces the earlier list
				// rather than adding to it.
				books=new ArrayList<Citys>();
				break;
			case XmlPullParser.START_TAG:
				if(parser.getName().equals("region"))
				{
					book=new Citys();
				}
				else if(parser.getName().equals("name"))
				{
					// Moves from the start tag onto its text event so getText returns the
					// element's content.
					parser.next();
					book.setName(parser.getText());
				}
				else if(parser.getName().equals("short"))
				{
					parser.next();
					book.setShort1(parser.getText());
				}
				break;
			case XmlPullParser.END_TAG:
				if(parser.getName().equals("region"))
				{
					// Only a closed region element is added, so a region missing its end tag is
					// never stored.
					books.add(book);
					book=null;
				}
				break;
			}
			eventType=parser.next();
		}
		Log.e("oooooooooooooooMineshezhibank", books.toString());
		return books;
	}
	
	public List<Citys> parseone() throws Exception
	{
		Citys book = null;
		// compear runs before the START_DOCUMENT event replaces books, so it still searches the
		// list loaded before this call.
		InputStream is = getAssets().open("citys/"+compear()+".xml");
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		//开始
		int eventType = parser.getEventType();
		while(eventType != XmlPullParser.END_DOCUMENT)
		{
			switch(eventType)
			{
			case XmlPullParser.START_DOCUMENT:
				books=new ArrayList<Citys>();
				break;
			case XmlPullParser.START_TAG:
				if(parser.getName().equals("region"))
				{
					book=new Citys();
					// In the city file the region element holds the city name directly as text,
					// with no name child.
					parser.next();
                    book.setName(parser.getText());
                    Log.e("oooooooooooooooMineshezhibank", parser.getText());
				}
				break;
			case XmlPullParser.END_TAG:
				if(parser.getName().equals("region"))
				{
					books.add(book);
					book=null;
				}
				break;
			}
			eventType=parser.next();
		}
		return books;
	}
	
	/**
	 * Starts as a single empty entry and is replaced by each successful branch reply.
	 */
	private String[] BankNamePeachs = {""};
	
	/**
	 * Sends the bank branch query built from the card number, the argument s, province and city,
	 * and opens the branch picker on success.
	 */
	private void getBankBranch(final String s) {
		String requestStr;
		ToolLog.logE(bankTextView3.getText().toString());
		if (!bankTextView5.getText().toString().equals("") || !bankTextView3.getText().toString().equals("")
				|| !bankTextView5.getText().toString().equals("")) {
			if (bankTextView6.getText().toString().equals("")) {
				requestStr = ToolCoreRequest.requestGetBankBranchone(MyApplication.getUserKey(),
						MyApplication.getUserName(), bankTextView5.getText().toString(),
						s, bankTextView3.getText().toString(), bankTextView4.getText().toString());
			} else {
				requestStr = ToolCoreRequest.requestGetBankBranchone(MyApplication.getUserKey(),
						MyApplication.getUserName(), bankTextView5.getText().toString(),
						s, bankTextView3.getText().toString(), bankTextView4.getText().toString());
			}
			// The reply is handled asynchronously, so the branch popup opens only after the server
			// answers.
			NewHttpUtil.getInstance().post("https://api.finance.example/API/WebAPI/CoreService", requestStr, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					try {
						JSONObject json = new JSONObject(responseInfo.result);
						if (json.getString("Result").equals("true")) {
							String data = json.get("Data").toString();
							// Data is a pipe-separated list; "A|B|C" becomes three wheel items.
							BankNamePeachs = data.split("\\|");
							showPopwindow(2, bankTextView6, selectTitle[3]);
						}else {
							// A false Result shows the server's Msg text; a network failure shows
							// nothing.
							String err = json.get("Msg").toString();
							ToolAlert.toastShort(err);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onFailure(HttpException arg0, String str) {
				}
			});
		}else {
			ToolAlert.toastShort("请您填完整上面的信息");
		}
	}
	
	/**
	 * Linear search of books for the entry whose name equals the picked province, returning its
	 * short code, or null when none matches.
	 */
	private String compear(){
		for (int i = 0; i < books.size(); i ++) {
			if (bankTextView3.getText().toString().equals(books.get(i).getName())) {
				return books.get(i).getShort1();
			}
		}
		return null;
	}

	@Override
	public void onClick(View arg0) {
		// Each picker case loads its data before opening the popup, and the branch and bind cases
		// check fields in a fixed order, stopping at the first empty one with a toast.
		switch (arg0.getId()) {
		case R.id.bank_contian1:
			//选取银行
			showPopwindow(0, bankTextView2, selectTitle[0]);
			break;
		case R.id.bank_contian2:
			//选取省份
			try {
				// A parse error is only printed; the popup then shows whatever books held before.
				parse();
			} catch (Exception e) {
				e.printStackTrace();
			}
			showPopwindow(1, bankTextView3, selectTitle[1]);
			break;
		case R.id.bank_contian3:
			//选取城市
			if (bankTextView3.getText().toString().equals("")) {
				ToolAlert.toastShort("请选择所属省份！");
			}else{
				try {
					parseone();
				} catch (Exception e) {
					e.printStackTrace();
				}
				showPopwindow(1, bankTextView4, selectTitle[2]);
			}
			break;
		case R.id.img_bank_branch_down:
			//获取支行
			if(bankTextView2.getText().toString().equals("")) {
				ToolAlert.toastShort("请选择开户银行！");
			}else {
				if(bankTextView3.getText().toString().equals("")) {
					ToolAlert.toastShort("请选择所属省份！");
				}else {
					if(bankTextView4.getText().toString().equals("")) {
						ToolAlert.toastShort("请选择所属城市！");
					}else {
						if(bankTextView5.getText().toString().equals("")) {
							ToolAlert.toastShort("请输入银行账号！");
						}else {
							// A 15-digit number is rejected here; 16 or more digits pass.
							if(bankTextView5.getText().toString().length() < 16){
								ToolAlert.toastShort("您输入的银行卡号位数不对");
							}else {
								final String t = bankTextView2.getText().toString();
								// Here the selected bank name is passed as s, whereas the text
								// watcher passes the typed branch keyword.
								getBankBranch(t);
							}
						}
					}
				}
			}
			break;
		case R.id.button1:
			//绑定
			if(bankTextView2.getText().toString().equals("")) {
				ToolAlert.toastShort("请选择开户银行！");
			}else {
				if(bankTextView3.getText().toString().equals("")) {
					ToolAlert.toastShort("请选择所属省份！");
				}else {
					if(bankTextView4.getText().toString().equals("")) {
						ToolAlert.toastShort("请选择所属城市！");
					}else {
						if(bankTextView7.getText().toString().equals("")) {
							ToolAlert.toastShort("请输入持卡人姓名！");
							ToolAlert.getFocusable(this, bankTextView7);
						}else {
							// Compared with the unformatted name from MyApplication, while the
							// first field shows a formatted version.
							if (!bankTextView7.getText().toString().equals(MyApplication.getName())) {
								ToolAlert.toastShort("持卡人姓名应和真实姓名一致");
							}else {
								if(bankTextView5.getText().toString().equals("")) {
									ToolAlert.getFocusable(this, bankTextView5);
									ToolAlert.toastShort("请输入银行账号！");
								}else {
									if(bankTextView6.getText().toString().equals("")) {
										ToolAlert.getFocusable(this, bankTextView6);
										ToolAlert.toastShort("请输入支行片区地址关键字！");
									}else {
										// The loading indicator is closed in both callbacks below.
										ToolAlert.loading(this);
										 String str = ToolCoreRequest.requestBankAccountt(
						                         MyApplication.getUserKey(),
						                         MyApplication.getUserName(),
						                         bankTextView7.getText().toString(), 				// 持卡人姓名
						                         bankTextView2.getText().toString(), 				// 开户银行
						                         bankTextView6.getText().toString(), 				// 开户支行
						                         bankTextView5.getText().toString(), 				// 银行卡号
						                         bankTextView4.getText().toString(),				// 储蓄卡归属地市
						                         bankTextView3.getText().toString(),				// 储蓄卡归属省份
						                         MyApplication.getTempId()
						                         );
										 NewHttpUtil.getInstance().post("https://api.finance.example/API/WebAPI/CoreService", str, new RequestCallBack<String>() {
											@Override
											public void onSuccess(ResponseInfo<String> responseInfo) {
						                        try {
						                            ToolAlert.closeLoading();
						                            JSONObject json = new JSONObject(responseInfo.result);
						                            Log.e("oooooooooooMinetouzitb", json.toString());
						                            if (json.getString("Result").equals("true")) {
										                String data = json.get("Data").toString();
										                ToolLog.logE(data);
										                // On success the bank, branch and formatted card
										                // number are stored in MyApplication before the next
										                // activity starts.
										                MyApplication.setBankname(bankTextView2.getText().toString());
										                MyApplication.setBacnkNamePeach(bankTextView6.getText().toString());
										                MyApplication.setBanknum(ToolString.formatBankidcard(bankTextView5.getText().toString()));
										                startActivity(new Intent(Mineshezhibank.this, Mineshezhibankone.class));
										                ToolAlert.toastShort("绑定银行成功");
										                del(2);
						                            }else {
						                                String err = json.get("Msg").toString();
						                                ToolAlert.toastShort(err);
						                            }
						                        } catch (JSONException e) {
						                            e.printStackTrace();
						                        }
											}
											@Override
											public void onFailure(HttpException arg0, String str) {
												// A transport failure only closes the loading
												// indicator and shows no message.
												ToolAlert.closeLoading();
											}
										});
									}
								}
							}
						}
					}
				}
			}
			break;
			default:
			break;
		}
	}
	
	private void setUpViews(View popView) {
		mViewProvince = (WheelView) popView.findViewById(R.id.mine_shezi_bank_filter);
	}

	private void setUpListener() {
		mViewProvince.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				banktype1 = item;
			}
		});
	}

	private void setUpData(String[] type) {
		// Each popup starts at the first item, after the offset is set and before the items are
		// loaded.
		mViewProvince.setOffset(2);
		mViewProvince.setSeletion(0);
		mViewProvince.setItems(Arrays.asList(type));
		// Presetting banktype1 from the wheel lets confirming without scrolling still fill the
		// target field.
		banktype1 = mViewProvince.getSeletedItem();
	}
	
}
