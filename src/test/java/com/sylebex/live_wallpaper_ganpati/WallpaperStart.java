/*
 * Does the wallpaper system's part under Robolectric and prints the result for a person to read,
 * with no assertions. wallpaper() shows the scene after 3 s of ticks, and settings() lists each
 * preference with its value, title and summary. name() also serves HomeTest, which compares scene
 * children by it.
 */
package com.sylebex.live_wallpaper_ganpati;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

/**
 * The start, not a test: does the wallpaper picker's part under Robolectric and prints what shows.
 * mvn -q test -Dtest=WallpaperStart#wallpaper (or #settings)
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {

	@Test
	public void wallpaper() {
		Home home = Robolectric.buildService(Home.class).create().get();
		home.onCreateEngine().onVisibilityChanged(true);
		// Three seconds of looper time let the timers and animations move before the scene is
		// printed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Scene scene = home.getEngine().getScene();
		System.out.println("Scene after 3 s, children in drawing order:");
		for (Entity child : scene.getChildren()) {
			// Only animated sprites have a tile, so other children print without one.
			String tile = child instanceof AnimatedSprite
					? " tile " + ((AnimatedSprite) child).getCurrentTileIndex() : "";
			System.out.println("  " + name(child) + " at " + child.getX() + "," + child.getY()
					+ (child.isVisible() ? " visible" : " hidden") + tile);
		}
		System.out.println("Background: " + scene.getBackground().getSprite().getTextureRegion());
		System.out.println("Music playing: " + home.getEngine().getMusicManager().getMusics().get(0).isPlaying());
	}

	/** A scene child by the image it shows, or by its type. */
	static String name(Entity child) {
		// A Sprite prints its texture region, and anything else its class name, such as
		// ParticleSystem for the smoke.
		return child instanceof Sprite ? ((Sprite) child).getTextureRegion().toString()
				: child.getClass().getSimpleName();
	}

	@Test
	public void settings() {
		PreferenceScreen screen = Robolectric.buildActivity(LiveWallpaperServiceSettings.class).setup()
				.get().getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference preference = screen.getPreference(i);
			// Every preference on the screen must be a ListPreference or a CheckBoxPreference,
			// since any other type fails this cast.
			Object value = preference instanceof ListPreference ? ((ListPreference) preference).getValue()
					: ((CheckBoxPreference) preference).isChecked();
			System.out.println(preference.getKey() + " = " + value + " | " + preference.getTitle() + " | "
					+ preference.getSummary());
		}
	}
}
