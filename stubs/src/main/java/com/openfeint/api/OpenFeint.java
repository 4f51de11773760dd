// Stand-in for the OpenFeint leaderboard and sign-in service: initialize keeps the settings.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
	private static OpenFeintSettings settings;
	private static OpenFeintDelegate delegate;

	public static void initialize(Context ctx, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		OpenFeint.settings = settings;
		OpenFeint.delegate = delegate;
	}
}
