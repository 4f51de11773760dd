/*
 * Menu screen routing five buttons through one click handler: play starts BrideRace, leaderboard
 * starts StartOF, instructions shows or hides the help panel, more games opens a store search, and
 * sound flips isSoundEnabled on the shared GameConfig. The sound button's background is redrawn
 * from that flag in onCreate and after each flip. The flag lives in the singleton, where Obstacle
 * reads it before playing the glass sound.
 */
package com.zenlenix.missjump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zenlenix.constants.Messages;
import com.zenlenix.gameobjects.GameConfig;
import com.zenlenix.openfeint.StartOF;

/**
 * Main menu: play, leaderboard, instructions, more games and sound on or off.
 */
public class MainMenu extends Activity implements View.OnClickListener {

	GameConfig gameConfig = GameConfig.getGameConfigInstance();
	private View help, sound;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		help = findViewById(R.id.ll_help);
		sound = findViewById(R.id.btnSound);
		// Must come after the findViewById for sound, because showSoundState uses that view.
		showSoundState();
		findViewById(R.id.btnPlay).setOnClickListener(this);
		findViewById(R.id.btnLeaderBoard).setOnClickListener(this);
		findViewById(R.id.btnInstructions).setOnClickListener(this);
		findViewById(R.id.btnMoreGames).setOnClickListener(this);
		sound.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPlay:
			startActivity(new Intent(this, BrideRace.class));
			break;
		case R.id.btnLeaderBoard:
			startActivity(new Intent(this, StartOF.class));
			break;
		case R.id.btnInstructions:
			help.setVisibility(help.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			break;
		case R.id.btnMoreGames:
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Sample Studio\"")));
			} catch (Exception e) {
				// With no app for market: links, startActivity throws. This dialog closes on OK
				// and leaves the menu open.
				Messages.displayErrorDialog("Unable to connect please check you internet settings", this);
			}
			break;
		case R.id.btnSound:
			gameConfig.isSoundEnabled = !gameConfig.isSoundEnabled;
			showSoundState();
			break;
		}
	}

	private void showSoundState() {
		sound.setBackgroundResource(gameConfig.isSoundEnabled ? R.drawable.sound : R.drawable.sound_disable);
	}
}
