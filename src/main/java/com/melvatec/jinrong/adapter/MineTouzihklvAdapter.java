/*
 * Lists investments from maps with keys such as Borrowtitle, Minrate, Factmoney, Datelinename,
 * Lenddate, Rewardbid, IsCanZR, bId and BorrowId, one minetouzi_huaikuan_lvitem row per map. Rows
 * whose IsCanZR is "true" show a button that opens ZQDetilsPublishActivity with bId and borrowId
 * extras; other rows hide the button. The no_msg layout follows the last-row rule set by
 * setMsgVISIBLE. The viewholder field keeps the most recently bound row's holder, and showNomsg
 * acts on it.
 */
package com.melvatec.jinrong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.activity.ZQDetilsPublishActivity;
import com.melvatec.jinrong.utils.ToolString;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class MineTouzihklvAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> lists;
	/**
	 * Overwritten by every getView call. showNomsg needs at least one row to have been bound
	 * first, or this is null.
	 */
	private Viewholder viewholder;
	boolean on = false;

	public MineTouzihklvAdapter(Context context, List<Map<String, String>> lists) {
		this.context = context;
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		viewholder = new Viewholder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.minetouzi_huaikuan_lvitem, null);
			viewholder.borrowtitleTextView = (TextView) convertView
					.findViewById(R.id.textView1);// 标题
			viewholder.minrateTextView = (TextView) convertView
					.findViewById(R.id.yearlili);// 年利率
			viewholder.factmoneyTextView = (TextView) convertView
					.findViewById(R.id.jine);
			viewholder.lenddateTextView = (TextView) convertView
					.findViewById(R.id.textView5);
			viewholder.rewardbidTextView = (TextView) convertView
					.findViewById(R.id.textView6);
			viewholder.button = (Button) convertView.findViewById(R.id.button1);
			viewholder.nomsgLayout = (LinearLayout) convertView
					.findViewById(R.id.no_msg);
			viewholder.nomsgLayout.setOnClickListener(null);
			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}
		if (on) {
			if (((lists.size() - 1) != position) && lists.size() >= 1) {
				viewholder.nomsgLayout.setVisibility(View.GONE);
			} else {
				viewholder.nomsgLayout.setVisibility(View.VISIBLE);
			}
		} else {
			viewholder.nomsgLayout.setVisibility(View.GONE);
		}
		viewholder.borrowtitleTextView.setText(lists.get(position).get("Borrowtitle"));
		viewholder.minrateTextView.setText(lists.get(position).get("Minrate") + "%");
		DecimalFormat decimalFormat = new DecimalFormat("#.00"); // 构造方法的字符格式这里如果小数不足2位,会以0补足

		// The amount is formatted by ToolString.setBigDecimal and joined to its Datelinename unit
		// with "/".
		viewholder.factmoneyTextView.setText("\uffe5" +ToolString.setBigDecimal(lists.get(position).get("Factmoney"))+ "/" + lists.get(position).get("Datelinename"));
		viewholder.lenddateTextView.setText(lists.get(position).get("Lenddate"));
		// Rewardbid is a fraction shown as a percentage, e.g. "0.5" becomes "+50.0%". The exact
		// string "0.0" shows no reward.
		if (!lists.get(position).get("Rewardbid").equals("0.0")) {
			// Rewardbid must be present and parse as a float. A missing key fails the equals call
			// above, and non-numeric text fails parseFloat.
			viewholder.rewardbidTextView.setText("+"
					+ Float.parseFloat(lists.get(position).get("Rewardbid")) * 100 + "%");
		} else {
			viewholder.rewardbidTextView.setText("");
		}

		// The ids ride on the button's tag, which is reset on every bind, so a click reads the ids
		// of the row the button currently shows.
		String[] arrArgs = { lists.get(position).get("bId"), lists.get(position).get("BorrowId") };
		// Only the exact string "true" shows the button. A missing IsCanZR key throws on equals.
		if (lists.get(position).get("IsCanZR").equals("true")) {
			viewholder.button.setText("转让");
			viewholder.button.setTag(arrArgs);
			viewholder.button.setVisibility(View.VISIBLE);
			viewholder.button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, ZQDetilsPublishActivity.class);
					String[] arrArgs = (String[])v.getTag();

					if (arrArgs != null) {
						intent.putExtra("bId", arrArgs[0]);
						intent.putExtra("borrowId", arrArgs[1]);
					}

					context.startActivity(intent);
				}
			});
		} else {
			viewholder.button.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class Viewholder {
		TextView borrowtitleTextView, minrateTextView, factmoneyTextView, lenddateTextView, rewardbidTextView, datelinenameTextView, textView5;
		LinearLayout nomsgLayout;
		Button button;
	}

	public void setMsgVISIBLE(boolean b) {
		on = b;
	}

	/**
	 * Affects only the row bound last, which need not be the list's last row. The next getView for
	 * that row sets the layout's visibility again from on.
	 */
	public void showNomsg() {
		viewholder.nomsgLayout.setVisibility(View.VISIBLE);
	}
}
