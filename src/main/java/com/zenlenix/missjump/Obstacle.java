/*
 * Moves each pooled obstacle left at 150 px a second while it is marked moving, and acts on its
 * first overlap with the shared player sprite. Setting GameConfig.trip freezes every obstacle. A
 * mirror breaks in two with the glass sound, and a block the player stands on becomes
 * ConfigParams.playerOnObstacle. Any other hit sets trip, costs a life and, at zero lives, trips
 * the player.
 */
package com.zenlenix.missjump;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import com.zenlenix.gameobjects.ConfigParams;
import com.zenlenix.gameobjects.GameConfig;

/**
 * A block (type 1), blade (type 2) or mirror (type 3) of the pool. While moving it runs left
 * towards the player; past the left edge it goes back to its base position for reuse.
 */
public class Obstacle extends AnimatedSprite {
	private static final float SPEED = 150;// pixels per second
	private static final long BREAK_FRAME_DURATION = 80;

	GameConfig gameConfig = GameConfig.getGameConfigInstance();
	private int type;
	private boolean collided, isMoving;
	public boolean mirrorCollided;

	public Obstacle(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCollided(boolean collided) {
		this.collided = collided;
	}

	public void setIsMoving(boolean isMoving) {
		this.isMoving = isMoving;
	}

	public boolean getIsMoving() {
		return isMoving;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!isMoving || gameConfig.trip) {
			return;
		}
		// A 1/60 s update moves it 2.5 px.
		setPosition(getX() - SPEED * pSecondsElapsed, getY());
		// The obstacle is fully off screen only once its right edge passes x = 0. Clearing
		// collided here lets the next pass hit again.
		if (getX() + getWidth() < 0) {
			isMoving = false;
			collided = false;
			setBasePosition();
		} else if (!collided && collidesWith(ConfigParams.player)) {
			collided = true;
			onPlayerHit();
		}
	}

	private void onPlayerHit() {
		if (type == 3) {
			mirrorCollided = true;
			setVisible(false);
			breakMirror(gameConfig.breakedMirrorUpper, getY());
			// Puts the lower half's bottom on the mirror's bottom: y plus mirror height minus half
			// height.
			breakMirror(gameConfig.breakedMirrorLower, getY() + getHeight() - gameConfig.breakedMirrorLower.getHeight());
			if (gameConfig.isSoundEnabled) {
				gameConfig.glass.play();
			}
		} else if (type == 1 && gameConfig.brideRace.playerOnTop(this)) {
			ConfigParams.playerOnObstacle = this;
		} else {
			gameConfig.isCollided = true;
			gameConfig.trip = true;
			gameConfig.brideRace.decrementLivesCount();
			if (gameConfig.lifeCount == 0) {
				gameConfig.brideRace.tripPlayer();
			}
		}
	}

	private void breakMirror(AnimatedSprite part, float y) {
		part.setPosition(getX(), y);
		part.setVisible(true);
		part.animate(new long[] { BREAK_FRAME_DURATION, BREAK_FRAME_DURATION, BREAK_FRAME_DURATION }, 0, 2, false);
	}
}
