/*
 * Drives the media scan screen on Robolectric. Each test writes files into external storage, opens
 * the activity with a fileType extra, and runs the main looper until the spinner hides, which
 * marks the end of the background scan. The tests check counts and rows per type, what happens
 * when the screen is destroyed mid-scan, and the row dialog's restore, share and delete buttons.
 */
package com.example.fileobserverapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.example.fileobserverapplication.TestFiles.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fileobserverapplication.activities.DisplayMediaActivity;
import com.example.fileobserverapplication.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DisplayMediaActivityTest {
    @Before
    public void files() throws Exception {
        // Two images at different depths, one video and one file of an unlisted type, so the
        // counts show that the scan enters subfolders and skips notes.txt.
        TestFiles.write("DCIM/a.jpg", "photo bytes");
        TestFiles.write("DCIM/Sub/b.png", "png");
        TestFiles.write("Movies/c.mp4", "video");
        TestFiles.write("notes.txt", "text");
    }

    private static ActivityController<DisplayMediaActivity> open(String fileType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayMediaActivity.class);
        // Leaving the extra out tests how the screen handles a missing type.
        if (fileType != null) intent.putExtra("fileType", fileType);
        return Robolectric.buildActivity(DisplayMediaActivity.class, intent);
    }

    private DisplayMediaActivity scan(String fileType) throws InterruptedException {
        DisplayMediaActivity activity = open(fileType).setup().get();
        // The scan runs off the main thread, so setup returns before it ends; waiting on the
        // spinner avoids a fixed sleep.
        TestFiles.waitUntil(() -> activity.findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void scanCountsAndListsTheChosenType() throws Exception {
        DisplayMediaActivity images = scan("Images");
        assertEquals("2 Images", text(images.findViewById(R.id.tv_total_items)));
        assertEquals(2, ((RecyclerView) images.findViewById(R.id.rv_recovery)).getAdapter().getItemCount());
        DisplayMediaActivity videos = scan("Videos");
        assertEquals("1 Videos", text(videos.findViewById(R.id.tv_total_items)));
        assertEquals("c.mp4", videos.getRecoverFileList().get(0).getName());
        // With no type given, the scan matches nothing.
        assertEquals(0, scan(null).getRecoverFileList().size());
    }

    @Test
    public void leavingTheScreenStopsItsScan() throws Exception {
        // Destroyed straight after create, before the scan can post its result.
        ActivityController<DisplayMediaActivity> screen = open("Images").create().destroy();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The spinner staying visible shows that no result reached the destroyed screen.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.progress_circular).getVisibility());
    }

    @Test
    public void rowDialogRestoresSharesAndDeletes() throws Exception {
        // This test shares a file, so FileProvider's cached roots are cleared first.
        TestFiles.forgetSharedRoots();
        File video = TestFiles.write("Movies/d.mp4", "more video bytes");
        DisplayMediaActivity activity = scan("Videos");
        RecyclerView list = activity.findViewById(R.id.rv_recovery);
        // Scan order isn't fixed, so the row of d.mp4 is looked up: it sits at 0 or 1 beside
        // c.mp4.
        int row = activity.getRecoverFileList().get(0).getName().equals("d.mp4") ? 0 : 1;
        list.getChildAt(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("d.mp4", text(dialog.findViewById(R.id.tv_name)));
        // "more video bytes" is 16 bytes, under 1024, so the size is shown in bytes.
        assertEquals("16 B", text(dialog.findViewById(R.id.tv_length)));
        assertEquals(video.getPath(), text(dialog.findViewById(R.id.tv_path)));
        assertEquals(Utils.INSTANCE.parseDateToddMMyyyy(video.lastModified()), text(dialog.findViewById(R.id.tv_date)));

        dialog.findViewById(R.id.layout_restore).performClick();
        // Restore copies the file into the visible "Video Recovery" folder under the storage root.
        File restored = new File(Environment.getExternalStorageDirectory(), "Video Recovery/d.mp4");
        assertEquals("more video bytes", TestFiles.read(restored));

        list.getChildAt(row).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.layout_share).performClick();
        assertEquals("more video bytes", TestFiles.sharedText(activity));

        // A folder now stands under the file's name, so deleting fails: the row and count stay.
        video.delete();
        new File(video, "kept").mkdirs();
        dialog.findViewById(R.id.layout_delete).performClick();
        assertEquals("File could not be deleted", ShadowToast.getTextOfLatestToast());
        // Both rows remain, for c.mp4 and d.mp4.
        assertEquals(2, list.getAdapter().getItemCount());
        new File(video, "kept").delete();

        list.getChildAt(row).performClick();
        // With the folder gone the delete succeeds, the count drops from 2 to 1, and the row goes.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_delete).performClick();
        assertFalse(video.exists());
        assertEquals("1 Videos", text(activity.findViewById(R.id.tv_total_items)));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
