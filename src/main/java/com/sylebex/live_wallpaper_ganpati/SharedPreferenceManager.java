package com.sylebex.live_wallpaper_ganpati;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Home's store for its own values ("music": 0 = on, 1 = muted), kept in the app's default
 * SharedPreferences so they outlive a restart of the wallpaper. Open with connectDB() before a read
 * or write, and closeDB() commits what was written.
 */
public class SharedPreferenceManager {

	private final Context context;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public SharedPreferenceManager(Context context) {
		this.context = context;
	}

	public void connectDB() {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();
	}

	/** The stored value, or 0 when none is stored. */
	public int getInt(String key) {
		return preferences.getInt(key, 0);
	}

	public void setInt(String key, int value) {
		editor.putInt(key, value);
	}

	public void closeDB() {
		editor.commit();
	}
}
