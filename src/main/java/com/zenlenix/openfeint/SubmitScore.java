/*
 * Submits the player's current total to an OpenFeint leaderboard as soon as the screen is created.
 * It reads the total, the stored high score and a pending-submission flag from the shared game
 * config. When the flag is set and the total is at least the high score, the asynchronous submit
 * callbacks set the result and finish. Otherwise a toast explains why and setResultAndFinish
 * closes the screen. The progress-dialog helpers set the config's btnActive flag.
 */
package com.zenlenix.openfeint;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.zenlenix.gameobjects.GameConfig;

public class SubmitScore extends Activity {
	private ProgressDialog waitDialog;
	private final Handler waitDialogHandler = new Handler();
	int score;
	boolean isSubmitted;
	boolean ok;
	String response;
	EditText namefield;
	Button btnSubmit;
	Button bquit;
	AlertDialog.Builder msg;
	String url;
	String name;
	String playerName;
	String Device_ID;
	String myurl;
	SharedPreferences settings;
	public static final String PREFS_NAME = "MyPrefsFilePaid";
	ProgressDialog waitforsaving;
	Dialog di;
	TelephonyManager telephonyMgr;
	TextView nf;

	final Handler mHandler = new Handler();
	

	@Override
	public void onResume() {

		super.onResume();
	}

	/**
	 * Posts the dismissal to the UI thread so it can be called from background callbacks. It does
	 * nothing if showDialog has not run, because waitDialog is still null.
	 */
	private void endDialog() {

		try {
			runOnUiThread(new Runnable() {
				public void run() {
					if (SubmitScore.this.waitDialog != null) {
						Log.i("Test", "inside enddialog.");
						gameConfig.btnActive = true;
						SubmitScore.this.waitDialog.dismiss();
					}
				}
			});
		} catch (Exception e) {
			Toast.makeText(SubmitScore.this,
					"Loading Please Wait... ", Toast.LENGTH_LONG);
		}
	}

	/**
	 * Each call builds a fresh dialog and replaces the reference that endDialog later dismisses.
	 */
	synchronized private void showDialog() {
		gameConfig.btnActive = true;
		waitDialog = new ProgressDialog(SubmitScore.this);
		waitDialog.setMessage("Please wait...");
		waitDialog.setIndeterminate(true);
		if (waitDialog.isShowing() == false) {
			waitDialog.show();
		}
	}

	/**
	 * Field initializers run at construction, before onCreate, so the shared config is ready when
	 * onCreate reads it.
	 */
	GameConfig gameConfig = GameConfig.getGameConfigInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// OpenFeint has to be initialized before Score.submitTo below is called.
		OpenFeintSettings settings = new OpenFeintSettings("Miss Jump", "YOUR_PRODUCT_KEY",
				"YOUR_PRODUCT_SECRET", "YOUR_CLIENT_APP_ID");
		OpenFeint.initialize(this, settings, new OpenFeintDelegate() {
		});

		// highScore is held as a String; a non-numeric value makes parseInt throw inside onCreate.
		score = Integer.parseInt(gameConfig.highScore);
		if (gameConfig.scoreSubmit) {
			// Ties are submitted: a total of 500 against a high score of 500 is posted, while 499
			// only shows the toast.
			if (gameConfig.totalScore >= score) {
				Score s = new Score(gameConfig.totalScore, null);
				Leaderboard l = new Leaderboard("590674");
				s.submitTo(l, new Score.SubmitToCB() {
					public void onSuccess(boolean newHighScore) {
						setResult(Activity.RESULT_OK);
						Toast.makeText(SubmitScore.this,
								"Score submitted successfully.",
								Toast.LENGTH_SHORT).show();
						// Clearing the flag stops a later launch from resubmitting until the game
						// sets it again.
						gameConfig.scoreSubmit = false;
						finish();
					}

					public void onFailure(String exceptionMessage) {
						Toast.makeText(
								SubmitScore.this,
								"Error (" + exceptionMessage + ") posting score.",
								Toast.LENGTH_SHORT).show();
						setResult(Activity.RESULT_CANCELED);
						finish();
					}
				});
				// Without this return, setResultAndFinish would close the screen as cancelled
				// before the asynchronous callback replies.
				return;// the callbacks set the result and finish

			} else {
				Toast.makeText(SubmitScore.this,
						"Your Previous Score " + gameConfig.highScore
								+ " is higher than current score " + gameConfig.totalScore,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// The same message is shown whenever no submission is pending, whatever the two scores
			// are.
			Toast.makeText(SubmitScore.this,
					"Your Previous Score " + gameConfig.highScore
							+ " is higher than current score " + gameConfig.totalScore,
					Toast.LENGTH_SHORT).show();
		}
		// Runs when no score is submitted.
		setResultAndFinish();
	}

	/**
	 * isSubmitted is never assigned in this class, so it keeps its default of false and this path
	 * always reports RESULT_CANCELED.
	 */
	private void setResultAndFinish() {
	  Intent mIntent = new Intent();
	  if(isSubmitted){
	    setResult(RESULT_OK, mIntent);
	  }else{
		  setResult(RESULT_CANCELED, mIntent);  
	  }
	  finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Home finishes the screen without setting a result. Back reports RESULT_OK even when
		// nothing was submitted. Both keys are still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
