// Stand-in for AndEngine's Texture: an atlas of a fixed size that regions are placed in.
package org.anddev.andengine.opengl.texture;

public class Texture {
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}
}
