// Stand-in for AndEngine's TextureRegionFactory: makes regions sized from the real image, read
// from the assets or the resources; a missing image fails.
package org.anddev.andengine.opengl.texture.region;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	/**
	 * This only sizes the region; AndEngine also adds the image to the texture for loading, and
	 * nothing is placed in pTexture here.
	 */
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final BitmapFactory.Options options = decodeAssetBounds(pContext, pAssetPath);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, options.outWidth, options.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options options = decodeAssetBounds(pContext, pAssetPath);
		return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, options.outWidth, options.outHeight, pTileColumns, pTileRows);
	}

	public static TextureRegion createFromResource(final Texture pTexture, final Context pContext, final int pDrawableResourceID, final int pTexturePositionX, final int pTexturePositionY) {
		final BitmapFactory.Options options = boundsOptions();
		BitmapFactory.decodeResource(pContext.getResources(), pDrawableResourceID, options);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, checked(options, "resource " + pDrawableResourceID).outWidth, options.outHeight);
	}

	private static BitmapFactory.Options decodeAssetBounds(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = boundsOptions();
		try(InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch(final IOException e) {
			// AndEngine logs a failed asset read and goes on with a zero-sized image, while this
			// stub throws.
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		}
		return checked(options, pAssetPath);
	}

	private static BitmapFactory.Options boundsOptions() {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inScaled = false;
		return options;
	}

	private static BitmapFactory.Options checked(final BitmapFactory.Options pOptions, final String pSource) {
		if(pOptions.outWidth <= 0 || pOptions.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pSource);
		}
		return pOptions;
	}
}
