/*
 * Shared base activity that supplies the options menu, the back-key exit prompt, the about dialog
 * and a one-time home-screen shortcut. onCreate opens the preferences that createShortcut reads,
 * so a subclass must call super.onCreate before createShortcut runs, as MainActivity does by
 * calling it from onPostCreate. Menu items and dialog buttons lead to recommendFriend,
 * UpdateChecker or SettingActivity.
 */
package net.solrolor.learncooking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.Intent.ShortcutIconResource;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import net.solrolor.learncooking.utils.RawTextReader;
import net.solrolor.learncooking.utils.UpdateChecker;

public class BaseActivity extends Activity {

	private SharedPreferences preferences;
	/**
	 * Static, so it lasts for the life of the process; the first onCreate clears it and nothing
	 * sets it back.
	 */
	private static boolean isFirstRun = true;
	private String shortcutAction = "net.example.action.shortcut";

	/**
	 * Opens an SMS composer with no recipient and the recommendation text as the message body; the
	 * menu and the about dialog's recommend button both call it.
	 */
	final void recommendFriend() {
		Uri smsToUri = Uri.parse("smsto:");
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		sendIntent.putExtra("sms_body", getString(R.string.recommendFriendMessage));
		startActivity(sendIntent);
	}

	/**
	 * Sends the launcher's install-shortcut broadcast at most once: the isShortCutExist flag is
	 * checked first and set right after sending. It records only that the broadcast went out, not
	 * that a launcher added the icon.
	 */
	public final void createShortcut() {
		boolean isShortCutExist = preferences.getBoolean("isShortCutExist", false);
		if (!isShortCutExist) {
			Intent createShortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			createShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
			// Asks the launcher not to add a second icon with this name.
			createShortCutIntent.putExtra("duplicate", false);
			Intent shortcutIntent = new Intent(this, MainActivity.class);
			shortcutIntent.setAction(shortcutAction);
			createShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);
			createShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
			sendBroadcast(createShortCutIntent);
			Editor editor = preferences.edit();
			editor.putBoolean("isShortCutExist", true);
			editor.commit();
		}
	}

	// onCreate Function
	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (isFirstRun) {
			isFirstRun = false;
		}

		// This must run before createShortcut, which reads these preferences. The name is the
		// default preferences file name, so values from SettingActivity land here too.
		preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {

		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getMenuInflater();

		inflater.inflate(R.menu.main, menu);

		return true;

	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		// Only the first back press on MainActivity shows the exit prompt; held-key repeats and
		// back on any other activity reach the final else and get default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && this instanceof MainActivity) {

			AlertDialog.Builder dialog = new AlertDialog.Builder(this);

			dialog.setMessage(getString(R.string.FriendlyReminderMessage));
			dialog.setTitle(getString(R.string.FriendlyReminderTitle));
			dialog.setPositiveButton(getString(R.string.ok), new ExitConfirmListener(this));
			dialog.setNegativeButton(getString(R.string.cancel), new CancelDialogListener(this));
			dialog.create().show();

		}

		else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// Returning true below marks the menu key as handled.
			openOptionsMenu();
		}

		else {
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}

	// onMenuItemSelected Function
	@Override
	public boolean onMenuItemSelected(final int featureId, final MenuItem item) {

		switch (item.getItemId()) {

			case R.id.recommend:

				recommendFriend();

				break;

			case R.id.about:

				String appName = getString(R.string.app_name);
				String appFree = getString(R.string.free);
				String appSupport = getString(R.string.supportUS);
				String supportEmail = getString(R.string.email);
				String supportWeb = getString(R.string.moreAboutUS);

				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setIcon(android.R.drawable.ic_dialog_info);
				dialog.setTitle(R.string.aboutDialogTitle);

				// Each of the five app strings is looked up by its first occurrence in the raw
				// about text and styled only where it is found.
				String aboutTxt = RawTextReader.read(getResources().openRawResource(R.raw.readme));
				SpannableString messageTxt = new SpannableString(aboutTxt);

				int nameL = aboutTxt.indexOf(appName);
				int freeL = aboutTxt.indexOf(appFree);
				int supportL = aboutTxt.indexOf(appSupport);
				int emailL = aboutTxt.indexOf(supportEmail);
				int webL = aboutTxt.indexOf(supportWeb);

				// indexOf gives -1 for a missing string, so that span is skipped. Example: a
				// 4-character name found at index 10 turns characters 10 to 13 red, since the end
				// index 14 is exclusive.
				if (nameL != -1) {
					messageTxt.setSpan(new ForegroundColorSpan(Color.RED), nameL, nameL + appName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				if (freeL != -1) {
					messageTxt.setSpan(new ForegroundColorSpan(Color.RED), freeL, freeL + appFree.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				if (supportL != -1) {
					messageTxt.setSpan(new ForegroundColorSpan(Color.GREEN), supportL, supportL + appSupport.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				if (emailL != -1) {
					// The email becomes a mailto: link and the web string links to itself; both
					// become tappable once the dialog is shown.
					messageTxt.setSpan(new URLSpan("mailto:" + supportEmail), emailL, emailL + supportEmail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				if (webL != -1) {
					messageTxt.setSpan(new URLSpan(supportWeb), webL, webL + supportWeb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				dialog.setMessage(messageTxt);
				dialog.setPositiveButton(R.string.close, new CloseDialogListener(this));
				dialog.setNegativeButton(R.string.recommend, new RecommendClickListener(this));

				AlertDialog messageAlert = dialog.create();
				// The message TextView exists only after show(), so the next line sets the link
				// movement method afterwards; without it the URL spans are drawn but do not react
				// to taps.
				messageAlert.show();
				((TextView) messageAlert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

				break;
		
			case R.id.checkVesion:

				new UpdateChecker(this).checkUpdate();

				break;

			case R.id.setting:

				startActivity(new Intent(this, SettingActivity.class));

				break;

			default:

				return super.onMenuItemSelected(featureId, item);

		}

		return true;

	}

}
