/*
 * Starts the home screen from the manifest's launcher intent on Robolectric and checks its side
 * effects. These are the banner view and the failed-ad log, the started watch service and the
 * package receiver. It also checks the recent-files list, the buttons that open other screens, and
 * the exit dialog with its rate link.
 */
package com.example.fileobserverapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fileobserverapplication.activities.DisplayMediaActivity;
import com.example.fileobserverapplication.activities.MainActivity;
import com.example.fileobserverapplication.activities.RecoverFileActivity;
import com.example.fileobserverapplication.services.ForegroundServices;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        // The launch intent from the package manager opens whatever activity the manifest marks as
        // launcher, as a real start would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs work posted to the main looper during setup, such as ad callbacks, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startLoadsAdsStartsTheServiceAndRegistersTheReceiver() {
        // The manifest's application class must be BaseApp, since banners' interstitials and the
        // ad log go through it.
        assertTrue(app instanceof BaseApp);
        MainActivity activity = start();
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_main)).getChildAt(0) instanceof AdView);
        // No ad loads here, so the test expects BaseApp to log the failure.
        assertTrue(ShadowLog.getLogsForTag(BaseApp.TAG).stream().anyMatch(l -> l.msg.startsWith("onAdFailedToLoad")));
        assertEquals(ForegroundServices.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The data URI's scheme-specific part is "some.app", which the receiver logs after the
        // action.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("com.example.fileobserverapplication:some.app")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("UninstallReceiver").stream()
                .anyMatch(l -> l.msg.equals(Intent.ACTION_PACKAGE_REMOVED + ": some.app")));
    }

    @Test
    public void homeListsTheElevenNewestSavedFilesFirst() throws Exception {
        // Twelve saved files with f0 newest: f0 gets 12,000,000 ms and f11 gets 1,000,000 ms.
        // Showing the eleven newest first drops f11 and puts f0 on top.
        for (int i = 0; i < 12; i++) {
            TestFiles.write(".Video Recovery/f" + i + ".jpg", "x").setLastModified(1_000_000L * (12 - i));
        }
        RecyclerView list = start().findViewById(R.id.rv_recentFile);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("f0.jpg", TestFiles.text(list.getChildAt(0).findViewById(R.id.tv_name)));
    }

    @Test
    public void buttonsOpenTheirScreensThroughTheInterstitial() {
        MainActivity activity = start();
        activity.findViewById(R.id.photo_recovery).performClick();
        // The next screen starts even though no ad was shown, because the listener runs in every
        // case.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayMediaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Images", next.getStringExtra("fileType"));
        activity.findViewById(R.id.video_recovery).performClick();
        assertEquals("Videos", shadowOf(activity).getNextStartedActivity().getStringExtra("fileType"));
        activity.findViewById(R.id.backup_layout).performClick();
        assertEquals(RecoverFileActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitDialog() {
        MainActivity activity = start();
        // The first back press opens the dialog; "no" only closes it and keeps the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second back press gives a new dialog, whose "yes" finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        MainActivity activity = start();
        // From now on, starting an activity that nothing resolves throws, as on a device, so the
        // rate button's fallback is exercised.
        shadowOf(app).checkActivities(true);
        String market = "market://details?id=" + app.getPackageName();
        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        // Only the web link has a viewer, so the store link fails and the web page opens.
        addViewer(web);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_text1).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

        // Once the store link also resolves, it is chosen first.
        addViewer(market);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_text1).performClick();
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Registers a fake activity that views exactly this URI, so the package manager resolves it.
     */
    private void addViewer(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }
}
