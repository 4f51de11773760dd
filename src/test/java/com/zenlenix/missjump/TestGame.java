/*
 * Helpers shared by the game tests. One resets the GameConfig singleton and the static preferences
 * handle; the other reads a private field by name.
 */
package com.zenlenix.missjump;

import android.content.Context;

import com.zenlenix.constants.Constants;
import com.zenlenix.gameobjects.GameConfig;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Shared test setup: a fresh game state, and the preferences opened as StartGame opens them. */
public class TestGame {

	public static GameConfig fresh(boolean withPreferences) {
		try {
			Field instance = GameConfig.class.getDeclaredField("gameConfig");
			instance.setAccessible(true);
			// Clears the private static instance, so the next getGameConfigInstance builds a new
			// object with default fields.
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// null leaves the game as if StartGame had never opened its preferences.
		Constants.mSharedPreferences = withPreferences ? RuntimeEnvironment.getApplication()
				.getSharedPreferences("MISSJUMP", Context.MODE_PRIVATE) : null;
		return GameConfig.getGameConfigInstance();
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField finds only fields declared on the runtime class itself, not
			// inherited ones.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
