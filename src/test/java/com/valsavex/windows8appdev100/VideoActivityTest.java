/*
 * Robolectric tests of VideoActivity playing the movies of the expansion file one after another.
 * Before each test, five ten-second movies are written into the zip and registered with
 * ShadowMediaPlayer. A create listener collects every MediaPlayer made, so the last one in the
 * list is the current video. Time moves on by idling the main looper, which also delivers the
 * shadow players' prepared and completion events. The tests cover running on to the last movie,
 * the next and previous buttons, errors, pause and recreate, a missing file and the controller's
 * own buttons.
 */
package com.valsavex.windows8appdev100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void fiveTenSecondMoviesInTheExpansionFile() throws Exception {
        ExpansionFiles.write(app, 5);
        for (int i = 1; i <= 5; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ExpansionFiles.movie(i)),
                    new ShadowMediaPlayer.MediaInfo(10000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static ActivityController<VideoActivity> start(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("pass_pos", position);
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MediaPlayer assertPlaying(int movie) {
        // Idling for zero ms runs pending events, such as onPrepared, before the check.
        play(0);
        MediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(app, ExpansionFiles.movie(movie)), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        return player;
    }

    @Test
    public void playsFromTheChosenVideoToTheLastThenFinishes() {
        // Positions count from zero and movies from one, so start(3) plays movie_4.
        VideoActivity activity = start(3).get();
        assertPlaying(4);
        // Ten seconds reaches the end of movie_4, whose completion moves on to movie_5.
        play(10000);
        assertPlaying(5);
        play(10000);
        // Completion of the last movie finishes the activity instead of wrapping round.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextAndPreviousGoToTheNeighboursAndFinishPastEitherEnd() {
        VideoActivity first = start(0).get();
        first.mc.findViewById(R.id.next).performClick();
        assertPlaying(2);
        first.mc.findViewById(R.id.previous).performClick();
        assertPlaying(1);
        // Previous from the first movie finishes the activity, as next from the last one does
        // below.
        first.mc.findViewById(R.id.previous).performClick();
        assertTrue(first.isFinishing());
        VideoActivity last = start(4).get();
        last.mc.findViewById(R.id.next).performClick();
        assertTrue(last.isFinishing());
    }

    @Test
    public void playerErrorShowsAToast() {
        start(0);
        shadowOf(assertPlaying(1)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // The activity reports a player error with this toast text.
        assertEquals("Error!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseAndResumeGoOnWithTheSameVideoFromItsPosition() {
        ActivityController<VideoActivity> controller = start(1);
        play(3000);
        // Three seconds into movie_2, pausing and resuming must reopen the same movie; dividing by
        // 1000 tolerates a few milliseconds of drift.
        controller.pause().resume();
        assertEquals(3, assertPlaying(2).getCurrentPosition() / 1000);
    }

    @Test
    public void recreatedGoesOnWithTheSameVideoFromItsPosition() {
        ActivityController<VideoActivity> controller = start(0);
        controller.get().mc.findViewById(R.id.next).performClick();
        play(3000);
        // recreate destroys and rebuilds the activity, so the movie and its position must survive
        // the rebuild.
        controller.recreate();
        assertEquals(3, assertPlaying(2).getCurrentPosition() / 1000);
    }

    @Test
    public void withoutTheExpansionFilePlaysNothing() {
        // Removes the zip that the @Before step wrote, so no movie can be opened.
        ExpansionFiles.mainFile(app).delete();
        VideoActivity activity = start(0).get();
        play(10000);
        // No player is created at all, the activity stays open and no error toast appears.
        assertTrue(players.isEmpty());
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void controllerPausesRestartsAndSeeks() {
        VideoActivity activity = start(0).get();
        MediaPlayer player = assertPlaying(1);
        ImageButton pause = activity.mc.findViewById(R.id.pause);
        // The click goes through MediaController's listener, which toggles playback and also swaps
        // the icon.
        pause.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(pause.getDrawable()).getCreatedFromResId());
        pause.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, shadowOf(pause.getDrawable()).getCreatedFromResId());
        SeekBar bar = activity.mc.findViewById(R.id.mediacontroller_progress);
        // Calls the listener as a user drag would, with fromUser true, so MediaController seeks to
        // 4000 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 4000, true);
        play(0);
        assertEquals(4, player.getCurrentPosition() / 1000);
    }
}
