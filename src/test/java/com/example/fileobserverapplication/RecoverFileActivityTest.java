/*
 * Checks the recycle bin screen, which lists the files in the hidden ".Video Recovery" folder. The
 * tests cover the image and video counts, the empty label and the back button. They also cover the
 * row dialog that restores a file to "Video Recovery", shares it or deletes it, with the list and
 * counts updated after each.
 */
package com.example.fileobserverapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.example.fileobserverapplication.TestFiles.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fileobserverapplication.activities.RecoverFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecoverFileActivityTest {
    @Test
    public void binListsAndCountsSavedFiles() throws Exception {
        // One image and two videos, mkv counting as a video, give "1 Image(s), 2 Video(s)".
        TestFiles.write(".Video Recovery/a.jpg", "a");
        TestFiles.write(".Video Recovery/b.mp4", "b");
        TestFiles.write(".Video Recovery/c.mkv", "c");
        // setup runs create, start and resume, so the list is filled before the views are read.
        RecoverFileActivity activity = Robolectric.buildActivity(RecoverFileActivity.class).setup().get();
        assertEquals("1 Image(s), 2 Video(s)", text(activity.findViewById(R.id.tv_total_items)));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_images_recover)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyBinSaysSo() {
        // No bin files were written, so the empty label shows.
        RecoverFileActivity activity = Robolectric.buildActivity(RecoverFileActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void binDialogRestoresSharesAndDeletes() throws Exception {
        // Clears FileProvider's cached roots, since this test shares a file.
        TestFiles.forgetSharedRoots();
        File image = TestFiles.write(".Video Recovery/a.jpg", "image bytes");
        TestFiles.write(".Video Recovery/b.mp4", "video bytes");
        RecoverFileActivity activity = Robolectric.buildActivity(RecoverFileActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_images_recover);
        // Row order isn't fixed, so the video's row is found by its name.
        int video = text(list.getChildAt(0).findViewById(R.id.tv_name)).equals("b.mp4") ? 0 : 1;

        list.getChildAt(video).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("b.mp4", text(dialog.findViewById(R.id.tv_name)));
        // Bin files show "Recycle Bin" in place of their path.
        assertEquals("Recycle Bin", text(dialog.findViewById(R.id.tv_path)));
        dialog.findViewById(R.id.layout_restore).performClick();
        File restored = new File(Environment.getExternalStorageDirectory(), "Video Recovery/b.mp4");
        assertEquals("video bytes", TestFiles.read(restored));
        // Restoring from the bin moves the file: the copy lands outside and the bin entry is gone,
        // so the video count falls to 0 and one row is left.
        assertFalse(new File(Environment.getExternalStorageDirectory(), ".Video Recovery/b.mp4").exists());
        assertEquals("1 Image(s), 0 Video(s)", text(activity.findViewById(R.id.tv_total_items)));
        assertEquals(1, list.getAdapter().getItemCount());

        // Lets the list lay out again after the removal, so the holder at position 0 is the
        // remaining image.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("a.jpg", text(dialog.findViewById(R.id.tv_name)));
        dialog.findViewById(R.id.layout_share).performClick();
        assertEquals("image bytes", TestFiles.sharedText(activity));

        // A folder now stands under the file's name, so deleting fails: the row and count stay.
        image.delete();
        new File(image, "kept").mkdirs();
        dialog.findViewById(R.id.layout_delete).performClick();
        assertEquals("File could not be deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("1 Image(s), 0 Video(s)", text(activity.findViewById(R.id.tv_total_items)));
        new File(image, "kept").delete();

        // The folder is gone, so this delete succeeds and both counts reach 0.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_delete).performClick();
        assertFalse(image.exists());
        assertEquals("0 Image(s), 0 Video(s)", text(activity.findViewById(R.id.tv_total_items)));
    }
}
