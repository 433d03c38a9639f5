/*
 * Gathers the request fields a caller can set, starting from gender -1, requestType -1 and a 60000
 * request timeout, and build() turns them into an AdRequestParcel.
 */
package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestParcelBuilder
{
    public Bundle extras;
    public List keywords;
    public boolean forceTestAds;
    public int gender;
    public final Bundle networkExtras;
    public final Bundle publisherExtras;
    public final ArrayList testDevices;
    public int requestType;
    public String adUnitId;
    public final ArrayList neighbouringContentUrls;
    public int requestTimeout;

    public AdRequestParcelBuilder() {
        this.extras = new Bundle();
        this.keywords = new ArrayList();
        this.forceTestAds = false;
        this.gender = -1;
        this.networkExtras = new Bundle();
        this.publisherExtras = new Bundle();
        this.testDevices = new ArrayList();
        this.requestType = -1;
        this.adUnitId = null;
        this.neighbouringContentUrls = new ArrayList();
        this.requestTimeout = 60000;
    }

    public final AdRequestParcel build() {
        // Every other parcel field is fixed here: versionCode 8, birthday and
        // tagForChildDirectedTreatment -1, the booleans false, and the remaining strings and
        // objects null. The builder's Bundles and lists are passed by reference, so changes made
        // after build() still show in the parcel.
        return new AdRequestParcel(8, -1L, this.extras, -1, this.keywords, this.forceTestAds, this.gender, false, null, null, null, null, this.networkExtras, this.publisherExtras, this.testDevices, null, null, false, null, this.requestType, this.adUnitId, this.neighbouringContentUrls, this.requestTimeout, null);
    }
}
