/*
 * Fetches the version text off the UI thread and acts on it. checkUpdate reads the address from
 * the app's default preferences, falls back to the bundled string, and executes the task.
 * doInBackground parses the answer and stores the version in newestVersion. onPostExecute compares
 * that version with the installed versionCode and shows a failure toast, a download dialog or an
 * up-to-date toast.
 */
package net.solrolor.learncooking.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.solrolor.learncooking.R;

/**
 * Asks the update server at the setting updateUrl for the newest version. Its plain-text answer
 * holds the versionCode on the first line and the download address on the second.
 */
public final class UpdateChecker extends AsyncTask {

	private Activity activity;
	private int newestVersion;

	public UpdateChecker(final Activity activity) {
		this.activity = activity;
	}

	public final void checkUpdate() {
		String defaultUrl = activity.getString(R.string.updateUrl);
		// packageName + "_preferences" is the file that Android's default shared preferences use,
		// so a value saved there overrides the bundled address.
		execute(activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("updateUrl", defaultUrl));
	}

	/**
	 * Returns the download address, or null when there is no answer or it doesn't read as above.
	 */
	@Override
	protected final Object doInBackground(final Object... urls) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL((String) urls[0]).openStream(),
				StandardCharsets.UTF_8))) {
			String version = reader.readLine();
			String downloadUrl = reader.readLine();
			// Only 1 to 9 digits pass, so parseInt cannot overflow: 999999999 still fits in an
			// int, while a sign, a decimal point or a blank line returns null.
			if (version == null || downloadUrl == null || !version.trim().matches("[0-9]{1,9}")) {
				return null;
			}
			newestVersion = Integer.parseInt(version.trim());
			return downloadUrl.trim();
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected final void onPostExecute(final Object downloadUrl) {
		int currentVersion;
		try {
			currentVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Without package info the installed version counts as 0, so any parsed version above
			// 0 offers the download.
			currentVersion = 0;
		}
		if (downloadUrl == null) {
			Toast.makeText(activity, R.string.updateFailed, Toast.LENGTH_LONG).show();
		} else if (newestVersion > currentVersion) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			dialog.setTitle(R.string.updateTitle);
			dialog.setMessage(R.string.updateMessage);
			dialog.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int which) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) downloadUrl)));
				}
			});
			dialog.setNegativeButton(R.string.cancel, null);
			dialog.create().show();
		} else {
			Toast.makeText(activity, R.string.isNewest, Toast.LENGTH_LONG).show();
		}
	}

}
