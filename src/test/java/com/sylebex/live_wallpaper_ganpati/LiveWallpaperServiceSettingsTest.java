/*
 * Builds the settings activity and checks its five preference keys in order, the dhup summary and
 * that it uses Home.SHARED_PREFS_NAME. It then changes dhup and flowers and expects the summary
 * and Home's static fields to follow, with Home.isSetting set.
 */
package com.sylebex.live_wallpaper_ganpati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceSettingsTest {

	@Test
	public void opensWithFivePreferencesAndEachChangeReachesHome() {
		// Static fields are shared with the other tests in the same run, so they are set before
		// the activity reads or writes them.
		Home.dhupPosition = "0";
		Home.flowers = true;
		Home.isSetting = false;
		LiveWallpaperServiceSettings settings = Robolectric.buildActivity(LiveWallpaperServiceSettings.class)
				.setup().get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		String keys = "";
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			keys += screen.getPreference(i).getKey() + " ";
		}
		assertEquals("bell_sound dhup flowers fadeffect sound ", keys);
		ListPreference dhup = (ListPreference) settings.findPreference("dhup");
		assertEquals("Dhup position selected: Both dhups", dhup.getSummary());
		assertEquals(Home.SHARED_PREFS_NAME, settings.getPreferenceManager().getSharedPreferencesName());

		// Value "3" is expected to show the summary "None".
		dhup.setValue("3");
		((CheckBoxPreference) settings.findPreference("flowers")).setChecked(false);
		// Runs any task the changes posted to the main looper before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Dhup position selected: None", dhup.getSummary());
		assertEquals("3", Home.dhupPosition);
		assertFalse(Home.flowers);
		assertTrue(Home.isSetting);
	}
}
