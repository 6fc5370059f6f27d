/*
 * Runs Home as the wallpaper system would: each test builds the service, creates its engine and
 * makes it visible, then sends touches and visibility changes and moves the main looper's clock
 * forward. It checks the AndEngine scene's children, their tiles and visibility, the background,
 * the music state and the log tagged "Sound". Home's static settings are reset before each test,
 * and the default time zone is moved so that the local hour is noon, then restored afterwards.
 * Scene children are found by their index in drawing order, so the index constants hold only while
 * no flower is attached.
 */
package com.sylebex.live_wallpaper_ganpati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

/** Home run as the wallpaper picker runs it: its engine, touches and the looper's clock. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	// Scene children before any flower falls (falling flowers go in at index 3).
	private static final int LIGHTS = 0, IDOL = 1, BELL = 3, DHUP_LEFT = 4, DHUP_RIGHT = 5, SMOKE_LEFT = 6,
			SMOKE_RIGHT = 7, LIGHT_EFFECT = 8, SOUND_BUTTON = 11;
	/**
	 * Holds the twelve children in drawing order, as names() spells them. A test compares this
	 * string whole to prove that no flower is left attached.
	 */
	private static final String SCENE = "lights.png ganpati.png flower.png bell.png dhup.png dhup.png "
			+ "ParticleSystem ParticleSystem light_effect.png front.png btnreset.png btnsound.png";

	private final TimeZone timeZone = TimeZone.getDefault();
	private Home home;
	private WallpaperService.Engine wallpaper;

	@Before
	public void resetSettings() {
		// These fields are static, so a value set by one test would carry into the next without
		// this reset.
		Home.bellSound = true;
		Home.dhupPosition = "0";
		Home.flowers = true;
		Home.ganpatiAnim = true;
		Home.isSound = false;
		Home.isSetting = false;
		// Noon falls in the daytime range checked by nightRunsFromSevenPmToSevenAm, so tests start
		// with bg.jpg and the light effect hidden.
		atHour(12);
	}

	@After
	public void restoreTimeZone() {
		TimeZone.setDefault(timeZone);
	}

	@Test
	public void startShowsTheSceneAndPlaysMusic() {
		start();
		assertEquals(SCENE, names());
		// At start the idol rests on tile 11, and the sound button on tile 0 means the music is
		// on.
		assertEquals(11, tile(IDOL));
		assertEquals("bg.jpg", background());
		assertFalse(child(LIGHT_EFFECT).isVisible());
		assertTrue(musicPlaying());
		assertEquals(0, tile(SOUND_BUTTON));
		// The engine stub ticks every 1000 / 30 = 33 ms, so 11 s of looper time gives about 330
		// updates to the timers and animations.
		idle(11);
		assertEquals(1, tile(LIGHTS));
		assertNotEquals(0, tile(BELL));
	}

	@Test
	public void touchOnTheBellRingsIt() {
		start();
		// A touch at (10, 10) hits no area that plays a sound, while (240, 60) lands on the bell.
		touch(10, 10);
		assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());
		touch(240, 60);
		// The Sound stub logs "played " followed by the base path and the asset name, so this
		// message also checks the "mfx/" base path that Home set.
		assertEquals("played mfx/bell.mp3", ShadowLog.getLogsForTag("Sound").get(0).msg);
	}

	@Test
	public void resetPlaysTheIdolOnceAndDropsTwentyFlowers() {
		start();
		// (40, 290) is the reset button, and tile 0 shows that the idol effect has started over.
		touch(40, 290);
		assertEquals(0, tile(IDOL));
		idle(11);
		assertEquals(SCENE.split(" ").length + 20, children().size());
		// Flowers go in at index 3, so index 3 + 19 = 22 holds the flower attached first. After 11
		// s it is expected to have finished its fall at y 720.
		assertEquals(720, child(3 + 19).getY(), 0);
		// 13 s after the reset, the idol is back on its resting tile 11.
		idle(2);
		assertEquals(11, tile(IDOL));

		// A second reset detaches every flower. While Home.flowers is false, 2 s pass with no new
		// flower; once it is true again, 1 s adds two, giving 12 + 2 = 14 children.
		touch(40, 290);
		assertEquals(SCENE, names());
		Home.flowers = false;
		idle(2);
		assertEquals(SCENE, names());
		Home.flowers = true;
		idle(1);
		assertEquals(SCENE.split(" ").length + 2, children().size());
	}

	@Test
	public void resetWithoutTheIdolEffectLeavesTheIdol() {
		Home.ganpatiAnim = false;
		start();
		touch(40, 290);
		idle(1);
		assertEquals(11, tile(IDOL));
	}

	@Test
	public void soundButtonMutesAndResumesAndTheChoiceOutlivesARestart() {
		start();
		// (450, 290) is the sound button. Tile 1 and a stored "music" value of 1 mean muted.
		touch(450, 290);
		assertFalse(musicPlaying());
		assertEquals(1, tile(SOUND_BUTTON));
		assertEquals(1, storedMusic());

		// A fresh Home reads the same default preferences, so it must start muted and with tile 1.
		start();
		assertFalse(musicPlaying());
		assertEquals(1, tile(SOUND_BUTTON));
		touch(450, 290);
		assertTrue(musicPlaying());
		assertEquals(0, tile(SOUND_BUTTON));
		assertEquals(0, storedMusic());
	}

	@Test
	public void hidingPausesTheMusicUnlessSoundIsOn() {
		start();
		wallpaper.onVisibilityChanged(false);
		assertFalse(musicPlaying());
		wallpaper.onVisibilityChanged(true);
		assertTrue(musicPlaying());

		// With isSound set, hiding the wallpaper leaves the music playing.
		Home.isSound = true;
		wallpaper.onVisibilityChanged(false);
		assertTrue(musicPlaying());
	}

	@Test
	public void showingAppliesTheDhupAndBellSettings() {
		start();
		// setup() takes the settings activity through create, start and resume, so its preferences
		// are live. Their changes reach Home's static fields.
		LiveWallpaperServiceSettings settings = Robolectric.buildActivity(LiveWallpaperServiceSettings.class)
				.setup().get();
		((ListPreference) settings.findPreference("dhup")).setValue("2");
		wallpaper.onVisibilityChanged(false);
		wallpaper.onVisibilityChanged(true);
		((CheckBoxPreference) settings.findPreference("bell_sound")).setChecked(false);
		// idle(0) runs only the tasks already due. The bell stays visible because the bell setting
		// is expected to apply at the next showing, not at once.
		idle(0);
		assertTrue(child(BELL).isVisible());

		wallpaper.onVisibilityChanged(false);
		wallpaper.onVisibilityChanged(true);
		// Dhup value "2" is expected to keep only the right dhup and its smoke. The bell is
		// hidden, and touching it plays nothing.
		assertFalse(child(DHUP_LEFT).isVisible());
		assertFalse(child(SMOKE_LEFT).isVisible());
		assertTrue(child(DHUP_RIGHT).isVisible());
		assertTrue(child(SMOKE_RIGHT).isVisible());
		assertFalse(child(BELL).isVisible());
		touch(240, 60);
		assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());
	}

	@Test
	public void nightRunsFromSevenPmToSevenAm() {
		start();
		// The pairs place the edges: 19 is the first night hour and 7 the first day hour. Each
		// hour is set and then the wallpaper is hidden and shown again, so Home reads the clock
		// anew.
		int[] hours = { 18, 19, 23, 0, 6, 7, 12 };
		boolean[] night = { false, true, true, true, true, false, false };
		for (int i = 0; i < hours.length; i++) {
			atHour(hours[i]);
			wallpaper.onVisibilityChanged(false);
			wallpaper.onVisibilityChanged(true);
			assertEquals("hour " + hours[i], night[i] ? "night_bg.jpg" : "bg.jpg", background());
			assertEquals("hour " + hours[i], night[i], child(LIGHT_EFFECT).isVisible());
		}
	}

	/**
	 * Called twice in one test, it replaces home and wallpaper with a new service and engine,
	 * while the stored preferences remain.
	 */
	private void start() {
		home = Robolectric.buildService(Home.class).create().get();
		wallpaper = home.onCreateEngine();
		wallpaper.onVisibilityChanged(true);
	}

	/**
	 * Robolectric's main looper is paused: idleFor moves its clock and runs each task that falls
	 * due, the engine's ticks among them.
	 */
	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private void touch(float x, float y) {
		// Only ACTION_DOWN is sent, with down time, event time and meta state 0.
		wallpaper.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** Moves the default time zone so that the local hour is the given one. */
	private static void atHour(int hour) {
		// Example: at UTC hour 22, hour 12 gives an offset of (12 - 22) * 3600000 = -36000000 ms,
		// and the local hour becomes 12. If the UTC hour turns over before the check, the local
		// hour moves with it.
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(new SimpleTimeZone((hour - utcHour) * 3600000, "test"));
	}

	private List<Entity> children() {
		return home.getEngine().getScene().getChildren();
	}

	private Entity child(int index) {
		return children().get(index);
	}

	private int tile(int index) {
		return ((AnimatedSprite) child(index)).getCurrentTileIndex();
	}

	/**
	 * Joins the names with single spaces, the format of SCENE.
	 */
	private String names() {
		StringBuilder names = new StringBuilder();
		for (Entity child : children()) {
			names.append(names.length() > 0 ? " " : "").append(WallpaperStart.name(child));
		}
		return names.toString();
	}

	private String background() {
		// The background's texture region, compared against an image file name such as "bg.jpg".
		return home.getEngine().getScene().getBackground().getSprite().getTextureRegion().toString();
	}

	private boolean musicPlaying() {
		// The first music in this engine's manager. Each new start() brings a new engine and a new
		// manager.
		return home.getEngine().getMusicManager().getMusics().get(0).isPlaying();
	}

	private int storedMusic() {
		// Reads through Home as the context, which opens the same default preferences that Home
		// writes. No closeDB, since nothing is written.
		SharedPreferenceManager store = new SharedPreferenceManager(home);
		store.connectDB();
		return store.getInt("music");
	}
}
