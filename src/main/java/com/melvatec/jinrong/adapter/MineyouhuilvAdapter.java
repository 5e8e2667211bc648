/*
 * Shows reward entries, each a map of strings with the keys Status, Remark, RedPacket and
 * ExpireDate. getView reuses the ViewHolder kept in the row's tag. It then picks the right panel's
 * background and the status text from Status, renders Remark as HTML and rounds RedPacket to a
 * whole number. Any exception during binding is logged, and the row is returned with whatever it
 * showed before.
 */
package com.melvatec.jinrong.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.utils.ToolLog;

import java.util.List;
import java.util.Map;

public class MineyouhuilvAdapter extends BaseAdapter{

	private Context context;
	private List<Map<String,String>> lists;
	public MineyouhuilvAdapter(Context context, List<Map<String,String>> lists){
		this.context=context;
		this.lists = lists;
	}
	
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int arg0) {
		return lists.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder holder = new ViewHolder();
		if(view==null){
			view=LayoutInflater.from(context).inflate(R.layout.mine_youhui_lv_item, null);
			holder.youhui_contain_right = (RelativeLayout) view.findViewById(R.id.youhui_contain_right);
			holder.RedPacket = (TextView) view.findViewById(R.id.TextView3);
			holder.Status = (TextView) view.findViewById(R.id.TextView4);
			holder.ExpireDate = (TextView) view.findViewById(R.id.TextView2);
			holder.activate = (TextView) view.findViewById(R.id.TextView1);
			view.setTag(holder);
		}else{
			holder=(ViewHolder) view.getTag();
		}
		try {
			// Only these two Status values switch the right panel to the red2 background; the
			// others keep the layout's colour.
			if(lists.get(position).get("Status").equals("兑换")||lists.get(position).get("Status").equals("过期"))
			{
				holder.youhui_contain_right.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.red2));
			}else{
				// Any other status, including 已领, gets a fixed orange colour; a recycled row is
				// always repainted one way or the other.
				holder.youhui_contain_right.setBackgroundColor(Color.parseColor("#F5A623"));
			}
			// A Remark equal to the text "null" shows the layout's text; HTML in Remark is
			// rendered.
			if(!lists.get(position).get("Remark").equals("null"))
			{
				String remark = lists.get(position).get("Remark");
				holder.activate.setText(Html.fromHtml(remark));
			}else{
				holder.activate.setText("现金红包");
			}
			// The value is parsed as a double and then rounded, so "12.5" shows 13 and "12.4"
			// shows 12. Non-numeric text throws NumberFormatException, which the catch below
			// handles.
			holder.RedPacket.setText(Math.round(Double.parseDouble(lists.get(position).get("RedPacket"))) + "");
			holder.Status.setText(getstatus(lists.get(position).get("Status")));
			holder.ExpireDate.setText("有效期："+lists.get(position).get("ExpireDate")  + "过期");
		} catch (Exception e) {
			ToolLog.logE(e.toString());
		}
		return view;
	}

	@SuppressLint("NewApi")
	private String getstatus(String status) {	
		// Maps the three known raw values to display text. An empty or unknown status returns
		// null, which the TextView shows as empty. A null status throws, and getView catches it.
		if(!status.isEmpty())
		{
			if(status.equals("兑换"))
			{
				return "已兑换";
			}else if(status.equals("过期"))
			{
				return "已过期";
			}else if(status.equals("已领"))
			{
				return "已领取";
			}
		}
		return null;
	}

	static class ViewHolder{
		RelativeLayout youhui_contain_right;
		TextView RedPacket;
		TextView Status;
		TextView activate;
		TextView ExpireDate;
	}
}
