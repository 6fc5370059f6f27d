// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

/** Keeps the music that MusicFactory made. */
public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	public void add(Music pMusic) {
		mMusics.add(pMusic);
	}

	public List<Music> getMusics() {
		return mMusics;
	}
}
