package com.valsavex.windows8appdev100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-mdpi")
    public void showsTheManifestTitlesAt1280x800() {
        MainActivity activity = start();
        System.out.println(activity.getResources().getDisplayMetrics());
        assertEquals("Building Tablet Apps", activity.videoTitle.getText().toString());
        assertEquals(InterfaceColour.GetSecondaryColour(), activity.descriptionTitle.getCurrentTextColor());
        System.out.println(activity.videoTitle.getTypeface() + " " + shadowOf(activity.videoTitle.getTypeface()));
        ImageView logo = activity.askVideoLogo;
        System.out.println(logo.getLayoutParams().width + "x" + logo.getLayoutParams().height);
    }
}
