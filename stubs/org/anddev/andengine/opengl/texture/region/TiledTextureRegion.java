// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.opengl.texture.region;

/** The image split into pTileColumns x pTileRows equal tiles. */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(String pAssetPath, int pWidth, int pHeight,
			int pTileColumns, int pTileRows) {
		super(pAssetPath, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return getWidth() / mTileColumns;
	}

	public int getTileHeight() {
		return getHeight() / mTileRows;
	}
}
