/*
 * Plays a URI on a MediaPlayer that draws into this view's surface, and serves as the
 * MediaPlayerControl of a MediaController. setVideoURI and resume open a fresh player and prepare
 * it asynchronously. Until onPrepared sets prepared, start and seekTo only record what was asked
 * in startWhenPrepared and seekWhenPrepared, and onPrepared then applies it. The surface holder is
 * tracked through the SurfaceHolder callbacks and attached to whichever player exists, so a player
 * opened before the surface exists gets its display later. suspend and resume let a paused
 * activity free the player and reopen it at the saved position.
 */
package com.valsavex.mediaplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.Metadata;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Shows a video played by android.media.MediaPlayer. Start, pause and seek asked before the player
 * is prepared take effect when it is.
 */
public class VideoView extends SurfaceView implements MediaPlayerControl, SurfaceHolder.Callback,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnBufferingUpdateListener {

	private Uri uri;
	private MediaPlayer player;
	private boolean prepared;
	private boolean suspended;
	private boolean startWhenPrepared;
	private int seekWhenPrepared;
	private int bufferPercentage;
	/**
	 * Set from the player's metadata in onPrepared; missing metadata or a missing key counts as
	 * allowed.
	 */
	private boolean canPause, canSeekBackward, canSeekForward;
	private SurfaceHolder surface;
	private MediaController controller;
	private MediaPlayer.OnPreparedListener onPreparedListener;
	private MediaPlayer.OnCompletionListener onCompletionListener;
	private MediaPlayer.OnErrorListener onErrorListener;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registers for surfaceCreated and surfaceDestroyed, so the player's display follows the
		// surface's life.
		getHolder().addCallback(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public void setVideoURI(Uri uri) {
		this.uri = uri;
		// A new video starts at its beginning. resume reopens through openVideo instead, which
		// keeps the saved position.
		seekWhenPrepared = 0;
		openVideo();
	}

	private void openVideo() {
		// Releases any previous player first, which also clears prepared. Calls made while the new
		// player prepares are therefore queued, not sent to an unprepared player.
		release();
		player = new MediaPlayer();
		player.setOnPreparedListener(this);
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		player.setOnBufferingUpdateListener(this);
		try {
			player.setDataSource(getContext(), uri);
			// When no surface exists yet, surfaceCreated attaches it later.
			if (surface != null) {
				player.setDisplay(surface);
			}
			player.prepareAsync();
		} catch (IOException e) {
			// A data source that cannot be opened takes the same path as a player error:
			// startWhenPrepared is cleared and the error listener is told.
			onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	private void release() {
		if (player != null) {
			player.release();
			player = null;
		}
		prepared = false;
		bufferPercentage = 0;
	}

	public void setMediaController(MediaController controller) {
		this.controller = controller;
		controller.setMediaPlayer(this);
		// Adds the controller to this view's parent only when it has no parent yet. The parent
		// must therefore exist when this is called, and the bottom gravity applies when that
		// parent is a FrameLayout.
		if (controller.getParent() == null) {
			((ViewGroup) getParent()).addView(controller, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		onErrorListener = listener;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		// A null result leaves all three abilities true.
		Metadata data = MediaPlayerInternals.getMetadata(mp, false, false);
		canPause = data == null || !data.has(Metadata.PAUSE_AVAILABLE) || data.getBoolean(Metadata.PAUSE_AVAILABLE);
		canSeekBackward = data == null || !data.has(Metadata.SEEK_BACKWARD_AVAILABLE)
				|| data.getBoolean(Metadata.SEEK_BACKWARD_AVAILABLE);
		canSeekForward = data == null || !data.has(Metadata.SEEK_FORWARD_AVAILABLE)
				|| data.getBoolean(Metadata.SEEK_FORWARD_AVAILABLE);
		// Seeks before the listener runs and before start, so playback begins at the saved
		// position; zero means no seek is pending.
		if (seekWhenPrepared != 0) {
			mp.seekTo(seekWhenPrepared);
		}
		if (onPreparedListener != null) {
			onPreparedListener.onPrepared(mp);
		}
		// The flag is read after the outside listener runs, so a pause or start called there
		// decides whether playback begins.
		if (startWhenPrepared) {
			mp.start();
		}
		if (controller != null) {
			controller.show();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Clearing the flag stops a later re-preparation from starting playback by itself.
		startWhenPrepared = false;
		if (onCompletionListener != null) {
			onCompletionListener.onCompletion(mp);
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		startWhenPrepared = false;
		// With no listener this answers true, so MediaPlayer does not go on to call onCompletion.
		return onErrorListener == null || onErrorListener.onError(mp, what, extra);
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		bufferPercentage = percent;
	}

	/** Frees the player while the activity is paused, keeping the position for resume(). */
	public void suspend() {
		if (player == null) {
			return;
		}
		suspended = true;
		// Saved before any release, so getCurrentPosition, which returns seekWhenPrepared while
		// unprepared, and the reopened player both keep it.
		seekWhenPrepared = getCurrentPosition();
		// When the player cannot be suspended in place it is released; resume then reopens the
		// URI, and onPrepared seeks to the saved position.
		if (!MediaPlayerInternals.suspend(player)) {
			release();
		}
	}

	public void resume() {
		if (!suspended) {
			return;
		}
		suspended = false;
		// A null player means suspend released it. openVideo keeps seekWhenPrepared, unlike
		// setVideoURI, which resets it.
		if (player == null || !MediaPlayerInternals.resume(player)) {
			openVideo();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (controller != null && event.getAction() == MotionEvent.ACTION_DOWN) {
			controller.show();
		}
		// Consumes every touch, so the view keeps receiving the rest of the gesture; only
		// ACTION_DOWN shows the controller.
		return true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surface = holder;
		if (player != null) {
			player.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surface = null;
		if (player != null) {
			// Detaches the player's display before the surface goes away.
			player.setDisplay(null);
		}
	}

	@Override
	public void start() {
		if (prepared) {
			player.start();
		}
		// Set even when already prepared, so a player reopened by resume starts by itself.
		startWhenPrepared = true;
	}

	@Override
	public void pause() {
		if (isPlaying()) {
			player.pause();
		}
		startWhenPrepared = false;
	}

	@Override
	public void seekTo(int msec) {
		if (prepared) {
			player.seekTo(msec);
		} else {
			// Kept until onPrepared; a later call replaces an earlier one.
			seekWhenPrepared = msec;
		}
	}

	@Override
	public int getDuration() {
		// While unprepared this gives MediaController a seek bar maximum of zero.
		return prepared ? player.getDuration() : 0;
	}

	@Override
	public int getCurrentPosition() {
		return prepared ? player.getCurrentPosition() : seekWhenPrepared;
	}

	@Override
	public boolean isPlaying() {
		return prepared && player.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		return bufferPercentage;
	}

	@Override
	public boolean canPause() {
		return prepared && canPause;
	}

	@Override
	public boolean canSeekBackward() {
		return prepared && canSeekBackward;
	}

	@Override
	public boolean canSeekForward() {
		return prepared && canSeekForward;
	}

	@Override
	public int getAudioSessionId() {
		return player != null ? player.getAudioSessionId() : 0;
	}

	@Override
	public void setVolume(float leftVolume, float rightVolume) {
		if (player != null) {
			player.setVolume(leftVolume, rightVolume);
		}
	}

	@Override
	public void setFullscreen(boolean fullscreen) {
		// The context must be an Activity; the cast fails otherwise.
		if (fullscreen) {
			((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
