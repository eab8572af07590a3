/*
 * Robolectric tests of ChapterActivity and Manifest. The first test starts the activity with its
 * real resources and checks the three title views and the five-entry chapter list. It then checks
 * that tapping an entry starts VideoActivity with the tapped index and the calling screen's name.
 * The second test feeds Manifest JSON from a byte stream, once complete and once cut off, and
 * shows that a parse failure leaves the getters null instead of throwing.
 */
package com.valsavex.windows8appdev100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class ChapterActivityTest {

    @Test
    public void listsTheVideosAndPlaysTheTappedOne() {
        ChapterActivity activity = Robolectric.buildActivity(ChapterActivity.class).setup().get();
        assertEquals("Building Tablet Apps", activity.tutorialTitle.getText().toString());
        assertEquals("A Beginner's Video Course", activity.descriptionTitle.getText().toString());
        assertEquals("Presented by Sam Example", activity.authorTitle.getText().toString());
        ListView list = activity.getListView();
        assertEquals(5, list.getAdapter().getCount());
        // Entries are numbered from one while positions count from zero, so position 2 reads as
        // chapter 3.
        assertEquals("3. Your First Screen", list.getAdapter().getItem(2));
        shadowOf(list).performItemClick(2);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // pass_pos carries the zero-based position; VideoActivity plays movie_<pos + 1>, as
        // VideoActivityTest shows with start(3) playing movie_4.
        assertEquals(2, video.getIntExtra("pass_pos", -1));
        assertEquals("chapter_activity", video.getStringExtra("chapter_activity_name"));
    }

    @Test
    public void manifestReadsGoodJsonAndLeavesTitlesNullOnBadJson() {
        Manifest good = new Manifest(new ByteArrayInputStream(("{\"ProgramTitle\": \"P\", \"ApplicationTitle\": \"A\",\n"
                + "\"TrainerTitle\": \"T\", \"Videos\": [{\"Title\": \"One\"}, {\"Title\": \"Two\"}]}").getBytes()));
        assertEquals("P", good.GetProgramTitle());
        assertEquals("A", good.GetApplicationTitle());
        assertEquals("T", good.GetTrainerTitle());
        assertEquals(2, good.GetVideoCount());
        assertEquals("Two", good.GetVideoTitle(1));
        // The stream ends in the middle of an object, so parsing fails.
        Manifest bad = new Manifest(new ByteArrayInputStream("{\"ProgramTitle\": ".getBytes()));
        assertNull(bad.GetProgramTitle());
        assertNull(bad.GetTrainerTitle());
        assertNull(bad.GetVideos());
    }
}
