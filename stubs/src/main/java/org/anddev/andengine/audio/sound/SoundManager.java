// Stand-in for AndEngine's SoundManager: the engine's sound output, of which there is none here.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
