// Stand-in for the ads SDK's AdRequest (see InterstitialAd): an empty request and its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
