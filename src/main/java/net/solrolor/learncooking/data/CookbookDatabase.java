/*
 * Reads and updates recipes in the single cookbook table through DatabaseHelper. Every query opens
 * the database with getWritableDatabase, maps each row into a Recipe by column position 0 to 6,
 * derives the picture's raw resource id from type and index, and closes the database, so the
 * helper reopens it on the next call. onUpgrade only raises the static databaseRebuilt flag, which
 * CookbookRepository.initDatabase reads to replace the file.
 */
package net.solrolor.learncooking.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class CookbookDatabase extends DatabaseHelper {
	/**
	 * Tables scanned by queryFavorites; it holds only the cookbook table.
	 */
	private String[] tableNames;
	private static String CHARSET = "UTF-8";
	private Context resourceContext;
	/**
	 * Shared by all instances: each constructor resets it to false and onUpgrade sets it, so it
	 * reflects the most recent open of a new instance.
	 */
	public static boolean databaseRebuilt;

	public CookbookDatabase(Context context) {
		super(context, "cookbook.db");
		this.tableNames = new String[]{"cookbook"};
		this.resourceContext = context;
		databaseRebuilt = false;
	}

	/**
	 * getIdentifier returns 0 when no raw resource named recipe_<type>_<index> exists, and that 0
	 * is stored as the recipe's resourceId.
	 */
	private int getResourceId(String typeId, String indexInType) {
		Context ctx = this.resourceContext;
		return ctx.getResources().getIdentifier("recipe_" + typeId + "_" + indexInType, "raw", ctx.getPackageName());
	}

	public final ArrayList queryRecipesByType(int type) {
		ArrayList recipeList = new ArrayList();
		SQLiteDatabase db = getWritableDatabase();
		// The int is concatenated into the SQL, so the value is always numeric; SQLite matches
		// TYPE_ID to the type_id column because column names ignore case.
		Cursor cursor = db.rawQuery("select * from cookbook where TYPE_ID = " + type, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		// On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
		// an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Recipe recipe = new Recipe();
			// Column positions follow the order in onCreate: _id, type_id, index_in_type, name,
			// material, method, is_favorite.
			String id = String.valueOf(cursor.getInt(0));
			String typeId = cursor.getString(1);
			String indexInType = cursor.getString(2);
			recipe.setId(id);
			recipe.setTypeId(typeId);
			recipe.setIndexInType(indexInType);
			recipe.setName(cursor.getString(3));
			recipe.setMaterial(cursor.getString(4));
			recipe.setMethod(cursor.getString(5));
			recipe.setResourceId(getResourceId(typeId, indexInType));
			recipe.setFavorite(cursor.getInt(6));
			recipeList.add(recipe);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return recipeList;
	}

	/**
	 * The one Recipe is refilled for each matching row, so the last row wins; _id is the primary
	 * key, so at most one matches. With no match the Recipe keeps null strings and zero ints.
	 */
	public final Recipe queryRecipeById(String id) {
		Recipe recipe = new Recipe();
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from cookbook where _id = ?", new String[]{String.valueOf(id)});
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			id = String.valueOf(cursor.getInt(0));
			String typeId = cursor.getString(1);
			String indexInType = cursor.getString(2);
			recipe.setId(id);
			recipe.setTypeId(typeId);
			recipe.setIndexInType(indexInType);
			recipe.setName(cursor.getString(3));
			recipe.setMaterial(cursor.getString(4));
			recipe.setMethod(cursor.getString(5));
			recipe.setResourceId(getResourceId(typeId, indexInType));
			recipe.setFavorite(cursor.getInt(6));
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return recipe;
	}

	public final void onCreate(SQLiteDatabase db) {
		StringBuilder sbSql = new StringBuilder();
		sbSql.append("CREATE TABLE " + "cookbook" + " (");
		// This column order is what every reader's positional getInt and getString calls rely on.
		sbSql.append("_id" + " INTEGER primary key autoincrement, ");
		sbSql.append(" " + "type_id" + " text, ");
		sbSql.append(" " + "index_in_type" + " text, ");
		sbSql.append(" " + "name" + " text, ");
		sbSql.append(" " + "material" + " text, ");
		sbSql.append(" " + "method" + " text, ");
		// Declared int, so the column has integer affinity and a stored string such as "1" becomes
		// the integer 1.
		sbSql.append(" " + "is_favorite" + " int)");
		db.execSQL(sbSql.toString());
	}

	/**
	 * Updates only when the row exists, once per matching row, which is one for a unique _id.
	 * Passing "1" stores integer 1, which queryFavorites selects.
	 */
	public final void setFavorite(String id, String isFavorite) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("is_favorite", isFavorite);
		Cursor cursor = db.query(true, "cookbook", null, "_id=?", new String[]{String.valueOf(id)}, null, null, null,
				null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			db.update("cookbook", values, "_id=?", new String[]{id});
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
	}

	public final ArrayList searchRecipes(String search) {
		ArrayList recipeList = new ArrayList();
		SQLiteDatabase db = getWritableDatabase();
		try {
			// Decodes the platform-default bytes as UTF-8, which leaves the text unchanged when
			// the default is UTF-8; on failure search is null and the pattern below becomes
			// %null%.
			search = new String(search.getBytes(), CHARSET);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			search = null;
		}
		// Wrapping in % matches the term anywhere: soup matches Tomato soup in name or material;
		// SQLite's LIKE ignores ASCII case.
		String pattern = "%" + search + "%";
		Cursor cursor = db.query(true, "cookbook", null, "name like ? OR material like ?",
				new String[]{pattern, pattern}, null, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Recipe recipe = new Recipe();
			String id = String.valueOf(cursor.getInt(0));
			String typeId = cursor.getString(1);
			String indexInType = cursor.getString(2);
			recipe.setId(id);
			recipe.setTypeId(typeId);
			recipe.setIndexInType(indexInType);
			recipe.setName(cursor.getString(3));
			recipe.setMaterial(cursor.getString(4));
			recipe.setMethod(cursor.getString(5));
			recipe.setFavorite(cursor.getInt(6));
			recipe.setResourceId(getResourceId(typeId, indexInType));
			recipeList.add(recipe);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		return recipeList;
	}

	/**
	 * Called by DatabaseHelper when the stored version is neither 0 nor 2; the schema is left as
	 * is and the flag tells CookbookRepository to copy the bundled file over it.
	 */
	public final void onUpgrade() {
		databaseRebuilt = true;
	}

	public final ArrayList queryFavorites() {
		ArrayList recipeList = new ArrayList();
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		for (int i = 0; i < this.tableNames.length; i++) {
			// Distinct rows whose is_favorite equals 1; any other value, including 0 or null, is
			// left out.
			cursor = db.query(true, this.tableNames[i], null, "is_favorite=1", null, null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Recipe recipe = new Recipe();
				String id = String.valueOf(cursor.getInt(0));
				String typeId = cursor.getString(1);
				String indexInType = cursor.getString(2);
				recipe.setId(id);
				recipe.setTypeId(typeId);
				recipe.setIndexInType(indexInType);
				recipe.setName(cursor.getString(3));
				recipe.setMaterial(cursor.getString(4));
				recipe.setMethod(cursor.getString(5));
				recipe.setFavorite(cursor.getInt(6));
				recipe.setResourceId(getResourceId(typeId, indexInType));
				recipeList.add(recipe);
				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();
		return recipeList;
	}

	public final int countRecipes() {
		SQLiteDatabase db = getWritableDatabase();
		// count(*) always returns one row; count stays 0 only if moveToFirst fails.
		Cursor cursor = db.rawQuery("select count(*) from cookbook", null);
		int count = 0;
		if (cursor.moveToFirst()) {
			count = cursor.getInt(0);
		}
		cursor.close();
		db.close();
		return count;
	}
}
