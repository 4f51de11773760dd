package com.zenlenix.missjump.background;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;

public class ParallaxBackground2 extends ColorBackground{
	protected float mParallaxValue;
	private final ArrayList<ParallaxEntity2> mParallaxEntities = new ArrayList<ParallaxEntity2>();
	/**
	 * This mirrors the list size. onDraw loops on this count, so it must change only together with
	 * the list.
	 */
	private int mParallaxEntityCount;
	private boolean paused=false;
	
	public ParallaxBackground2(float pRed, float pGreen, float pBlue){
		super(pRed, pGreen, pBlue);
	}
	
	//pre: Nothing
	//post: sets the current parallax value to the given value
	public void setParallaxValue(float pParallaxValue){
		mParallaxValue = pParallaxValue;
	}
	
	//pre: Nothing
	//post: sets the paused state of the object
	public void setPaused(boolean paused){
		this.paused=paused;
	}
	
	@Override
	//pre: Nothing
	//post: Draws all parallax objects to the surface with the camera
	public void onDraw(final GL10 pGL, final Camera pCamera) {
		super.onDraw(pGL, pCamera);
		final float parallaxValue = mParallaxValue;
		final ArrayList<ParallaxEntity2> parallaxEntities = mParallaxEntities;
		final int parallaxEntityCount = mParallaxEntityCount;
		for(int i = 0; i < parallaxEntityCount; i++){
			parallaxEntities.get(i).onDraw(pGL, parallaxValue, pCamera,paused);
		}
	}
	
	//pre: Nothing
	//post: Adds a new parallaxEntity with a specific speed (factor) and shape to the background
	public void addParallaxEntity(final ParallaxEntity2 pParallaxEntity){
		this.mParallaxEntities.add(pParallaxEntity);
		this.mParallaxEntityCount++;
	}
	
	//pre: Nothing
	//post: Removes a given parallaxEntity object from the background
	public boolean removeParallaxEntity(final ParallaxEntity2 pParallaxEntity){
		// This removes one matching entry. The count drops only when something was actually
		// removed.
		final boolean removed = this.mParallaxEntities.remove(pParallaxEntity);
		if(removed){
			this.mParallaxEntityCount--;
		}
		return removed;
	}
	
	//pre: Parallax objects de/constructed
	//post: Returns the state of if the object collided with the player
	public boolean checkCollisionWithParallax(Sprite player){
		// The loop stops at the first entity whose shape overlaps the sprite.
		for(ParallaxEntity2 currPE: mParallaxEntities){
			if(currPE.detectCollision(player)){
				return true;
			}
		}
		return false;
	}
	
	//A parallax specific object
	public static class ParallaxEntity2 {
		final float mParallaxFactor;
		final Shape mShape;
		
		//pre: Nothing
		//post: Create a parallax object that holds a given shape and speed
		public ParallaxEntity2(final float pParallaxFactor, final Shape pShape) {
			mParallaxFactor = pParallaxFactor;
			mShape = pShape;
		}
		
		//pre: Nothing
		//post: Draws the specific parallax object to the surface
		public void onDraw(final GL10 pGL, final float pParallaxValue, final Camera pCamera, boolean paused) {
			// The push/pop pair keeps these translations from shifting later drawing.
			pGL.glPushMatrix();
			final float cameraWidth = pCamera.getWidth();
			final float shapeWidthScaled = this.mShape.getWidthScaled();
			// Java's % keeps the sign of the value, so a positive value gives [0, width) and the
			// loop below moves it into (-width, 0]. Negative values are already in that range.
			float baseOffset = (pParallaxValue * this.mParallaxFactor) % shapeWidthScaled;

			while(baseOffset > 0) {
				baseOffset -= shapeWidthScaled;
			}

			pGL.glTranslatef(baseOffset, 0, 0);
			// Example: a value of 250, factor 1 and width 100 give -50. With a 480-wide camera,
			// tiles start at -50, 50, ... 450, covering up to 550.
			float currentMaxX = baseOffset;

			// The do-while draws at least one tile, even when the shape is wider than the camera.
			do {
				this.mShape.onDraw(pGL, pCamera);
				pGL.glTranslatef(shapeWidthScaled, 0, 0);
				currentMaxX += shapeWidthScaled;
			} while(currentMaxX < cameraWidth);
			pGL.glPopMatrix();
		}
		
		//pre: Nothing
		//post: Returns true if the player has collided with the specific sprite on this background, false otherwise
		public boolean detectCollision(Sprite player){
			return mShape.collidesWith(player) ;
		}
	}
}
