// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.engine.handler;

/** Run by the engine on each tick with the seconds elapsed since the last one. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
