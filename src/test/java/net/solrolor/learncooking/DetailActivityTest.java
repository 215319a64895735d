/*
 * Drives the recipe detail screen. Each test opens a category, picks a recipe by tap or long-press
 * and builds the DetailActivity that this started. It then checks the title, texts, picture,
 * paging at both ends and the favourite toggle against the bundled cookbook data.
 */
package net.solrolor.learncooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

public class DetailActivityTest extends AppTest {

	/**
	 * Taps, or long-presses, a recipe of a category and opens the detail screen it starts.
	 */
	private DetailActivity openRecipe(final int category, final int position, final boolean longPress) throws Exception {
		openCategory(category);
		if (longPress) {
			// The long-press listener is called directly, with a null view and the position as the
			// id.
			MainActivity.resultList.getOnItemLongClickListener().onItemLongClick(MainActivity.resultList, null, position, position);
		} else {
			MainActivity.resultList.performItemClick(null, position, position);
		}
		// getNextStartedActivity removes the intent from the queue, so each call sees only the
		// activity that its own tap started.
		return (DetailActivity) Launcher.open(shadowOf(main).getNextStartedActivity());
	}

	private static String text(final DetailActivity detail, final int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	@Test
	public void tapAndLongPressOpenTheRecipe() throws Exception {
		DetailActivity detail = openRecipe(1, 1, false);
		assertEquals("土豆烧牛肉", text(detail, R.id.detail_title_text));
		assertTrue(text(detail, R.id.food_material).startsWith("牛肉500克\n土豆2个"));
		assertTrue(text(detail, R.id.food_method).startsWith("1. 牛肉切块焯水。"));
		// For category 1, position 1, the picture must be the raw resource recipe_1_2, which is
		// looked up by name at run time.
		assertEquals(detail.getResources().getIdentifier("recipe_1_2", "raw", detail.getPackageName()),
				shadowOf(((ImageView) detail.findViewById(R.id.food_picture)).getDrawable()).getCreatedFromResId());
		assertEquals("奶香土豆泥", text(openRecipe(1, 2, true), R.id.detail_title_text));
	}

	@Test
	public void previousNextAndCloseStopAtTheEnds() throws Exception {
		DetailActivity detail = openRecipe(1, 0, false);
		// Position 0 is the first recipe, so previous only warns and the title stays; next then
		// moves on to position 1.
		detail.findViewById(R.id.preButton).performClick();
		assertEquals("当前为第一个！", toast());
		assertEquals("酸辣土豆丝", text(detail, R.id.detail_title_text));
		detail.findViewById(R.id.nextButton).performClick();
		assertEquals("土豆烧牛肉", text(detail, R.id.detail_title_text));
		// Position 2 of category 3 is the last recipe, so next warns and stays, and close finishes
		// the activity.
		detail = openRecipe(3, 2, false);
		detail.findViewById(R.id.nextButton).performClick();
		assertEquals("当前为最后一个！", toast());
		assertEquals("胡萝卜排骨汤", text(detail, R.id.detail_title_text));
		detail.findViewById(R.id.closeButton).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void favouriteToggleShowsInMyFavourites() throws Exception {
		DetailActivity detail = openRecipe(2, 1, false);
		detail.findViewById(R.id.detail_favorite_button).performClick();
		assertEquals(detail.getString(R.string.addFavoriteSuccess), toast());
		// Category 0 lists the favourites: it shows the one recipe just added, and none after the
		// same detail screen removes it again.
		main.findViewById(R.id.backButton).performClick();
		openCategory(0);
		assertEquals(1, MainActivity.resultList.getAdapter().getCount());
		detail.findViewById(R.id.detail_favorite_button).performClick();
		assertEquals(detail.getString(R.string.removeFavoriteSuccess), toast());
		openCategory(0);
		assertEquals(0, MainActivity.resultList.getAdapter().getCount());
	}

}
