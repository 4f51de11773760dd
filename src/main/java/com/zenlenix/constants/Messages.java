package com.zenlenix.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Error dialogs with the message and an OK button, shown on the UI thread. OK on the fatal and
 * start-game dialogs also finishes the activity.
 */
public class Messages {

	public static void displayErrorDialog(String message, Activity activity) {
		showDialog(message, activity, false);
	}

	public static void displayFatalErrorDialog(String message, Activity activity) {
		showDialog(message, activity, true);
	}

	public static void displayErrorStartGame(String message, Activity activity) {
		showDialog(message, activity, true);
	}

	private static void showDialog(final String message, final Activity activity, final boolean finish) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage(message)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								if (finish) {
									activity.finish();
								}
							}
						}).show();
			}
		});
	}
}
