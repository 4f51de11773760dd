// Stand-in for the Flurry analytics agent: an event is written to the log.
package com.flurry.android;

import android.util.Log;

public class FlurryAgent {
	public static void onEvent(final String eventId) {
		Log.i("FlurryAgent", "event: " + eventId);
	}
}
