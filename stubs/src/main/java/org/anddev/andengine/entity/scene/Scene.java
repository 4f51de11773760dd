// Stand-in for AndEngine's Scene: layers of shapes, update handlers, a background, a touch
// listener and an optional child scene. A child with modal update stops this scene's own update;
// a child with modal touch takes the touches.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	private final Layer[] mLayers;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private ColorBackground mBackground = new ColorBackground(0, 0, 0);
	private boolean mBackgroundEnabled = true;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mChildScene;
	private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;

	public Scene(final int pLayerCount) {
		this.mLayers = new Layer[pLayerCount];
		for(int i = 0; i < pLayerCount; i++) {
			this.mLayers[i] = new Layer();
		}
	}

	public Layer getLayer(final int pLayerIndex) {
		return this.mLayers[pLayerIndex];
	}

	public Layer getBottomLayer() {
		return this.mLayers[0];
	}

	public Layer getTopLayer() {
		return this.mLayers[this.mLayers.length - 1];
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setBackground(final ColorBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		this.mChildScene = pChildScene;
		this.mChildSceneModalDraw = pModalDraw;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	/** Clears the child scene and puts every shape back to its base position. */
	public void reset() {
		this.clearChildScene();
		for(final Layer layer : this.mLayers) {
			layer.reset();
		}
	}

	public void onUpdate(final float pSecondsElapsed) {
		final Scene childScene = this.mChildScene;
		if(childScene == null || !this.mChildSceneModalUpdate) {
			for(final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
			if(this.mBackgroundEnabled) {
				this.mBackground.onUpdate(pSecondsElapsed);
			}
			for(final Layer layer : this.mLayers) {
				layer.onUpdate(pSecondsElapsed);
			}
		}
		if(childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * AndEngine offers a touch to any child scene first and then to registered touch areas; this
	 * stub has no touch areas and passes the touch to a child only when that child's touch is
	 * modal, so a non-modal child gets nothing.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if(this.mChildScene != null && this.mChildSceneModalTouch) {
			return this.mChildScene.onSceneTouchEvent(pSceneTouchEvent);
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
	}
}
