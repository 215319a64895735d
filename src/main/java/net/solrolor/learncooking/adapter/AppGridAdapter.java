/*
 * Shows a list of Category objects as grid cells, each with an icon and a name. Items arrive
 * through setItems after construction; until then getCount is 0 and getItem returns null. getView
 * reuses recycled cells through a GridViewHolder stored as the cell's tag, so child views are
 * looked up once per inflated cell.
 */
package net.solrolor.learncooking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.solrolor.learncooking.R;

public final class AppGridAdapter extends BaseAdapter {
	private ArrayList items;
	private LayoutInflater inflater;
	private Context context;

	public AppGridAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Keeps the given list reference as is and does not notify observers, so a grid already
	 * showing this adapter is not redrawn by this call alone.
	 */
	public final void setItems(ArrayList items) {
		this.items = items;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		if (this.items != null) {
			return this.items.size();
		}
		return 0;
	}

	public final Object getItem(int position) {
		if (this.items != null) {
			return this.items.get(position);
		}
		return null;
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * A null convertView means a new cell is inflated and its views cached in a holder tag; a
	 * recycled cell reads that tag back. Unlike getItem this reads items without a null check,
	 * which holds because the grid only asks for positions below getCount.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.app_grid_item, null);
			holder = new GridViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		Category category = (Category) this.items.get(position);
		if (category != null) {
			holder.nameView.setText(category.getName());
			// The category id is passed straight to setImageResource, so it must be a drawable
			// resource id.
			holder.icon.setImageResource(category.getId());
		}
		return convertView;
	}
}
