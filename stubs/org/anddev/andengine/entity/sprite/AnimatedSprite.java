// AndEngine GLES1 stand-in (no registry serves it): only what Home calls. Draws nothing.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite of one tile of its region; animate moves the tile on with time. */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mFrame;
	private float mFrameSecondsElapsed;
	private boolean mLoop;
	private boolean mAnimationRunning;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		mWidth = pTiledTextureRegion.getTileWidth();
		mHeight = pTiledTextureRegion.getTileHeight();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	/**
	 * Shows tiles pFirstTileIndex to pLastTileIndex, each for its duration in ms; without pLoop it
	 * stops on the last one.
	 */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex,
			boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mFrame = 0;
		mFrameSecondsElapsed = 0;
		mAnimationRunning = true;
		mCurrentTileIndex = pFirstTileIndex;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameSecondsElapsed += pSecondsElapsed;
		while (mAnimationRunning && mFrameSecondsElapsed * 1000 >= mFrameDurations[mFrame]) {
			mFrameSecondsElapsed -= mFrameDurations[mFrame] / 1000f;
			if (mFrame + 1 < mFrameDurations.length) {
				mFrame++;
			} else if (mLoop) {
				mFrame = 0;
			} else {
				mAnimationRunning = false;
			}
		}
		mCurrentTileIndex = mFirstTileIndex + mFrame;
	}
}
