/*
 * Clicks every menu button and checks the activity it starts or the view it changes. The sound
 * button's state is read from the colour of its background shape and from the shared flag.
 */
package com.zenlenix.missjump;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.zenlenix.gameobjects.GameConfig;
import com.zenlenix.openfeint.StartOF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void buttonsOpenTheGameTheLeaderboardTheStoreAndToggleHelpAndSound() {
		// A fresh singleton starts with sound enabled, whatever earlier tests left.
		GameConfig game = TestGame.fresh(true);
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);

		menu.findViewById(R.id.btnPlay).performClick();
		assertEquals(BrideRace.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.btnLeaderBoard).performClick();
		assertEquals(StartOF.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.btnMoreGames).performClick();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());

		View help = menu.findViewById(R.id.ll_help);
		// The help panel starts hidden, so two clicks show it and then hide it again.
		assertEquals(View.GONE, help.getVisibility());
		menu.findViewById(R.id.btnInstructions).performClick();
		assertEquals(View.VISIBLE, help.getVisibility());
		menu.findViewById(R.id.btnInstructions).performClick();
		assertEquals(View.GONE, help.getVisibility());

		View sound = menu.findViewById(R.id.btnSound);
		// The sound drawables are shapes, so their fill colour tells which of the two backgrounds
		// is set.
		int on = ((GradientDrawable) menu.getDrawable(R.drawable.sound)).getColor().getDefaultColor();
		assertEquals(on, soundColour(sound));
		sound.performClick();
		assertFalse(game.isSoundEnabled);
		// With sound off the background is the disabled drawable, whose colour must differ from
		// the enabled one.
		assertNotEquals(on, soundColour(sound));
		sound.performClick();
		assertTrue(game.isSoundEnabled);
		assertEquals(on, soundColour(sound));
	}

	private int soundColour(View sound) {
		return ((GradientDrawable) sound.getBackground()).getColor().getDefaultColor();
	}
}
