// Stand-in for AndEngine's Music: keeps its playing and looping state. There is no audio output.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;

	Music() {
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
