// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.engine.options;

/** The engine runs touches and updates on the main looper either way. */
public class TouchOptions {
	public TouchOptions setRunOnUpdateThread(boolean pRunOnUpdateThread) {
		return this;
	}
}
