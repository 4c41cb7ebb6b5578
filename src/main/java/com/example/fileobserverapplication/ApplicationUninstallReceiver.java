/*
 * Builds one log line per broadcast from the intent's action and the package name, which is the
 * scheme-specific part of its data URI, printing null when the intent has no data.
 */
package com.example.fileobserverapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Registered by MainActivity for packages added and removed. It logs the action and the package.
 */
public class ApplicationUninstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String pkg = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        Log.e("UninstallReceiver", intent.getAction() + ": " + pkg);
    }
}
