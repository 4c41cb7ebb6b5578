// Stand-in for the Google Mobile Ads SDK (not served here; there is no ad network): an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
