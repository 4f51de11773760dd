// Stand-in for AndEngine's AnimatedSprite: a sprite one tile in size that steps through a range
// of tiles, each shown for its own number of milliseconds.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private static final int LOOP_CONTINUOUS = -1;

	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex, mFrame, mLoopsLeft;
	private float mFrameMilliseconds;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.setWidth(pTiledTextureRegion.getTileWidth());
		this.setHeight(pTiledTextureRegion.getTileHeight());
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	/**
	 * Here this only stores the number; in AndEngine it sets the current tile of the sprite's
	 * tiled texture region, which picks the tile that is drawn.
	 */
	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 1, null);
	}

	/** Plays the tiles pLoopCount times (1 = once), then stops on the last and calls the listener. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount, final IAnimationListener pAnimationListener) {
		if(pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("One duration is needed for each frame.");
		}
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoopsLeft = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mFrame = 0;
		this.mFrameMilliseconds = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
		this.mAnimationRunning = true;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		this.mFrameMilliseconds += pSecondsElapsed * 1000;
		while(this.mAnimationRunning && this.mFrameMilliseconds >= this.mFrameDurations[this.mFrame]) {
			this.mFrameMilliseconds -= this.mFrameDurations[this.mFrame];
			if(this.mFrame < this.mFrameDurations.length - 1) {
				this.mFrame++;
			} else if(this.mLoopsLeft == LOOP_CONTINUOUS || --this.mLoopsLeft > 0) {
				this.mFrame = 0;
			} else {
				this.mAnimationRunning = false;
				if(this.mAnimationListener != null) {
					this.mAnimationListener.onAnimationEnd(this);
				}
				return;
			}
			this.mCurrentTileIndex = this.mFirstTileIndex + this.mFrame;
		}
	}

	public interface IAnimationListener {
		public void onAnimationEnd(final AnimatedSprite pAnimatedSprite);
	}
}
