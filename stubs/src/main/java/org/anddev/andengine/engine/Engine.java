// Stand-in for AndEngine's Engine: an update loop on the main looper, about 60 steps a second,
// that updates the current scene; touches from the game view reach the scene in camera
// coordinates. It draws nothing: there is no renderer.
package org.anddev.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
	private static final long STEP_MILLISECONDS = 1000 / 60;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Vibrator mVibrator;
	private Scene mScene;
	private boolean mRunning;
	private long mLastStepMilliseconds;

	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastStepMilliseconds) / 1000f;
			Engine.this.mLastStepMilliseconds = now;
			if(Engine.this.mScene != null) {
				Engine.this.mScene.onUpdate(secondsElapsed);
			}
			if(Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, STEP_MILLISECONDS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastStepMilliseconds = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mStep, STEP_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mStep);
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public void enableVibrator(final Context pContext) {
		this.mVibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void vibrate(final long pMilliseconds) {
		this.mVibrator.vibrate(pMilliseconds);
	}

	/** Maps a touch on the game view to camera coordinates and hands it to the scene. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		// Touches reach the scene here even while the engine is stopped, unlike AndEngine's
		// Engine, which returns false for touches unless it is running.
		if(this.mScene == null) {
			return false;
		}
		final Camera camera = this.mEngineOptions.getCamera();
		final float x = pMotionEvent.getX() * camera.getWidth() / pView.getWidth();
		final float y = pMotionEvent.getY() * camera.getHeight() / pView.getHeight();
		return this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
	}
}
