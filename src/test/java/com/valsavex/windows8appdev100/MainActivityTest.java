/*
 * Robolectric tests of MainActivity under chosen screen qualifiers. They check the course titles,
 * their colours from InterfaceColour and their font, the logo drawable and its width for each
 * screen size, the intents of the three buttons, and the options menu. start runs each activity
 * through its full setup lifecycle, so every test sees the views as the visible activity left
 * them.
 */
package com.valsavex.windows8appdev100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-mdpi")
    public void showsTheCourseTitlesInItsFontAndColoursWithTheLogo() {
        MainActivity activity = start();
        assertEquals("Building Tablet Apps", activity.videoTitle.getText().toString());
        assertEquals("A Beginner's Video Course", activity.descriptionTitle.getText().toString());
        assertEquals("Presented by Sam Example", activity.authorTitle.getText().toString());
        assertEquals(InterfaceColour.GetPrimaryColour(), activity.videoTitle.getCurrentTextColor());
        assertEquals(InterfaceColour.GetSecondaryColour(), activity.descriptionTitle.getCurrentTextColor());
        assertEquals(InterfaceColour.GetPrimaryColour(), activity.playTutorialText.getCurrentTextColor());
        // The shadow typeface keeps the asset path it was created from, so this checks which font
        // file the view uses.
        assertEquals("fonts/myriadpro.otf",
                shadowOf(activity.authorTitle.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("Chapters", activity.chapterListText.getText().toString());
        assertEquals(R.drawable.askvideologo, shadowOf(activity.askVideoLogo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void scalesTheLogoForTheScreenSize() {
        // The logo is 200x100: 1280x800 fits it into 500dp, 800x480 into 300dp, other sizes leave it.
        String[][] cases = {{"w1280dp-h800dp-mdpi", "500"}, {"w800dp-h480dp-mdpi", "300"},
                {"w1000dp-h600dp-mdpi", String.valueOf(ViewGroup.LayoutParams.WRAP_CONTENT)}};
        for (String[] screen : cases) {
            // Changes the qualifiers before each start, so each activity is built for that screen.
            RuntimeEnvironment.setQualifiers(screen[0]);
            // The first argument labels a failure with the screen that was tried. At mdpi the
            // density is 1, so ScaleImage's pixel width equals the dp size: 200 * (500 / 200) =
            // 500.
            assertEquals(screen[0], Integer.parseInt(screen[1]), start().askVideoLogo.getLayoutParams().width);
        }
    }

    @Test
    public void buttonsOpenTheirScreensAndTheMenuShowsSettings() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // The shadow records each started activity, and getNextStartedActivity hands them back in
        // order, one per call.
        activity.playButton.performClick();
        Intent play = shadow.getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // The play button starts from the first video, position 0.
        assertEquals(0, play.getIntExtra("pass_pos", -1));
        activity.chapterButton.performClick();
        assertEquals(ChapterActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.moreButton.performClick();
        Intent more = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse("http://www.tutorials.example"), more.getData());
        // RoboMenu lets onCreateOptionsMenu inflate its menu without a window.
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
    }
}
