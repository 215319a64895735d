/*
 * Holds one recipe row's number, name and image views; RecipeListAdapter fills it and sets it as
 * the row's tag.
 */
package net.solrolor.learncooking.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	TextView numberView;
	TextView nameView;
	ImageView imageView;
	private RecipeListAdapter adapter;

	ItemViewHolder(RecipeListAdapter adapter) {
		this.adapter = adapter;
	}
}
