// Stand-in for AndEngine's Sound: a short sound. There is no audio output.
package org.anddev.andengine.audio.sound;

public class Sound {
	Sound() {
	}

	public void play() {
	}
}
