/*
 * Caches one grid cell's icon and name views as that cell's tag, so AppGridAdapter.getView avoids
 * repeated lookups.
 */
package net.solrolor.learncooking.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder {
	public ImageView icon;
	public TextView nameView;
	private AppGridAdapter adapter;

	GridViewHolder(AppGridAdapter adapter) {
		this.adapter = adapter;
	}
}
