/*
 * Collects the file and view helpers that the activity and service tests share. These write and
 * read files under Robolectric's external storage, read a TextView's text and unpack the last
 * share intent. They also run the main looper while background work finishes.
 */
package com.example.fileobserverapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** Test helper: files in Robolectric's external storage, and waiting for background work. */
public final class TestFiles {
    private TestFiles() {
    }

    /**
     * Missing parent folders are made first and an existing file is overwritten; the content is
     * written in the platform charset, the same one read uses.
     */
    public static File write(String relativePath, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    // FileProvider keeps the roots it resolved in a static cache, while each test has its own
    // storage folder: a test that shares a file starts with the cache empty.
    public static void forgetSharedRoots() {
        // Sets the private field by reflection, so this depends on FileProvider keeping that field
        // name.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // The share the activity last started: a chooser around ACTION_SEND with a readable content
    // link. Returns the text read back through that link.
    public static String sharedText(Activity activity) throws IOException {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reads through the content resolver, so the test fails unless the link resolves to the
        // shared file.
        return new String(activity.getContentResolver().openInputStream(stream).readAllBytes());
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }

    // Runs the main looper until done holds; work on other threads posts its results there.
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Ten seconds from now, after which the wait fails with an AssertionError instead of
        // hanging the test.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass sleeps 10 ms to give the background thread time, then drains the looper
            // and checks again.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
