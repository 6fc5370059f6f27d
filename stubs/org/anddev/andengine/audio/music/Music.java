// AndEngine GLES1 stand-in (no registry serves it): only what Home calls. No audio output.
package org.anddev.andengine.audio.music;

/** Keeps the playing state that play, pause and resume set. */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
