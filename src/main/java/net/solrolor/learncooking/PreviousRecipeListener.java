/*
 * Moves DetailActivity to the previous recipe id and redraws it from the top.
 */
package net.solrolor.learncooking;

import android.view.View;
import android.widget.Toast;

import net.solrolor.learncooking.data.CookbookRepository;
import net.solrolor.learncooking.data.Recipe;

final class PreviousRecipeListener implements View.OnClickListener {

	private DetailActivity detailActivity;

	PreviousRecipeListener(DetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public final void onClick(View v) {
		
		// Id 1 is the lower bound: there a notice appears and the same recipe is reloaded;
		// otherwise "5" becomes "4". The id string must parse as an integer.
		if (Integer.valueOf(DetailActivity.recipeId) == 1) {
			Toast.makeText(detailActivity, "当前为第一个！", Toast.LENGTH_LONG).show();
		} else {
			DetailActivity.recipeId = String.valueOf(Integer.valueOf(DetailActivity.recipeId) - 1);
		}

		Recipe recipe = CookbookRepository.getRecipeById(DetailActivity.recipeId);
		detailActivity.showRecipe(recipe);
		detailActivity.scrollView.scrollTo(0, 0);
		
	}
	
}
