/*
 * Extends the platform playback-control interface with volume and fullscreen setters.
 */
package com.valsavex.mediaplayer;

public interface MediaPlayerControl extends android.widget.MediaController.MediaPlayerControl {
	void setVolume(float leftVolume, float rightVolume);
	void setFullscreen(boolean fullscreen);
}
