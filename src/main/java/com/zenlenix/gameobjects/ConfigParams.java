package com.zenlenix.gameobjects;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

import com.zenlenix.missjump.Obstacle;

public class ConfigParams {
	public static AnimatedSprite player;
	// The block the player is standing on, if any.
	public static Obstacle playerOnObstacle;
}
