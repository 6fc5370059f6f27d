/*
 * Runs an AndEngine live wallpaper on a fixed 480 by 800 portrait camera. onLoadEngine builds the
 * engine, onLoadResources fills seven texture atlases and loads the bell sound and the looping
 * music, and onLoadScene stacks the background, lights, Ganpati sprite, flowers, bell, dhup sticks
 * with smoke, an overlay and two buttons. A repeating timer drops falling flowers, but only after
 * the reset button arms its counter. Settings reach the scene through public static fields that
 * LiveWallpaperServiceSettings writes and onResume reads. The stored "music" integer (0 on, 1
 * muted) goes through SharedPreferenceManager, and each access is wrapped in connectDB and
 * closeDB.
 */
package com.sylebex.live_wallpaper_ganpati;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Home extends BaseLiveWallpaperService {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 480;
	/**
	 * Camera size, which is also the coordinate space for every hard-coded position in the scene.
	 */
	private static final int CAMERA_HEIGHT = 800;

	/**
	 * Preferences file name that the settings activity writes to.
	 */
	public static final String SHARED_PREFS_NAME = "livewallpaperservicesettings";

	// ===========================================================
	// Fields
	// ===========================================================

	public static boolean bellSound = true;
	/**
	 * Matched by its last character in onResume: 0 shows both dhup sticks, 1 only the left, 2 only
	 * the right, 3 neither. The settings screen also parses it as an array index.
	 */
	public static String dhupPosition = "0";
	public static boolean flowers = true;
	public static boolean ganpatiAnim = true;
	/**
	 * When true, onPause leaves the music playing while the wallpaper is hidden.
	 */
	public static boolean isSound = false;
	/**
	 * Set by the settings activity after any change. Until then onResume leaves dhup and bell
	 * visibility as built.
	 */
	public static boolean isSetting = false;

	private BitmapTextureAtlas mBellTextureAtlas;
	private TiledTextureRegion bellTextureRegion;

	private BitmapTextureAtlas mLightTextureAtlas;
	private TiledTextureRegion lightsTextureRegion;

	private BitmapTextureAtlas mGanpatiTextureAtlas;
	private TiledTextureRegion ganpatiTextureRegion;

	private BitmapTextureAtlas mBitmapTextureAtlas;
	private Sprite dhupLeft;
	private TextureRegion dhupLeftTextureRegion;

	private Sprite dhupRight;
	private TextureRegion dhupRightTextureRegion;
	private TextureRegion mSmokesTextureRegion;

	private TextureRegion flowerTextureRegion;
	private TextureRegion btnResetTextureRegion;
	private TextureRegion fallingFlowerTextureRegion;
	private TiledTextureRegion btnSoundTextureRegion;

	private Camera mCamera;
	private Scene mScene;

	/**
	 * Falling flowers currently attached, so reset can detach them all.
	 */
	private ArrayList<Sprite> flowerList = new ArrayList<Sprite>();
	private TimerHandler spriteTimerHandler = null;
	/**
	 * Flowers dropped since the last reset. It starts at -1, so the timer adds nothing until the
	 * reset button sets it to 0, and it stops at 20.
	 */
	private int countFlowers = -1;

	private Sprite flower;
	private Sprite btnReset;
	private AnimatedSprite ganpatiSprite;
	private AnimatedSprite bellSprite;
	private AnimatedSprite lightSprite;
	private AnimatedSprite btnSound;

	private SharedPreferenceManager prefManager;

	private ParticleSystem smokeLeftParticleSystem;
	private ParticleSystem smokeRightParticleSystem;

	/**
	 * Reassigned for the right system; each particle system keeps the instance it was given.
	 */
	private VelocityInitializer mVelocityInitializer;

	// Night mode
	private BitmapTextureAtlas nightTextureAtlas;

	private TextureRegion nightBgTextureRegion;
	private Sprite nightBg;

	private TextureRegion lightEffectTextureRegion;
	private Sprite lightEffect;

	private TextureRegion frontTextureRegion;
	private Sprite front;

	private BitmapTextureAtlas mFrontTextureAtlas;

	private BitmapTextureAtlas mBackTextureAtlas;

	private TextureRegion backTextureRegion;

	private Sprite back;

	private Sound bellSoundEffect;
	private Music backgroundMusic;

	/**
	 * Set only when onPause found the music playing, so onResume resumes only what it paused.
	 */
	private boolean isPause = false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		engineOptions.setNeedsSound(true);
		engineOptions.setNeedsMusic(true);
		// Touch handlers run on the update thread, the same thread as the flower timer, so they
		// can detach sprites and change tiles between updates.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new org.anddev.andengine.engine.Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		try {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			mBitmapTextureAtlas = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);
			mBackTextureAtlas = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);
			mGanpatiTextureAtlas = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);
			mFrontTextureAtlas = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);
			mBellTextureAtlas = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);
			mLightTextureAtlas = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);
			nightTextureAtlas = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.DEFAULT);

			// Each region sits at a fixed pixel offset in its 1024 atlas. Images sharing
			// mBitmapTextureAtlas (dhup at x 0 and 60, smoke 200, reset 350, sound button 500,
			// falling flower 700, flower at y 150) must not overlap, so a larger image needs new
			// offsets.
			backTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBackTextureAtlas, this, "bg.jpg", 0, 0);
			frontTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mFrontTextureAtlas, this, "front.png", 0,
							0);
			nightBgTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(nightTextureAtlas, this, "night_bg.jpg", 0,
							0);
			lightEffectTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(nightTextureAtlas, this,
							"light_effect.png", 500, 0);

			dhupLeftTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas, this, "dhup.png", 0,
							0);
			dhupRightTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas, this, "dhup.png", 60,
							0);
			mSmokesTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas, this, "smoke.png",
							200, 0);
			flowerTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas, this, "flower.png",
							0, 150);
			btnResetTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas, this, "btnreset.png",
							350, 0);
			// Two columns: tile 0 is shown with music on, tile 1 when muted.
			btnSoundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(mBitmapTextureAtlas, this,
							"btnsound.png", 500, 0, 2, 1);
			fallingFlowerTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas, this, "flow.png", 700,
							0);

			// 4 by 3 tiles gives 12 frames, indexes 0 to 11.
			ganpatiTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(mGanpatiTextureAtlas, this,
							"ganpati.png", 0, 0, 4, 3);
			bellTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(mBellTextureAtlas, this, "bell.png",
							0, 0, 4, 4);
			lightsTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(mLightTextureAtlas, this,
							"lights.png", 0, 0, 2, 2);

			prefManager = new SharedPreferenceManager(this);

			SoundFactory.setAssetBasePath("mfx/");
			// A sound load failure is only printed and leaves bellSoundEffect null.
			try {
				this.bellSoundEffect = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "bell.mp3");
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			MusicFactory.setAssetBasePath("mfx/");
			try {
				this.backgroundMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this,
						"ganesh_mantra.mp3");
				this.backgroundMusic.setLooping(true);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			// Any other load failure is only printed; the textures below are still loaded with
			// whatever regions were created.
			System.out.println("onLoadResources" + e.getMessage());
		}
		// Runs after every region is defined, so each atlas is uploaded with all its images.
		getEngine().getTextureManager().loadTextures(mBitmapTextureAtlas,
				mBackTextureAtlas, mGanpatiTextureAtlas, mFrontTextureAtlas,
				mBellTextureAtlas, mLightTextureAtlas, nightTextureAtlas);
	}

	@Override
	public Scene onLoadScene() {
		mEngine.registerUpdateHandler(new FPSLogger());

		mScene = new Scene();

		this.prefManager.connectDB();
		// Stored 0 means music on; play only if it is not already playing.
		if (this.prefManager.getInt("music") == 0) {
			if (!this.backgroundMusic.isPlaying())
				this.backgroundMusic.play();
		}
		this.prefManager.closeDB();

		back = new Sprite(0, 0, backTextureRegion);
		nightBg = new Sprite(0, 0, nightBgTextureRegion);

		// Day background first; onResume swaps in nightBg by the hour.
		mScene.setBackground(new SpriteBackground(back));

		lightSprite = new AnimatedSprite(CAMERA_WIDTH / 2
				- this.lightsTextureRegion.getTileWidth() / 2, 172,
				this.lightsTextureRegion);
		// Four frames of 10 seconds each, a 40 second loop.
		long[] lightFrameDurations = { 10000, 10000, 10000, 10000 };
		lightSprite.animate(lightFrameDurations, 0, 3, true);
		// The index is the position in the child list, and children draw in list order. Lights 0,
		// Ganpati 1, flower 2 and falling flowers inserted at 3 put the flowers under the bell,
		// dhup, smoke, overlay and buttons attached later.
		mScene.attachChild(lightSprite, 0);

		// Centred: x is 240 minus half a tile, and the tile's centre sits at y 500.
		ganpatiSprite = new AnimatedSprite(CAMERA_WIDTH / 2
				- this.ganpatiTextureRegion.getTileWidth() / 2, 500
				- this.ganpatiTextureRegion.getTileHeight() / 2,
				this.ganpatiTextureRegion);
		// Rest on the last of 12 frames, where the reset animation also ends.
		ganpatiSprite.setCurrentTileIndex(11);
		mScene.attachChild(ganpatiSprite, 1);

		// x = 480 * 0.09 = 43.2.
		flower = new Sprite(CAMERA_WIDTH * 0.09f, 576, this.flowerTextureRegion);
		mScene.attachChild(flower, 2);

		bellSprite = new AnimatedSprite(CAMERA_WIDTH / 2
				- this.bellTextureRegion.getTileWidth() / 2, 40,
				this.bellTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only a press rings; returning true consumes moves and releases as well.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					Home.this.bellSoundEffect.play();
					System.out.println("bell play..");
				}
				return true;
			}
		};
		// 16 frames of 100 ms, a 1.6 second loop.
		long[] bellFrameDurations = { 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
				100, 100, 100, 100, 100, 100 };
		bellSprite.animate(bellFrameDurations, 0, 15, true);
		mScene.registerTouchArea(bellSprite);
		mScene.attachChild(bellSprite);

		// Registered now, but it adds nothing while countFlowers is -1.
		createFlowersSpawnTimeHandler();

		// y is 640 plus 70% of the image height.
		dhupLeft = new Sprite(43, 640 + dhupLeftTextureRegion.getHeight()
				* 0.7f, this.dhupLeftTextureRegion);
		mScene.attachChild(dhupLeft);

		dhupRight = new Sprite(403, 640 + dhupRightTextureRegion.getHeight()
				* 0.7f, this.dhupRightTextureRegion);
		mScene.attachChild(dhupRight);

		// Emitter at (24, 640), 12 to 16 particles per second, at most 200 alive.
		smokeLeftParticleSystem = new ParticleSystem(new PointParticleEmitter(
				24, 640), 12, 16, 200, mSmokesTextureRegion);
		// Each particle lives 8 to 10 seconds.
		smokeLeftParticleSystem.addParticleModifier(new ExpireModifier(8, 10));
		// x speed -20 to 5 drifts slightly left; y speed -100 to -120 rises, since y grows
		// downward.
		mVelocityInitializer = new VelocityInitializer(-20, 5, -100, -120);
		smokeLeftParticleSystem.addParticleInitializer(mVelocityInitializer);
		// Alpha falls from 1 to 0 over 10 seconds, so a particle expiring at 8 seconds still has
		// alpha 0.2. Scale grows from 0.5 to 0.7 over 8 seconds.
		smokeLeftParticleSystem.addParticleModifier(new AlphaModifier(1, 0, 0,
				10));
		smokeLeftParticleSystem.addParticleModifier(new ScaleModifier(0.5f,
				0.7f, 0, 8));
		mScene.attachChild(smokeLeftParticleSystem);
		// Same smoke as the left, emitted 360 px further right.
		smokeRightParticleSystem = new ParticleSystem(new PointParticleEmitter(
				384, 640), 12, 16, 200, mSmokesTextureRegion);
		smokeRightParticleSystem.addParticleModifier(new ExpireModifier(8, 10));
		mVelocityInitializer = new VelocityInitializer(-20, 5, -100, -120);
		smokeRightParticleSystem.addParticleInitializer(mVelocityInitializer);
		smokeRightParticleSystem.addParticleModifier(new AlphaModifier(1, 0, 0,
				10));
		smokeRightParticleSystem.addParticleModifier(new ScaleModifier(0.5f,
				0.7f, 0, 8));
		mScene.attachChild(smokeRightParticleSystem);

		lightEffect = new Sprite(0, 0, lightEffectTextureRegion);
		mScene.attachChild(lightEffect);
		// Hidden by default; onResume shows it at night.
		lightEffect.setVisible(false);

		// The overlay is attached after everything but the buttons, so it draws over the scene and
		// the buttons stay on top.
		front = new Sprite(0, 0, frontTextureRegion);
		mScene.attachChild(front);

		btnReset = new Sprite(0, 272, this.btnResetTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent sceneTouchEvent,
					final float touchAreaLocalX, final float touchAreaLocalY) {
				// On press: replay the Ganpati animation if enabled, detach every falling flower,
				// and set the count to 0, which lets the timer drop 20 more.
				if (sceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (Home.ganpatiAnim)
						ganpatiAnimation();
					if (flowerList != null && !flowerList.isEmpty()) {
						for (int i = 0; i < flowerList.size(); i++) {
							mScene.detachChild(flowerList.get(i));
						}
					}
					flowerList = new ArrayList<Sprite>();
					countFlowers = 0;
				}
				return true;
			}
		};
		this.mScene.registerTouchArea(btnReset);
		mScene.attachChild(btnReset);

		// Read once to choose the button's starting tile.
		this.prefManager.connectDB();
		int musicState = this.prefManager.getInt("music");
		this.prefManager.closeDB();
		btnSound = new AnimatedSprite(CAMERA_WIDTH * 0.88f, 272,
				this.btnSoundTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent sceneTouchEvent,
					final float touchAreaLocalX, final float touchAreaLocalY) {
				if (sceneTouchEvent.isActionDown()) {
					System.out.println("mute");

					// Re-read on every tap, so the toggle follows the stored state and not the
					// value captured at build time.
					Home.this.prefManager.connectDB();
					int musicState = Home.this.prefManager.getInt("music");
					Home.this.prefManager.closeDB();

					if (Home.this.backgroundMusic != null) {
						// Stored 0 with music playing pauses it, shows tile 1 and stores 1.
						// Otherwise stopped music resumes, shows tile 0 and stores 0. Stored 0
						// with stopped music, or 1 with playing music, changes nothing.
						if (musicState == 0) {
							if (Home.this.backgroundMusic.isPlaying()) {
								Home.this.backgroundMusic.pause();
								btnSound.setCurrentTileIndex(1);
								Home.this.prefManager.connectDB();
								Home.this.prefManager.setInt("music", 1);
								Home.this.prefManager.closeDB();
							}
						} else {
							if (!Home.this.backgroundMusic.isPlaying()) {
								Home.this.backgroundMusic.resume();
								btnSound.setCurrentTileIndex(0);
								Home.this.prefManager.connectDB();
								Home.this.prefManager.setInt("music", 0);
								Home.this.prefManager.closeDB();
							}
						}
					}
				}
				return true;
			}
		};
		this.mScene.registerTouchArea(btnSound);
		mScene.attachChild(btnSound);
		// Start on the tile that matches the stored state.
		if (musicState == 0)
			btnSound.setCurrentTileIndex(0);
		else
			btnSound.setCurrentTileIndex(1);

		return mScene;
	}

	@Override
	public void onLoadComplete() {

	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void createFlowersSpawnTimeHandler() {
		// One flower every 0.5 s, so 20 flowers take 10 seconds.
		float spawnDelay = 0.5f;
		spriteTimerHandler = new TimerHandler(spawnDelay, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						if (countFlowers < 20 && countFlowers >= 0
								&& Home.flowers) {
							addFlowers();
						}
					}
				});
		getEngine().registerUpdateHandler(spriteTimerHandler);
	}

	private void addFlowers() {
		Random r = new Random();
		// x is in [0, 480 - flower width), so each flower starts fully inside; nextInt throws if
		// the flower is 480 px or wider.
		int x = r.nextInt((int) mCamera.getWidth()
				- this.fallingFlowerTextureRegion.getWidth());
		Sprite fallingFlower = new Sprite(x, 0, fallingFlowerTextureRegion);
		fallingFlower.setScale(0.7f);
		mScene.attachChild(fallingFlower, 3);
		flowerList.add(fallingFlower);
		countFlowers++;
		// Falls over 4 seconds from y 0 to 760 minus the flower height, and stays there until
		// reset.
		MoveYModifier mod = new MoveYModifier(4, 0, mCamera.getHeight() * 0.95f
				- fallingFlower.getHeight()) {
			// Only calls super, so landed flowers remain attached.
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
			}
		};
		fallingFlower.registerEntityModifier(mod);
	}

	private void ganpatiAnimation() {
		long[] frameDurations = { 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
				1000, 1000, 1000 };
		// 12 frames of one second each without looping: 12 seconds, ending on frame 11.
		ganpatiSprite.animate(frameDurations, 0, 11, false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// With "sound" on, the music keeps playing while the wallpaper is hidden.
		if (!Home.isSound) {
			if (this.backgroundMusic != null)
				if (this.backgroundMusic.isPlaying()) {
					this.prefManager.connectDB();
					// Pauses only when the stored state is on, but isPause is set whenever music
					// was playing.
					if (this.prefManager.getInt("music") == 0) {
						this.backgroundMusic.pause();
					}
					this.prefManager.closeDB();
					this.isPause = true;
				}
		}
	}

	@Override
	protected void onResume() {
		if (this.isPause) {
			if (this.backgroundMusic != null)
				if (!this.backgroundMusic.isPlaying()) {
					this.prefManager.connectDB();
					// Resumes only when the stored state is on; isPause is cleared either way.
					if (this.prefManager.getInt("music") == 0) {
						this.backgroundMusic.resume();
					}
					this.prefManager.closeDB();
					this.isPause = false;
				}
		}

		if(isSetting){
			// Only the last character decides, so the values must stay 0 to 3.
			if (Home.dhupPosition.endsWith("0")) {
				dhupLeft.setVisible(true);
				smokeLeftParticleSystem.setVisible(true);

				dhupRight.setVisible(true);
				smokeRightParticleSystem.setVisible(true);

			} else if (Home.dhupPosition.endsWith("1")) {
				dhupLeft.setVisible(true);
				smokeLeftParticleSystem.setVisible(true);

				dhupRight.setVisible(false);
				smokeRightParticleSystem.setVisible(false);

			} else if (Home.dhupPosition.endsWith("2")) {

				dhupLeft.setVisible(false);
				smokeLeftParticleSystem.setVisible(false);

				dhupRight.setVisible(true);
				smokeRightParticleSystem.setVisible(true);

			} else if (Home.dhupPosition.endsWith("3")) {

				dhupLeft.setVisible(false);
				smokeLeftParticleSystem.setVisible(false);

				dhupRight.setVisible(false);
				smokeRightParticleSystem.setVisible(false);
			}
			
			if (Home.bellSound) {
				bellSprite.setVisible(true);
				// The touch area is unregistered with the sprite so a hidden bell cannot be rung.
				// Unregistered first so repeated resumes keep a single registration.
				mScene.unregisterTouchArea(bellSprite);
				mScene.registerTouchArea(bellSprite);
			} else {
				bellSprite.setVisible(false);
				mScene.unregisterTouchArea(bellSprite);
			}
		}
		
		// HOUR runs 0 to 11 and AM_PM is 0 for AM, 1 for PM. Night runs from 7 PM to 6:59 AM: 8:30
		// PM gives hour 8, PM, so night; 6:15 PM gives hour 6, PM, so day.
		Calendar c = Calendar.getInstance();
		int ampm = c.get(Calendar.AM_PM);
		int hour = c.get(Calendar.HOUR);
		if (hour > 6 && ampm == 1 || hour < 7 && ampm == 0) {
			mScene.setBackground(new SpriteBackground(nightBg));
			lightEffect.setVisible(true);
		} else if (hour > 6 && ampm == 0 || (hour < 7 && ampm == 1)) {
			mScene.setBackground(new SpriteBackground(back));
			lightEffect.setVisible(false);
		} else {
			mScene.setBackground(new SpriteBackground(back));
			lightEffect.setVisible(false);
		}
		// Called after the scene changes above.
		super.onResume();
	}

	@Override
	public void onPauseGame() {

	}

	@Override
	public void onResumeGame() {

	}

	@Override
	public void onUnloadResources() {

	}

}
