// Part of the AndEngine stand-in: a modifier that runs for a fixed time, sets a value from the
// share of that time passed, then calls its listener once.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

public abstract class DurationShapeModifier implements IShapeModifier {
	private final float mDuration;
	private final IShapeModifierListener mShapeModifierListener;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected DurationShapeModifier(final float pDuration, final IShapeModifierListener pShapeModifierListener) {
		this.mDuration = pDuration;
		this.mShapeModifierListener = pShapeModifierListener;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Shape pShape) {
		if(this.mFinished) {
			return;
		}
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		this.onSetValue(pShape, this.mSecondsElapsed / this.mDuration);
		if(this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			if(this.mShapeModifierListener != null) {
				this.mShapeModifierListener.onModifierFinished(this, pShape);
			}
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	protected abstract void onSetValue(final Shape pShape, final float pPercentageDone);
}
