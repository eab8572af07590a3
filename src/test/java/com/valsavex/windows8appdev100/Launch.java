package com.valsavex.windows8appdev100;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part: starts the app at its launcher activity, makes it visible and prints what
 * its screen shows. Run it with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The activity is resolved from the manifest's launcher entry, but the cast below still
        // requires it to be MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        // Nothing is asserted; the test fails only if launching throws.
        System.out.println("Screen: " + main.getTitle());
        System.out.println("  " + main.videoTitle.getText());
        System.out.println("  " + main.descriptionTitle.getText());
        System.out.println("  " + main.authorTitle.getText());
        System.out.println("  [" + main.playTutorialText.getText() + "] [" + main.chapterListText.getText()
                + "] [" + main.moretutorialsText.getText() + "]");
    }
}
