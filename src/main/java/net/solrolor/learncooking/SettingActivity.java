/*
 * Settings screen built entirely from the preference XML resource; PreferenceActivity stores each
 * change on its own.
 */
package net.solrolor.learncooking;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingActivity extends PreferenceActivity {

	// onCreate Function
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference);
		
	}
	
}
