// Replacement for the filter-gallery library's FilterAdapter: one TextView with each filter's name.
package photo.effects.gpu.filter.gallery.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FilterAdapter extends BaseAdapter {
	private final Context context;

	public FilterAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return FilterFactory.NAMES.length;
	}

	@Override
	public Object getItem(int position) {
		return FilterFactory.NAMES[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setText(FilterFactory.NAMES[position]);
		return view;
	}
}
