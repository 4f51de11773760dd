// Stand-in for AndEngine's IShapeModifier: changes a shape over time, then tells its listener.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;

public interface IShapeModifier {
	public void onUpdate(final float pSecondsElapsed, final Shape pShape);

	public boolean isFinished();

	public interface IShapeModifierListener {
		public void onModifierFinished(final IShapeModifier pShapeModifier, final IShape pShape);
	}
}
