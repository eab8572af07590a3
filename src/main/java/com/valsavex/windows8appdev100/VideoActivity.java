/*
 * Plays a numbered series of videos stored in the app's expansion zip, which it reads through a
 * content provider. onCreate takes the start index from the launching intent, or from saved state,
 * and registers the screen receiver. It then calls videoPlayer, which clamps the index to the
 * manifest's video count, sets the video's address, wires the controller's next and previous
 * buttons and the completion and error listeners, and starts playback. The prev/next buttons and
 * the completion listener all move currentIndex. currentVideoPosition is saved in
 * onSaveInstanceState and sought to again in onStart.
 */
package com.valsavex.windows8appdev100;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.vending.expansion.downloader.Helpers;
import com.valsavex.mediaplayer.MediaController;
import com.valsavex.mediaplayer.VideoView;

import java.io.File;

public class VideoActivity extends Activity {

	/**
	 * Playback offset read from mVideo when state is saved, and sought to in onStart when it
	 * differs from the view's position.
	 */
	public int currentVideoPosition;
	/**
	 * Zero-based position in the manifest's video list. Before finishing, the completion listener
	 * may briefly move it one past the last video.
	 */
	public int currentIndex;
	private VideoView mVideo;
	public MediaController mc;
	public Manifest manifest;
	private final ScreenReceiver screenReceiver = new ScreenReceiver();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		
		setContentView(R.layout.video_controller);
		
		// The manifest's GetVideoCount bounds every index check in this class.
		manifest=new Manifest(getResources().openRawResource(R.raw.manifest));
		
		mVideo=(VideoView) findViewById(R.id.videoview);
		mc = new MediaController(this);
		// Requires the launching intent to carry extras, because getExtras() returns null when it
		// has none.
		currentIndex=this.getIntent().getExtras().getInt("pass_pos");
		// onStart seeks before onRestoreInstanceState runs, so the saved video and position are read here.
		if (savedInstanceState != null) {
			currentIndex=savedInstanceState.getInt("currentIndex");
			currentVideoPosition=savedInstanceState.getInt("currentPos");
		}
		IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		// Registered once per onCreate and unregistered in onDestroy, so the two calls stay
		// paired.
		registerReceiver(screenReceiver, screenFilter);
		
		videoPlayer(currentIndex);
		
		
	}

	/**
	 * Go to the specified video number 0->n-1
	 *
	 */
	public void videoPlayerSetVideoNumber(int vidNum)
	{		
		// Looks for main expansion file version 1. If it is absent, no URI is set and mVideo keeps
		// whatever source it had.
		File mPackageFile = new File(Helpers.generateSaveFileName(this, Helpers.getExpansionAPKFileName(this, true, 1)));    
		if (mPackageFile.exists()) {
			Uri CONTENT_URI =Uri.parse("content://com.valsavex.android.windows8appdev100.provider.ZipFileContentProvider");
		    // The file names start at 1 while video numbers start at 0, so vidNum 0 maps to
		    // movie_1.mp4. The authority here must match ZipFileContentProvider.getAuthority.
		    mVideo.setVideoURI(Uri.parse(CONTENT_URI+"/package/movie_" + (vidNum + 1) + ".mp4"));
		}	
	}
	public void videoPlayer(int num) {
		// Clamps without changing currentIndex. With 5 videos, num 7 becomes 4 and num -1 becomes
		// 0.
		int videoNum = Math.min(Math.max(num,0),manifest.GetVideoCount()-1);
		videoPlayerSetVideoNumber(videoNum);
		mVideo.setMediaController(mc);
		// The listeners are rebuilt on every call. Pressing next on the last video, or previous on
		// the first, finishes the activity.
		mc.setPrevNextListeners(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (currentIndex < manifest.GetVideoCount() - 1) {
					currentIndex++;
					videoPlayer(currentIndex);
				} else {
					// No next video to play
					finish();

				}
				}
			}, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (currentIndex > 0) {
						currentIndex--;
						videoPlayer(currentIndex);
					} else {
						// No previous video to play
						finish();
					}
				}
			});
		mVideo.setOnCompletionListener(myVideoViewCompletionListener);
		mVideo.setOnPreparedListener(MyVideoViewPreparedListener);
		mVideo.setOnErrorListener(myVideoViewErrorListener);
		mVideo.requestFocus();
		mVideo.start();
		
		
	}

	public void onConfigurationChanged(Configuration newConfig) {
		// orientation changes are not acted upon
		super.onConfigurationChanged(newConfig); 
		int lastOrientation = 0;
		if ( lastOrientation != newConfig.orientation ) {
			int orientation = newConfig.orientation;
		}
	}
	
	@Override
	protected void onPause() {
		if(ScreenReceiver.wasScreenOn){
			System.out.println("SCREEN TURNED OFF");
		}
		super.onPause();
		// Paired with resume() in onResume, so the view can drop its player while hidden and
		// restore it on return.
		mVideo.suspend();
	}
	
	@Override
	protected void onResume() {
		if(!ScreenReceiver.wasScreenOn){
			System.out.println("SCREEN TURNED ON");
		}
		super.onResume();
		mVideo.resume();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Seek back to the saved playback position
		int myCurrentVideoPos = mVideo.getCurrentPosition();
		if (myCurrentVideoPos != currentVideoPosition) {
			// On a fresh start both values are usually 0, so no seek happens.
			mVideo.seekTo(currentVideoPosition);
		}
	}


	@Override 
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// The position is read at save time so that a recreated activity resumes at the same
		// point.
		currentVideoPosition = mVideo.getCurrentPosition();
		savedInstanceState.putInt("currentPos", currentVideoPosition);
		savedInstanceState.putInt("currentIndex", currentIndex);
	}


	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Only the position is restored here. The index is read in onCreate.
		currentVideoPosition = savedInstanceState.getInt("currentPos"); 
	}
	
	// When the videoview finishes the video play next video
	MediaPlayer.OnCompletionListener myVideoViewCompletionListener =
			new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {

			// The index is incremented before the check. With 3 videos, finishing index 2 makes it
			// 3, which fails the bound and finishes the activity.
			currentIndex++;
			if (currentIndex != 0 && currentIndex < manifest.GetVideoCount()) {
				videoPlayer(currentIndex);
			} else {
				finish();
			}
		}


	};

	MediaPlayer.OnPreparedListener MyVideoViewPreparedListener = 
			new MediaPlayer.OnPreparedListener() {

		@Override
		public void onPrepared(MediaPlayer mp) {
			//Do nothing
		}

	};

	MediaPlayer.OnErrorListener myVideoViewErrorListener = 
			new MediaPlayer.OnErrorListener() {

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			Toast.makeText(VideoActivity.this, "Error!!!", Toast.LENGTH_LONG).show();
			// Returning true reports the error as handled, rather than leaving it to the player's
			// default handling.
			return true;
		}

	};
}
