/*
 * Shows the OpenFeint dashboard, recording a Flurry event whenever the screen is created and
 * calling finish once it is destroyed.
 */
package com.zenlenix.openfeint;

import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.openfeint.api.ui.Dashboard;
import com.zenlenix.gameobjects.GameConfig;

public class StartOF extends Dashboard {
	
	GameConfig gameConfig = GameConfig.getGameConfigInstance();

	@Override
	public void onDestroy() {
		super.onDestroy();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logged once per creation, so a recreated screen counts again.
		FlurryAgent.onEvent("Open Fient Hits"); 
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
