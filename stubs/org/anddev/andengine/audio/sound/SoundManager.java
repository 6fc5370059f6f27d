// AndEngine GLES1 stand-in (no registry serves it): only what Home calls.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
