// AndEngine GLES1 stand-in (no registry serves it): only what Home calls. No audio output.
package org.anddev.andengine.audio.sound;

import android.util.Log;

/** play() writes to the log, tag "Sound", that the sound played. */
public class Sound {
	private final String mAssetPath;

	public Sound(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		Log.i("Sound", "played " + mAssetPath);
	}
}
