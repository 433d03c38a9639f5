// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.ads;

/**
 * An ad request, built from its builder.
 */
public final class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /**
     * Empty in this stub, with no build(); Google Mobile Ads makes a request with new
     * AdRequest.Builder().build().
     */
    public static final class Builder {
    }
}
