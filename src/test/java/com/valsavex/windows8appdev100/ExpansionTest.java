/*
 * Robolectric tests of the expansion file path. They cover the content provider serving one zip
 * entry through the ContentResolver, VideoAlarmReceiver starting VideoAppDownloaderService only
 * while the main file is missing, and the downloader service stopping itself without creating that
 * file.
 */
package com.valsavex.windows8appdev100;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ExpansionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void providerServesTheBytesOfAnEntry() throws Exception {
        ExpansionFiles.write(app, 3);
        try (InputStream in = app.getContentResolver().openInputStream(ExpansionFiles.movie(2))) {
            // Each entry's content is its own name, as ExpansionFiles writes it, so matching bytes
            // show that the right offset and length were served.
            assertArrayEquals("package/movie_2.mp4".getBytes(), in.readAllBytes());
        }
        // An entry that is not in the zip surfaces as FileNotFoundException from the resolver.
        assertThrows(FileNotFoundException.class, () -> app.getContentResolver().openInputStream(ExpansionFiles.movie(9)));
    }

    @Test
    public void alarmStartsTheDownloadOnlyWithoutTheExpansionFile() throws Exception {
        new VideoAlarmReceiver().onReceive(app, new Intent(app, VideoAlarmReceiver.class));
        // No expansion file exists yet in this test, so the receiver must start the download
        // service.
        assertEquals(VideoAppDownloaderService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        ExpansionFiles.write(app, 1);
        new VideoAlarmReceiver().onReceive(app, new Intent(app, VideoAlarmReceiver.class));
        // getNextStartedService consumed the earlier start, so null here means the second alarm
        // started nothing.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void downloaderIsRefusedItsLicenceAndStops() {
        VideoAppDownloaderService service = Robolectric.buildService(VideoAppDownloaderService.class)
                .create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The service stops without writing the main file.
        assertFalse(ExpansionFiles.mainFile(app).exists());
    }
}
