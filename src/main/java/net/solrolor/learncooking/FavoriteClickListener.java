/*
 * Toggles the favorite flag of the recipe shown in DetailActivity. It flips the shared static
 * state, swaps the button icon, stores the new value through CookbookRepository and confirms with
 * a toast.
 */
package net.solrolor.learncooking;

import android.view.View;
import android.widget.Toast;

import net.solrolor.learncooking.data.CookbookRepository;

final class FavoriteClickListener implements View.OnClickListener {

	private DetailActivity detailActivity;

	FavoriteClickListener(DetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public final void onClick(final View v) {
		
		// Only 0 counts as not favorite; any other value is treated as favorite and switched to 0.
		// The flag is saved as the string "1" or "0".
		if (DetailActivity.favoriteState == 0) {
			detailActivity.favoriteButton.setBackgroundResource(R.drawable.favorite);
			DetailActivity.favoriteState = 1;
			CookbookRepository.setFavorite(DetailActivity.recipeId, String.valueOf(DetailActivity.favoriteState));
			Toast.makeText(detailActivity, detailActivity.getString(R.string.addFavoriteSuccess), Toast.LENGTH_LONG).show();
		} else {
			detailActivity.favoriteButton.setBackgroundResource(R.drawable.not_favorite);
			DetailActivity.favoriteState = 0;
			CookbookRepository.setFavorite(DetailActivity.recipeId, String.valueOf(DetailActivity.favoriteState));
			Toast.makeText(detailActivity, detailActivity.getString(R.string.removeFavoriteSuccess), Toast.LENGTH_LONG).show();
		}
		
	}
	
}
