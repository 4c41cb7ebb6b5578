/*
 * Starts the watch service from the intent the home screen sends, then feeds file events to its
 * observer by hand and checks the results on disk. An opened media file is saved to ".Video
 * Recovery" once deleted, and only listed extensions are copied into the service's cache. The
 * cache stays at a fixed count, and some deletes save nothing.
 */
package com.example.fileobserverapplication.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.FileObserver;

import com.example.fileobserverapplication.TestFiles;
import com.example.fileobserverapplication.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServicesTest {
    private final File storage = Environment.getExternalStorageDirectory();

    // The service as MainActivity starts it.
    private ForegroundServices startFromHome() {
        // Setting up the home screen starts the service; that started intent is then used to build
        // it, running onCreate and one start command.
        Robolectric.buildActivity(MainActivity.class).setup();
        return Robolectric.buildService(ForegroundServices.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1).get();
    }

    @Test
    public void startGoesForegroundOnTheAppChannel() {
        assertEquals(MainActivity.NOTIFICATION_CHANNEL_ID,
                shadowOf(startFromHome()).getLastForegroundNotification().getChannelId());
    }

    @Test
    public void openedThenDeletedFileIsSavedToVideoRecovery() throws Exception {
        File video = TestFiles.write("DCIM/clip.mp4", "video bytes");
        ForegroundServices service = startFromHome();
        // Robolectric's FileObserver delivers no OPEN events, so this one is handed in.
        service.recursiveFileObserver.onEvent(FileObserver.OPEN, video.getPath());
        assertTrue(video.delete());
        File saved = new File(storage, ".Video Recovery/clip.mp4");
        // The save happens off the main thread; "video bytes" is 11 bytes, so a length of 11 marks
        // a complete copy.
        TestFiles.waitUntil(() -> saved.length() == 11);
        assertEquals("video bytes", TestFiles.read(saved));
    }

    @Test
    public void backsUpListedExtensionsOnlyAndKeepsTheCacheBounded() throws Exception {
        ForegroundServices service = startFromHome();
        File cache = service.getCacheDir();
        // txt is in neither extension list, so opening it leaves no copy in the cache.
        service.recursiveFileObserver.onEvent(FileObserver.OPEN, TestFiles.write("notes.txt", "t").getPath());
        assertFalse(new File(cache, "notes.txt").exists());

        for (int i = 0; i < 21; i++) {
            File old = new File(cache, "old" + i + ".jpg");
            Files.write(old.toPath(), new byte[] {1});
            // Times of 1000 to 21000 ms make old0 the oldest of the 21 cached files.
            old.setLastModified(1000L * (i + 1));
        }
        service.recursiveFileObserver.onEvent(FileObserver.OPEN, TestFiles.write("p.jpg", "p").getPath());
        assertFalse(new File(cache, "old0.jpg").exists());
        assertTrue(new File(cache, "p.jpg").exists());
        // Adding p.jpg evicted old0, so the count stays 21.
        assertEquals(21, cache.listFiles().length);
    }

    @Test
    public void deleteInsideVideoRecoveryOrWithoutCopySavesNothing() throws Exception {
        ForegroundServices service = startFromHome();
        Files.write(new File(service.getCacheDir(), "kept.mp4").toPath(), new byte[] {1});
        // A delete inside the bin folder itself saves nothing, even with a cached copy of that
        // name.
        service.recursiveFileObserver.onEvent(FileObserver.DELETE, storage + "/.Video Recovery/kept.mp4");
        // A delete with no cached copy has nothing to save.
        service.recursiveFileObserver.onEvent(FileObserver.DELETE, storage + "/DCIM/nocopy.mp4");
        assertFalse(new File(storage, ".Video Recovery").exists());
    }
}
