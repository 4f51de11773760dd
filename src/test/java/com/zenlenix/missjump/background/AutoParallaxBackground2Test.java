/*
 * Checks that the background's scroll value grows by speed times elapsed seconds and stands still
 * while paused.
 */
package com.zenlenix.missjump.background;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AutoParallaxBackground2Test {

	@Test
	public void scrollsBySpeedTimesSecondsExceptWhilePaused() {
		AutoParallaxBackground2 background = new AutoParallaxBackground2(0, 0, 0, 5);
		background.onUpdate(0.5f);
		// Speed 5 × 0.5 s gives 2.5; paused adds 0; then 10 × 1 s adds 10, giving 12.5.
		assertEquals(2.5f, background.mParallaxValue, 0.0001f);
		background.setPaused(true);
		background.onUpdate(1f);
		assertEquals(2.5f, background.mParallaxValue, 0.0001f);
		background.setPaused(false);
		background.setSpeed(10);
		background.onUpdate(1f);
		assertEquals(12.5f, background.mParallaxValue, 0.0001f);
	}
}
