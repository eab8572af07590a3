/*
 * Builds a playback bar from the media_controller layout and drives whatever MediaPlayerControl
 * setMediaPlayer gives it. The pause button toggles between playing and paused, and a user drag on
 * the seek bar seeks. updateProgress copies the player's position, duration, buffered share and
 * playing state back to the bar, the two time labels and the button icon. show makes the view
 * visible and refreshes it once a second through updater, and hide stops that. The player must be
 * set before show is called or any control is touched, because the handlers and updateProgress
 * call it directly.
 */
package com.valsavex.mediaplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Play and pause, previous and next, a seek bar and the elapsed and remaining time of a
 * MediaPlayerControl, from layout media_controller.
 */
public class MediaController extends FrameLayout {

	private MediaPlayerControl player;
	private final ImageButton pauseButton;
	private final ImageButton previousButton;
	private final ImageButton nextButton;
	private final SeekBar progress;
	private final TextView elapsedTime;
	private final TextView remainingTime;

	// Keeps the seek bar and the times current while the controller shows.
	private final Runnable updater = new Runnable() {
		@Override
		public void run() {
			updateProgress();
			// Reposts itself on the view's message queue, so it runs about every second until hide
			// or the next show removes it.
			postDelayed(this, 1000);
		}
	};

	public MediaController(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.media_controller, this);
		pauseButton = (ImageButton) findViewById(R.id.pause);
		previousButton = (ImageButton) findViewById(R.id.previous);
		nextButton = (ImageButton) findViewById(R.id.next);
		progress = (SeekBar) findViewById(R.id.mediacontroller_progress);
		elapsedTime = (TextView) findViewById(R.id.elapsed_time);
		remainingTime = (TextView) findViewById(R.id.remaining_time);
		pauseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (player.isPlaying()) {
					player.pause();
				} else {
					player.start();
				}
				// Refreshes at once, so the icon flips without waiting for the next tick.
				updateProgress();
			}
		});
		progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
				// Only user drags seek. setProgress in updateProgress also fires this listener,
				// with fromUser false, and seeking there would feed the player's own position back
				// to it every tick.
				if (fromUser) {
					player.seekTo(position);
					updateProgress();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
			}
		});
		// Stays hidden until show; VideoView calls show once its player is prepared or the view is
		// touched.
		setVisibility(GONE);
	}

	public void setMediaPlayer(MediaPlayerControl player) {
		this.player = player;
	}

	/** The first listener serves the next button, the second the previous one. */
	public void setPrevNextListeners(View.OnClickListener next, View.OnClickListener previous) {
		nextButton.setOnClickListener(next);
		previousButton.setOnClickListener(previous);
	}

	public void show() {
		setVisibility(VISIBLE);
		// Drops any queued tick first, so repeated show calls keep a single update chain instead
		// of stacking several.
		removeCallbacks(updater);
		updater.run();
	}

	public void hide() {
		setVisibility(GONE);
		removeCallbacks(updater);
	}

	private void updateProgress() {
		int position = player.getCurrentPosition();
		int duration = player.getDuration();
		// The bar's units are milliseconds, so a position dragged on the bar goes straight to
		// seekTo.
		progress.setMax(duration);
		progress.setProgress(position);
		// Secondary progress marks the buffered part: a 10000 ms duration at 45 percent gives
		// 10000 * 45 / 100 = 4500.
		progress.setSecondaryProgress(duration * player.getBufferPercentage() / 100);
		elapsedTime.setText(time(position));
		remainingTime.setText(time(duration - position));
		pauseButton.setImageResource(player.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
	}

	private static String time(int ms) {
		// Minutes are not wrapped into hours: 3725000 ms gives 62:05.
		return String.format("%d:%02d", ms / 60000, ms / 1000 % 60);
	}
}
