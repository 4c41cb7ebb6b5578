/*
 * Constants for the interstitial and the banner unit; showAdMobBannerAd reads the banner one for
 * each AdView.
 */
package com.example.fileobserverapplication.ads;

/**
 * Ad unit ids. These are the ad network's published sample ids.
 */
public final class AdIds {
    public static final String adMobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static final String adMobBannerId = "ca-app-pub-3940256099942544/6300978111";
}
