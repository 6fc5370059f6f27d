// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.entity.particle.modifier;

/** A value from pFromValue to pToValue over a particle's life from pFromTime to pToTime seconds. */
public abstract class BaseSingleValueSpanModifier implements IParticleModifier {
	private final float mFromValue;
	private final float mToValue;
	private final float mFromTime;
	private final float mToTime;

	protected BaseSingleValueSpanModifier(float pFromValue, float pToValue,
			float pFromTime, float pToTime) {
		mFromValue = pFromValue;
		mToValue = pToValue;
		mFromTime = pFromTime;
		mToTime = pToTime;
	}
}
