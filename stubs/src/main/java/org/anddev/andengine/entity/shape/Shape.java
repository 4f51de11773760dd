// Stand-in for AndEngine's Shape: a rectangle with position, base position (where it was made),
// size, scale, rotation, colour, visibility and shape modifiers. It draws nothing.
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;

public abstract class Shape implements IShape {
	private final float mBaseX, mBaseY;
	private float mX, mY, mWidth, mHeight;
	private float mScale = 1, mRotation;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true;
	private final ArrayList<IShapeModifier> mShapeModifiers = new ArrayList<IShapeModifier>();

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mBaseX = this.mX = pX;
		this.mBaseY = this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getBaseX() {
		return this.mBaseX;
	}

	public float getBaseY() {
		return this.mBaseY;
	}

	/** Moves the shape back to where it was made. */
	public void setBasePosition() {
		this.setPosition(this.mBaseX, this.mBaseY);
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setWidth(final float pWidth) {
		this.mWidth = pWidth;
	}

	protected void setHeight(final float pHeight) {
		this.mHeight = pHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScale;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void addShapeModifier(final IShapeModifier pShapeModifier) {
		this.mShapeModifiers.add(pShapeModifier);
	}

	public void clearShapeModifiers() {
		this.mShapeModifiers.clear();
	}

	/** True when the two rectangles overlap; edges that only touch do not count. */
	public boolean collidesWith(final IShape pOtherShape) {
		return this.mX < pOtherShape.getX() + pOtherShape.getWidth() && pOtherShape.getX() < this.mX + this.mWidth
				&& this.mY < pOtherShape.getY() + pOtherShape.getHeight() && pOtherShape.getY() < this.mY + this.mHeight;
	}

	/** Runs the modifiers (a modifier's listener may add another), then onManagedUpdate. */
	public void onUpdate(final float pSecondsElapsed) {
		for(final IShapeModifier shapeModifier : new ArrayList<IShapeModifier>(this.mShapeModifiers)) {
			shapeModifier.onUpdate(pSecondsElapsed, this);
			if(shapeModifier.isFinished()) {
				this.mShapeModifiers.remove(shapeModifier);
			}
		}
		this.onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
	}

	public void onDraw(final GL10 pGL, final Camera pCamera) {
	}

	/** Back to the base position, with the modifiers cleared. */
	public void reset() {
		this.setBasePosition();
		this.clearShapeModifiers();
	}
}
