/*
 * Supplies the rows of a list, one per label, each showing the label text beside the icon at the
 * same index of a resource TypedArray. Rows are inflated once and then reused through a ViewHolder
 * kept in the row's tag, so child views are looked up only for new rows.
 */
package com.android.moapptech.moapppipcollage.adapters;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.moapptech.pipcollage.R;

public class DrawerItemAdapter extends BaseAdapter {
	/**
	 * Read on every getView call, so it must not be recycled while the list can still draw rows.
	 */
	TypedArray icons;
	String[] labels;
	Activity activity;

	public DrawerItemAdapter(Activity activity, String[] labels, TypedArray icons) {
		this.activity = activity;
		this.labels = labels;
		this.icons = icons;
	}

	static class ViewHolder {
		private TextView label;
		private ImageView icon;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.list_row, null);
			holder = new ViewHolder();
			holder.label = (TextView) view.findViewById(R.id.listText);
			holder.icon = (ImageView) view.findViewById(R.id.listIcon);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		String text = labels[position];
		// Falls back to -1 when the array has no resource at this position; labels and icons are
		// paired only by index, and the row count comes from labels alone.
		int icon = icons.getResourceId(position, -1);

		holder.label.setText(String.valueOf(text));
		holder.icon.setImageResource(icon);

		return view;
	}
}
