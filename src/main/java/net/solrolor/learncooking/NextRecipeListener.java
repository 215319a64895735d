/*
 * Moves DetailActivity to the next recipe id and redraws it from the top.
 */
package net.solrolor.learncooking;

import android.view.View;
import android.widget.Toast;

import net.solrolor.learncooking.data.CookbookRepository;
import net.solrolor.learncooking.data.Recipe;

final class NextRecipeListener implements View.OnClickListener {

	private DetailActivity detailActivity;

	NextRecipeListener(DetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public final void onClick(final View v) {
		// At the last id the id stays put and a notice appears, but the same recipe is still
		// reloaded and scrolled up. Example: with recipeCount 7, id "6" becomes "7", while "7"
		// stays "7".
		if (Integer.valueOf(DetailActivity.recipeId) == detailActivity.recipeCount) {
			Toast.makeText(detailActivity, "当前为最后一个！", Toast.LENGTH_LONG).show();
		} else {
			DetailActivity.recipeId = String.valueOf(Integer.valueOf(DetailActivity.recipeId) + 1);
		}

		Recipe recipe = CookbookRepository.getRecipeById(DetailActivity.recipeId);
		detailActivity.showRecipe(recipe);
		detailActivity.scrollView.scrollTo(0, 0);
	}
	
}
