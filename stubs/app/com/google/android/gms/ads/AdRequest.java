/*
 * Stand-in for the mobile ad SDK (not served by any registry; ad services are not rebuilt): an ad
 * request. It carries nothing, since the stand-in serves no real ads.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
