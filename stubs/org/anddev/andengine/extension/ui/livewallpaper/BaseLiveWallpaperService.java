// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.extension.ui.livewallpaper;

import org.anddev.andengine.entity.scene.Scene;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The live wallpaper as the picker binds it. onCreate loads the engine, resources and scene;
 * the wallpaper engine's visibility resumes and pauses it and its touches go to the scene.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService {
	protected org.anddev.andengine.engine.Engine mEngine;

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void onPauseGame();

	public abstract void onResumeGame();

	public abstract void onUnloadResources();

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	public void onDestroy() {
		mEngine.stop();
		onUnloadResources();
		super.onDestroy();
	}

	public org.anddev.andengine.engine.Engine getEngine() {
		return mEngine;
	}

	protected void onResume() {
		mEngine.start();
		onResumeGame();
	}

	protected void onPause() {
		mEngine.stop();
		onPauseGame();
	}

	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			private boolean mVisible;
			private int mSurfaceWidth;
			private int mSurfaceHeight;

			@Override
			public void onVisibilityChanged(boolean pVisible) {
				if (pVisible != mVisible) {
					mVisible = pVisible;
					if (pVisible) {
						BaseLiveWallpaperService.this.onResume();
					} else {
						BaseLiveWallpaperService.this.onPause();
					}
				}
			}

			@Override
			public void onSurfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth,
					int pHeight) {
				mSurfaceWidth = pWidth;
				mSurfaceHeight = pHeight;
			}

			@Override
			public void onTouchEvent(MotionEvent pMotionEvent) {
				BaseLiveWallpaperService.this.mEngine.onTouch(pMotionEvent, mSurfaceWidth, mSurfaceHeight);
			}
		};
	}
}
