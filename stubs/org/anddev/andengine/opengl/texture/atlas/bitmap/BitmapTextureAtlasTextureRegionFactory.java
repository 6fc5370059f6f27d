// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import android.content.Context;
import android.graphics.BitmapFactory;

/** Regions sized from the image asset (base path + name); a missing one throws IOException. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pTexturePositionX,
			int pTexturePositionY) throws IOException {
		// Only the image size is read here, and the atlas and texture position are ignored, unlike
		// AndEngine, which places the image in the atlas at that position.
		BitmapFactory.Options bounds = readBounds(pContext, pAssetPath);
		return new TextureRegion(pAssetPath, bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pTexturePositionX,
			int pTexturePositionY, int pTileColumns, int pTileRows) throws IOException {
		BitmapFactory.Options bounds = readBounds(pContext, pAssetPath);
		return new TiledTextureRegion(pAssetPath, bounds.outWidth, bounds.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options readBounds(Context pContext, String pAssetPath)
			throws IOException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		}
		return bounds;
	}
}
