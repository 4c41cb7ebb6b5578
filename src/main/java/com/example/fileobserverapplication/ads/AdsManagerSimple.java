/*
 * Keeps no ad state of its own: banners are built fresh on each call and interstitials go to the
 * application object, so the shared instance only saves allocations.
 */
package com.example.fileobserverapplication.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.example.fileobserverapplication.BaseApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * One instance for every screen: puts banners into their layouts and hands interstitials over to
 * BaseApp, which holds the loaded one.
 */
public class AdsManagerSimple {
    private static AdsManagerSimple instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static AdsManagerSimple getInstance() {
        if (instance == null) {
            instance = new AdsManagerSimple();
        }
        return instance;
    }

    public void showAdMobBannerAd(Activity activity, LinearLayout bannerLayout) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AdIds.adMobBannerId);
        // Clearing first means a second call for the same layout swaps the old banner out instead
        // of stacking another.
        bannerLayout.removeAllViews();
        bannerLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    // BaseApp calls the listener in every case, so the caller's next screen always opens.
    public void showInterstitialAd(Activity activity, BaseApp.Listener listener) {
        ((BaseApp) activity.getApplicationContext()).showInterstitialAd(activity, listener);
    }
}
