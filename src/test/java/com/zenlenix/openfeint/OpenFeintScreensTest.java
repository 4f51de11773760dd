/*
 * Checks the two leaderboard screens. SubmitScore compares the run's score with the high score
 * kept in GameConfig, and StartOF opens the dashboard and logs an analytics event.
 */
package com.zenlenix.openfeint;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zenlenix.gameobjects.GameConfig;
import com.zenlenix.missjump.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenFeintScreensTest {

	@Test
	public void aRunThatMatchesTheHighScoreIsSubmittedALowerOneIsNot() {
		GameConfig game = TestGame.fresh(true);
		// A run equal to the high score is submitted: a success toast appears, scoreSubmit is
		// cleared and the result is RESULT_OK.
		game.highScore = "40";
		game.totalScore = 40;
		game.scoreSubmit = true;
		SubmitScore submit = Robolectric.setupActivity(SubmitScore.class);
		assertEquals("Score submitted successfully.", ShadowToast.getTextOfLatestToast());
		assertFalse(game.scoreSubmit);
		assertTrue(submit.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());

		// Against a higher earlier score nothing is cleared: the toast names both scores and the
		// result is RESULT_CANCELED.
		game.highScore = "50";
		game.scoreSubmit = true;
		submit = Robolectric.setupActivity(SubmitScore.class);
		assertEquals("Your Previous Score 50 is higher than current score 40", ShadowToast.getTextOfLatestToast());
		assertTrue(game.scoreSubmit);
		assertTrue(submit.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(submit).getResultCode());
	}

	@Test
	public void leaderboardOpensTheDashboardAndLogsItsEvent() {
		StartOF leaderboard = Robolectric.setupActivity(StartOF.class);
		assertTrue(leaderboard instanceof com.openfeint.api.ui.Dashboard);
		// FlurryAgent logs each event under its own tag as "event: " plus the id.
		assertEquals("event: Open Fient Hits", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
	}
}
