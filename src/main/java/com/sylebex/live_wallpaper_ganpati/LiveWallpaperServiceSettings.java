/*
 * Shows the wallpaper preference screen stored under Home.SHARED_PREFS_NAME. On any preference
 * change it copies every setting into Home's static fields and sets Home.isSetting, so
 * Home.onResume applies them. The dhup summary parses Home.dhupPosition as an index into the
 * position string array.
 */
package com.sylebex.live_wallpaper_ganpati;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

public class LiveWallpaperServiceSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	@Override
	protected void onCreate(final Bundle icicle) {
		super.onCreate(icicle);

		this.getPreferenceManager().setSharedPreferencesName(
				Home.SHARED_PREFS_NAME);

		this.addPreferencesFromResource(R.xml.wallpaper_settings);
		this.getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		ListPreference dhup = (ListPreference) this.findPreference("dhup");
		String[] positions = getResources().getStringArray(R.array.position);
		// Uses Home.dhupPosition, which stays "0" until a change is seen in this process.
		dhup.setSummary("Dhup position selected: "
				+ positions[Integer.parseInt(Home.dhupPosition)]);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		this.getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(
			final SharedPreferences sharedPreferences, final String key) {
		Home.bellSound = sharedPreferences.getBoolean("bell_sound", true);
		Home.dhupPosition = sharedPreferences.getString("dhup", "0");
		Home.flowers = sharedPreferences.getBoolean("flowers", true);
		// The "fadeffect" key drives the Ganpati reset animation.
		Home.ganpatiAnim = sharedPreferences.getBoolean("fadeffect", true);
		Home.isSound = sharedPreferences.getBoolean("sound", false);
		Home.isSetting = true;
		ListPreference dhup = (ListPreference) this.findPreference("dhup");
		String[] positions = getResources().getStringArray(R.array.position);
		dhup.setSummary("Dhup position selected: "
				+ positions[Integer.parseInt(Home.dhupPosition)]);

	}

}
