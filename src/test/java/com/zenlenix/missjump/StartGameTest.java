/*
 * Runs the launcher activity StartGame on a paused main looper. Its progress bar reaches 250
 * within five seconds, then it opens MainMenu and finishes. The back key ends it without ever
 * opening the menu.
 */
package com.zenlenix.missjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartGameTest {

	@Test
	public void splashFillsItsBarThenOpensTheMainMenu() {
		// The package's launch intent must resolve to StartGame.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenlenix.missjump");
		assertEquals(StartGame.class.getName(), launch.getComponent().getClassName());
		StartGame splash = Robolectric.buildActivity(StartGame.class, launch).setup().get();
		ProgressBar bar = splash.findViewById(R.id.LoadingBar);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(bar.getProgress() > 0);
		// Other keys are consumed and leave the splash open.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// 5 s in, the bar reads 250 and the menu has been started.
		assertEquals(250, bar.getProgress());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());// the bar's timer ended with it
		MainMenu menu = Robolectric.buildActivity(MainMenu.class, next).setup().get();
		assertTrue(menu.findViewById(R.id.btnPlay).isShown());
	}

	@Test
	public void backClosesTheSplash() {
		StartGame splash = Robolectric.setupActivity(StartGame.class);
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(splash.isFinishing());
		// Six seconds outlasts the full fill, yet no activity is started, so back also cancels the
		// pending move to the menu.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
