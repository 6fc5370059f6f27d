// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
