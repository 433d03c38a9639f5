// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The request configuration: the devices that get test ads.
 */
public final class RequestConfiguration {
    public final List<String> testDeviceIds;

    /**
     * The library builds this through RequestConfiguration.Builder.
     */
    public RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
    }
}
