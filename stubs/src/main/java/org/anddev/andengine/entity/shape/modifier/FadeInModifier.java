// Stand-in for AndEngine's FadeInModifier: raises a shape's alpha from 0 to 1.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

public class FadeInModifier extends DurationShapeModifier {
	public FadeInModifier(final float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onSetValue(final Shape pShape, final float pPercentageDone) {
		pShape.setAlpha(pPercentageDone);
	}
}
