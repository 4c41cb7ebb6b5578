/*
 * Builds its observer once in onCreate. On each start command it makes sure the notification
 * channel exists, posts the ongoing notification and starts watching. onDestroy stops the
 * observer. The service only runs while started, since binding returns null.
 */
package com.example.fileobserverapplication.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.example.fileobserverapplication.R;
import com.example.fileobserverapplication.activities.MainActivity;
import com.example.fileobserverapplication.classes.RecursiveFileObserver;

/**
 * Started by MainActivity. It goes foreground at once and keeps one RecursiveFileObserver over the
 * external storage, which backs up opened media files and saves deleted ones.
 */
public class ForegroundServices extends Service {
    /**
     * Package-private, so tests in the same package call its onEvent directly.
     */
    RecursiveFileObserver recursiveFileObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        recursiveFileObserver = new RecursiveFileObserver(this, Environment.getExternalStorageDirectory().getPath());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Channels exist only from Android 8.0 (API 26); creating one that already exists with the
        // same id makes no duplicate, so repeating it on every start does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(MainActivity.NOTIFICATION_CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, MainActivity.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_bin)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Watching for deleted photos and videos")
                .build();
        // Called on every start, before watching begins; the id must not be zero, and reusing 1
        // replaces the same notification instead of adding another.
        startForeground(1, notification);
        // A second start command keeps the observers of the first.
        recursiveFileObserver.startWatching();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        recursiveFileObserver.stopWatching();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
