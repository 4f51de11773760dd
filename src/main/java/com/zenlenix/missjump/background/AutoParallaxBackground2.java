/*
 * Scrolls the parallax background by itself: each update that is not paused adds speed times
 * elapsed seconds to the parallax value. The pause flag is stored here and in the parent, which
 * uses it when drawing.
 */
package com.zenlenix.missjump.background;

public class AutoParallaxBackground2 extends ParallaxBackground2{
	
	private float mParallaxChangePerSecond;
	private boolean paused;
	
		
	public AutoParallaxBackground2(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond){
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
		paused=false;
	}
	
	public void setPaused(boolean paused){
		this.paused=paused;
		super.setPaused(paused);
	}

	public void onUpdate(float pSecondsElapsed) {
		if(!paused){
			super.onUpdate(pSecondsElapsed);
			// For example, a speed of 10 over 0.5 s moves the value by 5.
			mParallaxValue += mParallaxChangePerSecond * pSecondsElapsed;
		}
	}
	
	public void setSpeed(float pParallaxChangePerSecond){
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}
	
	
	public float getSpeed(){
		return mParallaxChangePerSecond;
	}
}
