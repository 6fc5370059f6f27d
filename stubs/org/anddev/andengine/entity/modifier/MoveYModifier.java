// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;

/** Moves an entity's Y from pFromY to pToY over pDuration seconds, then calls onModifierFinished. */
public class MoveYModifier {
	private final float mDuration;
	private final float mFromY;
	private final float mToY;
	private float mSecondsElapsed;

	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		mDuration = pDuration;
		mFromY = pFromY;
		mToY = pToY;
	}

	/** Returns true once the duration is over. */
	public boolean onUpdate(float pSecondsElapsed, Entity pItem) {
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		pItem.setY(mFromY + (mToY - mFromY) * mSecondsElapsed / mDuration);
		if (mSecondsElapsed < mDuration) {
			return false;
		}
		onModifierFinished(pItem);
		return true;
	}

	protected void onModifierFinished(IEntity pItem) {
	}
}
