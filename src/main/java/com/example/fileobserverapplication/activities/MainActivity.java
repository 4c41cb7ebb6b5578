/*
 * Home screen. On creation it shows a banner, starts ForegroundServices and lists up to eleven of
 * the newest files from the hidden .Video Recovery folder on external storage. The photo button,
 * the video button and the backup layout each go through AdsManagerSimple.showInterstitialAd and
 * navigate only inside its listener callback. Their targets are DisplayMediaActivity with a
 * fileType extra, or RecoverFileActivity with type Photos. It also registers a receiver for
 * package add and remove broadcasts. Back presses open an exit dialog instead of closing the
 * activity.
 */
package com.example.fileobserverapplication.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fileobserverapplication.ApplicationUninstallReceiver;
import com.example.fileobserverapplication.BaseApp;
import com.example.fileobserverapplication.R;
import com.example.fileobserverapplication.adapters.ImageAdapter;
import com.example.fileobserverapplication.adapters.RecentAdapter;
import com.example.fileobserverapplication.ads.AdsManagerSimple;
import com.example.fileobserverapplication.classes.RecursiveFileObserver;
import com.example.fileobserverapplication.interfaces.ItemClickInterface;
import com.example.fileobserverapplication.interfaces.OnAbsolutePath;
import com.example.fileobserverapplication.services.ForegroundServices;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class MainActivity extends AppCompatActivity implements OnAbsolutePath, ItemClickInterface {
    public static final int STORAGE_PERMISSION = 100;
    public static final int IMAGE_PICK = 2;
    public static final String NOTIFICATION_CHANNEL_ID = "channel_id01";
    private static final String Notification_ID = "1";
    private TextView Start;
    LinearLayout bannerLayout;
    private Button photoButton;
    private Button VideoButton;
    ConstraintLayout constraintLayout;
    private Button start;
    private BaseApp baseApp;
    private Context context;
    private RecyclerView recyclerView;
    RecentAdapter recentAdapter;
    String type;
    private RecursiveFileObserver recursiveFileObserver;
    /**
     * Backing list shared with RecentAdapter; filled once in onCreate and capped at eleven
     * entries.
     */
    private ArrayList<File> recentFile = new ArrayList<>();
    String message;
    String message1;
    private String path;
    ImageAdapter imageAdapter;

    String[] title = {"Camera", "Folder"};

    public BroadcastReceiver pkgremoveReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The cast assumes the application object is a BaseApp; any other Application class would
        // throw ClassCastException here.
        baseApp = (BaseApp) getApplicationContext();


        photoButton = findViewById(R.id.photo_recovery);


        Start = findViewById(R.id.button3);
        constraintLayout = findViewById(R.id.backup_layout);
        VideoButton = findViewById(R.id.video_recovery);


        recyclerView = findViewById(R.id.rv_recentFile);
        bannerLayout = findViewById(R.id.banner_main);
        AdsManagerSimple.getInstance().showAdMobBannerAd(MainActivity.this, bannerLayout);

        // The service is started on every onCreate, including recreations such as a rotation,
        // before the recent list is built.
        startService();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same list reference, so files added to recentFile below only
        // appear after notifyDataSetChanged.
        recentAdapter = new RecentAdapter(this, recentFile, this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recentAdapter);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");

        // Concatenating a File uses its path, e.g. /storage/emulated/0/.Video Recovery;
        // RecoverFileActivity reads the same folder.
        String path = Environment.getExternalStorageDirectory() + "/.Video Recovery";
        if (new File(path).exists()) {

            // listFiles returns null on an I/O error or when the path is not a directory, hence
            // the null check.
            File[] check = new File(path).listFiles();
            if (check != null) {
                // Sorted newest first, so the list keeps the latest files.
                Arrays.sort(check, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                for (File file : check) {
                    // The loop visits every file but adds only while fewer than eleven are stored.
                    // With 30 sorted files, indexes 0 to 10 are kept, which are the eleven newest.
                    if (recentFile.size() < 11) {
                        recentFile.add(file);
                    }
                }
            }
        }
        // One full refresh after the loop, since items were added straight to the list rather than
        // through the adapter.
        recentAdapter.notifyDataSetChanged();
        context = this;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("com.example.fileobserverapplication");
        pkgremoveReceiver = new ApplicationUninstallReceiver();
        // ApplicationUninstallReceiver receives package added and removed broadcasts whose data
        // scheme matches the one set above.
        registerReceiver(pkgremoveReceiver, filter);

        photoButton = findViewById(R.id.photo_recovery);
        photoButton.setText(message);
        VideoButton = findViewById(R.id.video_recovery);
        VideoButton.setText(message);

        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation lives inside the listener, so it happens after the interstitial
                // closes, after it fails to show, or at once when no ad is loaded.
                AdsManagerSimple.getInstance().showInterstitialAd(MainActivity.this, new BaseApp.Listener() {
                    @Override
                    public void intersitialAdClosedCallback() {

                        // The fileType extra selects what DisplayMediaActivity lists: Images here,
                        // Videos for the video button.
                        startActivity(new Intent(MainActivity.this, DisplayMediaActivity.class).putExtra("fileType", "Images"));
                    }
                });
            }
        });

        VideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdsManagerSimple.getInstance().showInterstitialAd(MainActivity.this, new BaseApp.Listener() {
                    @Override
                    public void intersitialAdClosedCallback() {

                        startActivity(new Intent(MainActivity.this, DisplayMediaActivity.class).putExtra("fileType", "Videos"));
                    }
                });
            }
        });

        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdsManagerSimple.getInstance().showInterstitialAd(MainActivity.this, new BaseApp.Listener() {
                    @Override
                    public void intersitialAdClosedCallback() {
                        // The backup layout opens the recycle-bin list in RecoverFileActivity
                        // rather than DisplayMediaActivity.
                        Intent intent = new Intent(MainActivity.this, RecoverFileActivity.class);
                        intent.putExtra("type", "Photos");
                        startActivity(intent);
                    }
                });
            }
        });
    }

    public void startService() {

        Intent serviceIntent = new Intent(this, ForegroundServices.class);
        // From API 26 a service started this way must use startForegroundService. The service then
        // has to call startForeground within a few seconds or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onBackPressed() {

        // A new dialog is built on every back press, and super.onBackPressed is never called, so
        // the Yes button is the only way out from here.
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_dialog_box);
        dialog.setCancelable(true);
        // Outside touches are ignored, but the back key still dismisses the dialog because
        // setCancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView textView = dialog.findViewById(R.id.exit_text);
        Button btnYes = dialog.findViewById(R.id.yes);
        Button btnNo = dialog.findViewById(R.id.no);
        Button btnRateUs = dialog.findViewById(R.id.exit_text1);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and every activity below it in the same
                // task.
                finishAffinity();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Tries the store app's market URI first. If no app handles it, the
                    // ActivityNotFoundException triggers the fallback to the web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }

    @Override
    public void callFileObserver(String absolutPath) {

    }

    @Override
    public void callServices(String filePath) {

    }
}
