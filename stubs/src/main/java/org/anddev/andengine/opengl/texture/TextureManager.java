// Stand-in for AndEngine's TextureManager. With no renderer there is nothing to upload.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTextures(final Texture ... pTextures) {
	}
}
