// Stand-in for AndEngine's IShape: what a layer, a menu and an overlap test need of a shape.
package org.anddev.andengine.entity.shape;

public interface IShape {
	public float getX();

	public float getY();

	public float getWidth();

	public float getHeight();

	public boolean isVisible();

	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
