// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
}
