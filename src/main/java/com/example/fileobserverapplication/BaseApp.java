/*
 * Application subclass that installs MultiDex before anything else runs and, at process start,
 * loads one AdMob interstitial into a field that showInterstitialAd reads. showInterstitialAd
 * presents the cached ad if one is loaded. On each path it calls the caller's Listener so the
 * caller can continue: when the ad fails to show, when it is dismissed, or when no ad is loaded.
 * Dismissal clears the field, and nothing in this class loads another ad afterwards.
 */
package com.example.fileobserverapplication;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.fileobserverapplication.ads.AdIds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;

public class BaseApp extends Application {

    public static final String TAG = "BASE_APP";
    private Context AppContext = null;
    /**
     * Last loaded interstitial. It is null until onAdLoaded fires, after a load failure and after
     * the ad is dismissed; showInterstitialAd branches on it.
     */
    private InterstitialAd mInterstitialAd = null;

    /**
     * The load is asynchronous: this returns at once and the result only reaches mInterstitialAd
     * when a callback runs, so a show requested before then takes the no-ad path.
     */
    public void loadAdMobInterstitialAds(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, AdIds.adMobInterstitialId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Log.e(TAG, "add loaded");
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Cleared so showInterstitialAd falls back to calling the listener
                        // directly instead of showing a stale ad.
                        mInterstitialAd = null;
                        Log.e(TAG, "onAdFailedToLoad: Inter" + loadAdError);
                    }
                });

    }

    /**
     * The listener acts as the continuation: callers put their navigation in it, and it runs
     * whether or not an ad actually appears.
     */
    public void showInterstitialAd(Activity activity, Listener listener) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    listener.intersitialAdClosedCallback();
                    Log.e(TAG, "The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Called when fullscreen content is shown.
                    Log.d(TAG, "The ad was shown.");
                }

                // Dismissal clears the used ad before handing control back through the listener,
                // so a later call cannot present the same ad again.
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    mInterstitialAd = null;
                    listener.intersitialAdClosedCallback();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    // Called when an impression is recorded for an ad.
                }
            });

            // The callbacks are attached above before presenting, so dismissal and show-failure
            // events are guaranteed to reach the listener.
            SpecialsBridge.interstitialAdShow(mInterstitialAd, activity);
        } else {
            // No ad is ready, so the listener runs immediately and the caller proceeds without
            // waiting.
            listener.intersitialAdClosedCallback();
        }
    }


    public interface Listener {
        void intersitialAdClosedCallback();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes held in secondary dex files
        // can be loaded on platforms without native multidex support.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/example/fileobserverapplication/BaseApp;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        AppContext = this;
        // Starts the only ad load in this class. It is given the Application context, so the load
        // is not tied to any activity's lifetime.
        loadAdMobInterstitialAds(this);
    }
}
