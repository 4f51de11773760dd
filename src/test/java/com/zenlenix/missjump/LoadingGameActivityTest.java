/*
 * Checks LoadingGameActivity's order of work. A loading scene is shown first, and assetsToLoad
 * runs off the main thread. The scene returned by onAssetsLoaded then replaces the loading one.
 */
package com.zenlenix.missjump;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingGameActivityTest {

	/** The smallest subclass a game would write. */
	public static class Loader extends LoadingGameActivity {
		final Scene loaded = new Scene(1);
		/**
		 * Blocks assetsToLoad until the test releases it, so the loading scene can be seen while
		 * loading is unfinished.
		 */
		final CountDownLatch assetsMayFinish = new CountDownLatch(1);
		volatile Thread loadingThread;

		@Override
		protected void assetsToLoad() {
			loadingThread = Thread.currentThread();
			try {
				assetsMayFinish.await();
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}

		@Override
		protected Scene onAssetsLoaded() {
			return loaded;
		}
	}

	@Test
	public void loadingSceneShowsUntilTheLoadedSceneReplacesIt() throws InterruptedException {
		Loader loader = Robolectric.setupActivity(Loader.class);
		Scene loading = loader.engine.getScene();
		assertNotNull(loading);
		assertNotSame(loader.loaded, loading);
		loader.assetsMayFinish.countDown();
		// Loading runs on a real background thread, so the test sleeps in real time and idles the
		// main looper to run any completion posted to it. It gives up after 500 rounds of 10 ms,
		// about 5 s.
		for (int i = 0; i < 500 && loader.engine.getScene() == loading; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotSame(Looper.getMainLooper().getThread(), loader.loadingThread);
		assertSame(loader.loaded, loader.engine.getScene());
	}
}
