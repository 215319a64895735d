/*
 * Static facade over one CookbookDatabase. The constructor must run first, since it sets the
 * static activity and database that every static method uses. initDatabase makes sure the database
 * file exists by copying the bundled raw cookbook resource, and replaces an existing file when
 * opening it reports an older version.
 */
package net.solrolor.learncooking.data;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

import net.solrolor.learncooking.R;
import net.solrolor.learncooking.utils.RawTextReader;

public final class CookbookRepository {
	private static Activity appActivity;
	private static CookbookDatabase recipeDb;

	public CookbookRepository(Activity activity) {
		appActivity = activity;
		recipeDb = new CookbookDatabase(activity);
	}

	public static ArrayList getRecipesByType(int type) {
		return recipeDb.queryRecipesByType(type);
	}

	public static ArrayList searchRecipes(String search) {
		return recipeDb.searchRecipes(search);
	}

	public static void initDatabase() {
		Activity activity = appActivity;
		// Uses RawTextReader's location when it gives one, otherwise the app's standard database
		// path, matching where DatabaseHelper opens the file.
		File dbFile = RawTextReader.getDatabaseFile(activity, "cookbook.db");
		if (dbFile == null) {
			dbFile = activity.getDatabasePath("cookbook.db");
		}
		if (dbFile.exists()) {
			// opening the database flags an outdated version; it is then replaced by the bundled copy
			new CookbookDatabase(activity).getWritableDatabase().close();
			if (CookbookDatabase.databaseRebuilt) {
				// The old file is deleted before copying; a failed copy is only printed to stderr,
				// not rethrown.
				dbFile.delete();
				try {
					RawTextReader.copyToFile(activity.getResources().openRawResource(R.raw.cookbook), dbFile);
				} catch (Exception e) {
					System.err.println(e);
				}
			}
			return;
		}
		// A missing file is filled from the bundled copy instead of being created empty by
		// onCreate.
		try {
			RawTextReader.copyToFile(activity.getResources().openRawResource(R.raw.cookbook), dbFile);
		} catch (Exception e) {
			System.err.println(e);
		}
	}

	public static void setFavorite(String id, String isFavorite) {
		recipeDb.setFavorite(id, isFavorite);
	}

	public static ArrayList getFavorites() {
		return recipeDb.queryFavorites();
	}

	public static Recipe getRecipeById(String id) {
		return recipeDb.queryRecipeById(id);
	}

	public static int getRecipeCount() {
		return recipeDb.countRecipes();
	}
}
