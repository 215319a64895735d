/*
 * Exercises the home screen through its views, menu and dialogs. Category taps and searches fill
 * the shared result list, and back and exit confirmations move between grid, list and leaving. The
 * menu items open the SMS composer, the About dialog, the settings screen and the update check,
 * with a local HTTP server playing the update server.
 */
package net.solrolor.learncooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.ListPreference;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTest {

	/**
	 * Sets the query and taps search, then idles the main looper so that whatever the search
	 * posted has run before the asserts.
	 */
	private void search(final String query) {
		main.queryInput.setText(query);
		main.findViewById(R.id.serchButton).performClick();
		idle();
	}

	private TextView firstNameView() {
		// Builds the first row afresh with no view to reuse, so the row shows what the adapter
		// renders now, for example after a text size change.
		View row = MainActivity.resultList.getAdapter().getView(0, null, MainActivity.resultList);
		return (TextView) row.findViewById(R.id.itemName);
	}

	@Test
	public void categoryListsItsRecipesAndTheLastOnlyShowsANotice() {
		// Category 4 only toasts a notice and leaves the grid showing; category 1 switches to its
		// list of three recipes.
		openCategory(4);
		assertTrue(toast().startsWith("亲，各种常见家常菜的做法"));
		assertEquals(View.VISIBLE, main.categoryGrid.getVisibility());
		openCategory(1);
		assertEquals("土豆", main.infoText.getText().toString());
		assertEquals(View.GONE, main.categoryGrid.getVisibility());
		assertEquals(View.VISIBLE, MainActivity.resultList.getVisibility());
		assertEquals(View.VISIBLE, MainActivity.adLayout.getVisibility());
		assertEquals(3, MainActivity.resultList.getAdapter().getCount());
		assertEquals("酸辣土豆丝", firstNameView().getText().toString());
		assertEquals(main.getString(R.string.pageInfo, 3), toast());
	}

	@Test
	public void backReturnsFromTheListToTheGrid() {
		openCategory(2);
		main.findViewById(R.id.backButton).performClick();
		assertEquals(View.VISIBLE, main.categoryGrid.getVisibility());
		assertEquals(View.VISIBLE, main.queryTitleLayout.getVisibility());
		assertEquals(View.GONE, MainActivity.resultList.getVisibility());
	}

	@Test
	public void searchFindsNamesAndMaterials() {
		search("土豆丝");
		assertEquals(main.getString(R.string.answerText) + "土豆丝", main.infoText.getText().toString());
		assertEquals(1, MainActivity.resultList.getAdapter().getCount());
		assertEquals(main.getString(R.string.queryInfo, 1), toast());
		search("牛奶");
		assertEquals("奶香土豆泥", firstNameView().getText().toString());
		// A term with no match leaves the list empty, shows the cannotFind text and reports 0 in
		// the toast.
		search("鱼翅");
		assertEquals(View.VISIBLE, main.emptyText.getVisibility());
		assertEquals(main.getString(R.string.cannotFind), main.emptyText.getText().toString());
		assertEquals(main.getString(R.string.queryInfo, 0), toast());
	}

	@Test
	public void blankSearchOnlyWarns() {
		// Whitespace alone counts as blank, so only the warning toast appears and the grid stays.
		search("  ");
		assertEquals(main.getString(R.string.queryWarnning), toast());
		assertEquals(View.VISIBLE, main.categoryGrid.getVisibility());
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The negative button keeps the app open; after a second back press, the positive button
		// finishes it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void titleIconBlinksAndOpensMoreAboutUs() {
		View icon = main.findViewById(R.id.titleIcon);
		assertNotNull(icon.getAnimation());
		// no stock browser here, only another app that views the address
		shadowOf(main.getApplication()).checkActivities(true);
		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new ActivityInfo();
		viewer.activityInfo.packageName = "org.example.viewer";
		viewer.activityInfo.name = "org.example.viewer.ViewActivity";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.moreAboutUS))), viewer);
		icon.performClick();
		assertEquals(main.getString(R.string.moreAboutUS), shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void recommendOpensTheSmsComposer() {
		shadowOf(main).clickMenuItem(R.id.recommend);
		Intent sms = shadowOf(main).getNextStartedActivity();
		assertEquals("smsto:", sms.getDataString());
		assertEquals(main.getString(R.string.recommendFriendMessage), sms.getStringExtra("sms_body"));
	}

	@Test
	public void aboutShowsTheReadmeWithItsLinks() {
		shadowOf(main).clickMenuItem(R.id.about);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		Spanned message = (Spanned) ((TextView) dialog.findViewById(android.R.id.message)).getText();
		assertTrue(message.toString().startsWith(main.getString(R.string.app_name)));
		// The About text carries three coloured spans and two links, the email as a mailto link
		// first and the address second; its negative button opens the SMS composer.
		assertEquals(3, message.getSpans(0, message.length(), ForegroundColorSpan.class).length);
		URLSpan[] links = message.getSpans(0, message.length(), URLSpan.class);
		assertEquals("mailto:" + main.getString(R.string.email), links[0].getURL());
		assertEquals(main.getString(R.string.moreAboutUS), links[1].getURL());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("smsto:", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void checkUpdateTellsNewerNewestOrFailed() throws Exception {
		// A one-element array lets the handler lambda read an answer that the test changes later,
		// because captured locals must be effectively final.
		String[] answer = { "2\nhttp://127.0.0.1/learncooking-2.apk\n" };
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/version", exchange -> {
			byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// commit writes synchronously, so the next update check already reads this address.
		main.getSharedPreferences(main.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
				.putString("updateUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/version").commit();
		shadowOf(main).clickMenuItem(R.id.checkVesion);
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("http://127.0.0.1/learncooking-2.apk", shadowOf(main).getNextStartedActivity().getDataString());
		// An answer of 1 must not exceed the installed versionCode, so isNewest is shown; once the
		// server stops, the connection fails and updateFailed is shown instead.
		answer[0] = "1\nhttp://127.0.0.1/learncooking-1.apk\n";
		shadowOf(main).clickMenuItem(R.id.checkVesion);
		idle();
		assertEquals(main.getString(R.string.isNewest), toast());
		server.stop(0);
		shadowOf(main).clickMenuItem(R.id.checkVesion);
		idle();
		assertEquals(main.getString(R.string.updateFailed), toast());
	}

	@Test
	public void chosenTextSizeReachesTheList() throws Exception {
		shadowOf(main).clickMenuItem(R.id.setting);
		SettingActivity settings = (SettingActivity) Launcher.open(shadowOf(main).getNextStartedActivity());
		((ListPreference) settings.findPreference("textSizeForQuestion")).setValue("26");
		openCategory(2);
		assertEquals(26f, firstNameView().getTextSize(), 0.1f);
	}

}
