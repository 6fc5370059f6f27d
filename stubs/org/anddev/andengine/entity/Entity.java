// AndEngine GLES1 stand-in (no registry serves it): only what Home calls. Draws nothing.
package org.anddev.andengine.entity;

/** A scene child: position and visibility, updated on each engine tick. */
public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	private boolean mVisible = true;

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void onUpdate(float pSecondsElapsed) {
	}
}
