// Stand-in for the Google Mobile Ads SDK (not served here; there is no ad network): a banner view
// whose every load answers that no ad was filled, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores the request and fetches nothing, unlike the SDK, which requests a banner.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "No ad network here: no banner filled for " + adUnitId);
    }
}
