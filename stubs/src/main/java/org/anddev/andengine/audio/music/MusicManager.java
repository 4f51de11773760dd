// Stand-in for AndEngine's MusicManager: the engine's music output, of which there is none here.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
