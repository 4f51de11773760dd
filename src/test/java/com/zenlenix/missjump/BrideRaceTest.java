/*
 * Drives BrideRace under Robolectric with a paused main looper: each idle call advances the clock,
 * running the Engine's 16 ms update steps and any posted UI work. Touches go to the content view
 * for the engine to map into camera coordinates. Obstacles are placed straight from GameConfig's
 * pool beside the player, rather than waiting for the game to send them. Private score and text
 * fields are read through TestGame.field. Each run starts from a reset GameConfig singleton, since
 * that shared state outlives an activity.
 */
package com.zenlenix.missjump;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenlenix.constants.Constants;
import com.zenlenix.gameobjects.ConfigParams;
import com.zenlenix.gameobjects.GameConfig;
import com.zenlenix.openfeint.SubmitScore;

import java.lang.reflect.Method;
import java.time.Duration;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class BrideRaceTest {
	private static final int BLOCK = 0, BLADE = 1, MIRROR = 2;// columns of the obstacle pool

	private GameConfig game;
	private ActivityController<BrideRace> controller;
	private BrideRace race;
	private View gameView;

	/** Starts a run as the main menu does, with the preferences open, and waits for the game scene. */
	private void startRun() {
		game = TestGame.fresh(true);
		controller = Robolectric.buildActivity(BrideRace.class).setup();
		race = controller.get();
		gameView = ((ViewGroup) race.findViewById(android.R.id.content)).getChildAt(0);
		// 2100 ms is past the 1900 ms by which the first test already sees the scene's score text.
		idle(2100);
	}

	@Test
	public void runCountsTheScoreAndSendsObstacles() {
		game = TestGame.fresh(true);
		race = Robolectric.buildActivity(BrideRace.class).setup().get();
		// The "Please wait..." progress dialog is already dismissed once setup returns.
		Dialog wait = ShadowDialog.getLatestDialog();
		assertEquals("Please wait...", shadowOf((ProgressDialog) wait).getMessage());
		assertFalse(wait.isShowing());
		idle(1900);
		assertEquals("0m", scoreText());

		idle(1000);
		int score = score();
		assertTrue(score > 0);
		assertTrue(game.mRunningSound.isPlaying());
		idle(1000);
		assertTrue(score() > score);
		assertTrue(anyObstacleMoving());
	}

	@Test
	public void jumpRisesHangsWhileHeldAndFallsBack() {
		startRun();
		Shape player = ConfigParams.player;
		touch(MotionEvent.ACTION_DOWN, jumpButtonX(), buttonY());
		idle(450);
		// Held for 450 ms, the player is expected to hang 73 px above its base, on tiles 8 to 11.
		assertEquals(player.getBaseY() - 73, player.getY(), 0.01);
		assertTrue(tile() >= 8 && tile() <= 11);

		touch(MotionEvent.ACTION_UP, jumpButtonX(), buttonY());
		idle(800);
		assertEquals(player.getBaseY(), player.getY(), 0.0);
		assertFalse(race.isJumping);
		idle(50);
		assertTrue(tile() <= 6);
	}

	@Test
	public void slidePlaysSlideFramesUntilReleased() {
		startRun();
		// x = 30, near the left edge, presses slide; tiles 14 and 15 are expected at every 20 ms
		// check until release.
		touch(MotionEvent.ACTION_DOWN, 30, buttonY());
		for (int i = 0; i < 5; i++) {
			idle(20);
			assertTrue(tile() == 14 || tile() == 15);
		}
		touch(MotionEvent.ACTION_UP, 30, buttonY());
		idle(100);
		assertTrue(tile() <= 6);
		assertFalse(race.isSliding);
	}

	@Test
	public void mirrorsBreakBlocksCarryAndBladesTrip() {
		startRun();
		Obstacle mirror = send(MIRROR);
		idle(100);
		assertTrue(mirror.mirrorCollided);
		assertFalse(mirror.isVisible());
		assertTrue(game.breakedMirrorUpper.isVisible() && game.breakedMirrorLower.isVisible());
		int score = score();
		idle(200);
		assertTrue(score() > score);

		// At 25 px up, BrideRace is expected to count the player as on top, so the block carries
		// it and nothing trips.
		ConfigParams.player.setPosition(ConfigParams.player.getBaseX(), ConfigParams.player.getBaseY() - 25);
		Obstacle block = send(BLOCK);
		idle(100);
		assertSame(block, ConfigParams.playerOnObstacle);
		assertFalse(game.trip);

		// At base height the blade trips the player, and trip halts every obstacle, so the blade's
		// x must not change.
		ConfigParams.player.setBasePosition();
		Obstacle blade = send(BLADE);
		idle(100);
		assertTrue(game.trip && race.isCollide);
		float stopped = blade.getX();
		idle(200);
		assertEquals(stopped, blade.getX(), 0.0);
		assertTrue(tile() >= 16);
	}

	@Test
	public void obstaclesPastTheLeftEdgeGoBackToThePoolAndCanHitAgain() {
		startRun();
		Obstacle mirror = send(MIRROR);
		// 1000 ms moves it 150 px, past x = 0, where Obstacle stops it, clears collided and puts
		// it back at its base position.
		idle(1000);
		assertTrue(mirror.mirrorCollided);
		assertFalse(mirror.getIsMoving());
		assertEquals(mirror.getBaseX(), mirror.getX(), 0.0);

		send(MIRROR);
		idle(100);
		assertFalse(mirror.isVisible());// broken again
	}

	@Test
	public void gameOverKeepsTheHighScoreAndOffersRetrySubmitAndMainMenu() {
		startRun();
		idle(500);
		// A block at ground level is a side hit; the test expects this one hit to end the run
		// within 1.1 s.
		send(BLOCK);
		idle(100);
		// Read just after the hit and later found equal to the stored high score, so scoring has
		// stopped by then.
		int score = score();
		idle(1000);
		assertNotNull(race.gameOverScene);
		assertEquals(String.valueOf(score), Constants.mSharedPreferences.getString("SCORE", null));
		assertEquals("High Score: " + score, ((ChangeableText) TestGame.field(race, "gameOverText")).getText());
		assertEquals("Your Score: " + score, ((ChangeableText) TestGame.field(race, "gameOverScoreText")).getText());

		tap(race.popupCross);// the ad popup of the first game over
		tap(race.retryBtn);
		assertFalse(race.isCollide);
		idle(100);
		assertTrue(score() < 5);

		send(BLADE);
		idle(1100);
		assertEquals(String.valueOf(score), Constants.mSharedPreferences.getString("SCORE", null));// a lower run keeps it
		tap(race.submitBtn);
		assertEquals(SubmitScore.class.getName(), shadowOf(race).getNextStartedActivity().getComponent().getClassName());
		tap(race.mainBtn);
		assertTrue(race.isFinishing());
	}

	@Test
	public void adPopupLogsItsEventAndOpensItsStoreLink() throws Exception {
		startRun();
		send(BLADE);
		idle(1100);
		assertNotNull(race.popUpScene);
		race.random = 5;
		tap(race.ad);
		Intent store = shadowOf(race).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").get(0).msg.contains("Miss Droid Hits"));

		tap(race.retryBtn);// the popup is gone, so the game over menu takes the touch
		assertFalse(race.isCollide);

		// loadGameStrategy is private, hence the reflection. Each of the 100 calls, with popupAd
		// set again, draws an ad, which is then clicked through onMenuItemClicked directly,
		// skipping touch mapping.
		Method newRun = BrideRace.class.getDeclaredMethod("loadGameStrategy");
		newRun.setAccessible(true);
		for (int i = 0; i < 100; i++) {// whichever ad is drawn has a store link
			game.popupAd = true;
			newRun.invoke(race);
			race.onMenuItemClicked(race.popUpScene, race.ad, 0, 0);
			assertTrue(shadowOf(race).getNextStartedActivity().getDataString().startsWith("market://"));
		}
	}

	@Test
	public void menuKeyPausesAndResumesAndLeavingTheScreenPausesToo() {
		startRun();
		pressMenu();
		assertTrue(game.pauseText.isVisible());
		assertFalse(game.mRunningSound.isPlaying());
		int score = score();
		idle(500);
		assertEquals(score, score());

		pressMenu();
		assertFalse(game.pauseText.isVisible());
		assertTrue(game.mRunningSound.isPlaying());
		idle(500);
		assertTrue(score() > score);

		// Leaving and returning leaves the run paused; only the menu key restarts the score.
		controller.pause().resume();
		score = score();
		idle(500);
		assertEquals(score, score());
		pressMenu();
		idle(500);
		assertTrue(score() > score);
	}

	@Test
	public void backStopsTheMusicAndCloses() {
		startRun();
		race.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(game.mRunningSound.isPlaying());
		assertTrue(race.isFinishing());
	}

	@Test
	public void loadErrorsShowAFatalDialogAndScoreErrorsAPlainOne() {
		// Without preferences the test expects the textures dialog, whose OK finishes the
		// activity.
		TestGame.fresh(false);
		race = Robolectric.buildActivity(BrideRace.class).setup().get();
		clickOk(dialogSaying("Error loading game textures. Please try to reopen the game and try again"));
		assertTrue(race.isFinishing());

		startRun();
		// With a non-numeric high score the test expects the player score dialog, the kind whose
		// OK leaves the activity open.
		Constants.mSharedPreferences.edit().putString("SCORE", "none").commit();
		game.highScore = "none";
		send(BLADE);
		idle(100);
		clickOk(dialogSaying("Error loading player score..."));
		assertFalse(race.isFinishing());
	}

	private Obstacle send(int column) {
		Obstacle obstacle = game.obstaclePool[0][column];
		// Placed 2 px right of the player and moving at 150 px/s, it closes the gap in the first
		// 16 ms step, so idle(100) is ample.
		obstacle.setPosition(ConfigParams.player.getX() + ConfigParams.player.getWidth() + 2, obstacle.getBaseY());
		obstacle.setVisible(true);
		obstacle.setIsMoving(true);
		return obstacle;
	}

	private boolean anyObstacleMoving() {
		for (Obstacle[] row : game.obstaclePool) {
			for (Obstacle obstacle : row) {
				if (obstacle.getIsMoving()) {
					return true;
				}
			}
		}
		return false;
	}

	private AlertDialog dialogSaying(String message) {
		// Only a showing AlertDialog with exactly this text matches; if none does, an
		// AssertionError names the text.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && dialog.isShowing()
					&& message.equals(shadowOf((AlertDialog) dialog).getMessage().toString())) {
				return (AlertDialog) dialog;
			}
		}
		throw new AssertionError("no dialog " + message);
	}

	private void clickOk(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets work the click posts to the main looper run before the caller asserts.
		idle(10);
	}

	private void pressMenu() {
		race.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
	}

	private void tap(Shape item) {
		touch(MotionEvent.ACTION_DOWN, item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
		touch(MotionEvent.ACTION_UP, item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
	}

	private void touch(int action, float x, float y) {
		// Engine.onTouch scales these view pixels by camera size over view size before the scene
		// sees them.
		gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	// The buttons sit 15 px above the bottom edge; jump is 192 px (three floor tiles) in from the right.
	private float buttonY() {
		return gameView.getHeight() - 5;
	}

	private float jumpButtonX() {
		return gameView.getWidth() - 170;
	}

	private int tile() {
		return ConfigParams.player.getCurrentTileIndex();
	}

	private String scoreText() {
		return ((ChangeableText) TestGame.field(race, "scoreText")).getText();
	}

	private int score() {
		return TestGame.field(race, "totalScore");
	}

	private void idle(long millis) {
		// idleFor runs every task due within the span; 100 ms holds six 16 ms engine steps.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
