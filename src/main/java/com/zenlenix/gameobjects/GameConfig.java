package com.zenlenix.gameobjects;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

import com.zenlenix.missjump.BrideRace;
import com.zenlenix.missjump.Obstacle;

/**
 * The game's state, shared by the screens and the obstacles.
 */
public class GameConfig {
	private static GameConfig gameConfig;

	public static int blockCounter, buzzCounter, mirrorCounter;

	public BrideRace brideRace;// the running game
	public Engine gameEngine;
	public String highScore = "0";
	public boolean popupAd = true;// the ad popup shows on the first game over
	public boolean isSoundEnabled = true;
	public Music mRunningSound;
	public Sound glass;
	public int lifeCount = 3;
	public Sprite[] LivesIcons = new Sprite[lifeCount];
	public Text pauseText;
	public Obstacle[][] obstaclePool;
	public Obstacle block, buzz, mirror;// templates for the obstacle sets
	public AnimatedSprite breakedMirrorUpper, breakedMirrorLower;
	public boolean trip, isCollided, hurdleSetCreation, scoreSubmit, btnActive;
	public int hurdleSetNumber, totalScore;

	private GameConfig() {
	}

	public static GameConfig getGameConfigInstance() {
		if (gameConfig == null) {
			gameConfig = new GameConfig();
		}
		return gameConfig;
	}
}
