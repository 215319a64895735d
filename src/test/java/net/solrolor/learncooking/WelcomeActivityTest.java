/*
 * Checks the startup work. The bundled database must land in the external files folder with nine
 * recipes, and a copy of another version must be replaced on the next launch. A second launch must
 * send no second shortcut broadcast.
 */
package net.solrolor.learncooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import net.solrolor.learncooking.adapter.Category;
import net.solrolor.learncooking.data.CookbookRepository;
import net.solrolor.learncooking.utils.RawTextReader;

import org.junit.Test;

public class WelcomeActivityTest extends AppTest {

	@Test
	public void startPutsDatabaseInPlaceAndShowsFiveCategories() {
		assertTrue(RawTextReader.getDatabaseFile(main, "cookbook.db").exists());
		assertEquals(9, CookbookRepository.getRecipeCount());
		assertEquals(5, main.categoryGrid.getAdapter().getCount());
		assertEquals("我的收藏", ((Category) main.categoryGrid.getAdapter().getItem(0)).getName());
		assertEquals("其他菜", ((Category) main.categoryGrid.getAdapter().getItem(4)).getName());
	}

	@Test
	public void databaseOfAnotherVersionIsReplacedAtStart() throws Exception {
		File file = RawTextReader.getDatabaseFile(main, "cookbook.db");
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		// Emptying the table and marking it version 1 leaves a copy from another version; a count
		// of 9 after the relaunch shows the database was copied over again.
		db.execSQL("delete from cookbook");
		db.setVersion(1);
		db.close();
		Launcher.launch();
		assertEquals(9, CookbookRepository.getRecipeCount());
	}

	@Test
	public void shortcutIsCreatedOnlyOnce() throws Exception {
		Launcher.launch();
		int shortcuts = 0;
		// Counts the install-shortcut broadcasts across both launches: the one in the test setup
		// and the one above.
		for (Intent intent : shadowOf(main.getApplication()).getBroadcastIntents()) {
			shortcuts += "com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction()) ? 1 : 0;
		}
		assertEquals(1, shortcuts);
	}

}
