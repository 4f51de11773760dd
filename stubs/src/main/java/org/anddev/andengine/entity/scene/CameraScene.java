// Stand-in for AndEngine's CameraScene: a scene laid out on the camera, used as a child scene.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	private final Camera mCamera;

	public CameraScene(final int pLayerCount, final Camera pCamera) {
		super(pLayerCount);
		this.mCamera = pCamera;
	}
}
