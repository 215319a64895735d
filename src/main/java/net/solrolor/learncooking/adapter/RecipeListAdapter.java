/*
 * Presents a list of Recipe objects as rows showing a 1-based number, the name and a picture. Each
 * getView call inflates a new row, decodes the picture from a raw resource named after the
 * recipe's type id and index in type, and sets the name's text size from a shared preference.
 */
package net.solrolor.learncooking.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.solrolor.learncooking.R;
import net.solrolor.learncooking.data.Recipe;

public final class RecipeListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList recipes;

	/**
	 * Leaves inflater and recipes null; getCount, getItem and getView need the two-argument
	 * constructor.
	 */
	public RecipeListAdapter() {
	}

	public RecipeListAdapter(Context context, ArrayList recipes) {
		this.inflater = LayoutInflater.from(context);
		this.recipes = recipes;
	}

	public final int getCount() {
		return this.recipes.size();
	}

	public final Object getItem(int position) {
		return this.recipes.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// The passed convertView is always replaced by a fresh inflation, so the holder tag is
		// written but never read back.
		convertView = this.inflater.inflate(R.layout.listview, null);
		// The cast needs the row's context to be an Activity, as it is when the adapter is built
		// with an Activity like LoadDataTask does.
		Activity context = (Activity) convertView.getContext();
		Recipe recipe = (Recipe) this.recipes.get(position);
		ItemViewHolder holder = new ItemViewHolder(this);
		holder.numberView = (TextView) convertView.findViewById(R.id.number);
		holder.nameView = (TextView) convertView.findViewById(R.id.itemName);
		holder.imageView = (ImageView) convertView.findViewById(R.id.itemPic);
		convertView.setTag(holder);
		String indexInType = recipe.getIndexInType();
		String typeId = recipe.getTypeId();
		// Positions start at 0, so the first row shows 1.
		holder.numberView.setText("" + (position + 1));
		holder.nameView.setText(recipe.getName());
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.outWidth = 60;
		opts.outHeight = 45;
		opts.inJustDecodeBounds = false;
		// A sample size of 2 decodes the image at half its width and half its height, a quarter of
		// the pixels.
		opts.inSampleSize = 2;
		// The raw resource name is recipe_<typeId>_<indexInType>; type 3 with index 12 gives
		// recipe_3_12.
		holder.imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), context.getResources()
				.getIdentifier("recipe_" + typeId + "_" + indexInType, "raw", context.getPackageName()), opts));
		// The default shared preferences file, named after the package with _preferences appended.
		SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
				Context.MODE_PRIVATE);
		// The size is stored as a string with default 18 and parsed here, so a non-numeric value
		// throws NumberFormatException; setTextSize applies it in scaled pixels.
		int nameTextSize = Integer.valueOf(preferences.getString("textSizeForQuestion", "18")).intValue();
		preferences.getInt("textColorForQuestion", -2627375);
		holder.nameView.setTextSize(nameTextSize);
		return convertView;
	}
}
