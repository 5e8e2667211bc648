/*
 * Supplies a grid with nine dot cells, indexes 0 to 8. A cell is coloured when its index digit
 * appears anywhere in key, so order and repeats in key make no difference. setKey redraws the grid
 * at once.
 */
package com.melvatec.jinrong.widget.gesturelock;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Small 3x3 preview of a gesture: the cells whose index is in the key are highlighted.
 */
public class LockAdapter extends BaseAdapter {

	private Context context;
	private String key = "";

	public LockAdapter(Context context) {
		this.context = context;
	}

	public void setKey(String key) {
		this.key = key;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return 9;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each cell is 20 dp tall with a 10 dp dot centred in it. A recycled cell keeps its layout
		// and only gets a new drawable.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				context.getResources().getDisplayMetrics());
		ImageView cell = (ImageView) convertView;
		if (cell == null) {
			cell = new ImageView(context);
			cell.setScaleType(ImageView.ScaleType.CENTER);
			cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size * 2));
		}
		// 小圆点：手势经过的点高亮
		GradientDrawable dot = new GradientDrawable();
		dot.setShape(GradientDrawable.OVAL);
		dot.setSize(size, size);
		// contains matches single digits: for key "0124", positions 0, 1, 2 and 4 light up, and
		// the empty key lights none.
		dot.setColor(key.contains(String.valueOf(position)) ? 0xFFE8541E : 0xFFDDDDDD);
		cell.setImageDrawable(dot);
		return cell;
	}
}
