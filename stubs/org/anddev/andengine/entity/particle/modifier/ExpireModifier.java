// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.entity.particle.modifier;

/** A particle lives pMinLifeTime to pMaxLifeTime seconds. */
public class ExpireModifier implements IParticleModifier {
	private final float mMinLifeTime;
	private final float mMaxLifeTime;

	public ExpireModifier(float pMinLifeTime, float pMaxLifeTime) {
		mMinLifeTime = pMinLifeTime;
		mMaxLifeTime = pMaxLifeTime;
	}
}
