package com.zenlenix.constants;

import android.content.SharedPreferences;

public class Constants {
	// The game's preferences "MISSJUMP", opened by StartGame; BrideRace keeps the high score in it.
	public static SharedPreferences mSharedPreferences;
}
