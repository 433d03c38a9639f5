/*
 * Holds the parameters of one ad request as final fields and serializes them with a numbered tag
 * per field, 1 to 24 in declaration order. AdRequestParcelCreator, set as CREATOR, reads the same
 * tags back and passes the values to the constructor in the same order, so field numbers,
 * constructor parameters and the creator's switch cases must change together.
 * AdRequestParcelBuilder supplies fixed defaults for most values. The constructor puts empty
 * containers in place of three null inputs, and equals and hashCode cover every field except
 * adRequestOptions.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.ne;

import e3.k_2;
import f3.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdRequestParcel extends a_2
{
    /**
     * AdRequestParcelCreator decodes each tag into the matching constructor argument and sends
     * unlisted tags to its default branch.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR;
    /**
     * Written as tag 1; AdRequestParcelBuilder always passes 8.
     */
    public final int versionCode;
    @Deprecated
    public final long birthday;
    public final Bundle extras;
    @Deprecated
    public final int tagForChildDirectedTreatment;
    /**
     * Unlike extras, the fields keywords, testDevices and publisherExtras are stored as given and
     * can be null.
     */
    public final List keywords;
    public final boolean forceTestAds;
    public final int gender;
    public final boolean cookiesDisabled;
    public final String searchQuery;
    public final ContentInfo contentInfo;
    public final Location location;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final Bundle publisherExtras;
    public final List testDevices;
    public final String requestAgent;
    public final String pubId;
    @Deprecated
    public final boolean manualImpressionsEnabled;
    public final AdRequestOptions adRequestOptions;
    public final int requestType;
    public final String adUnitId;
    public final List neighbouringContentUrls;
    public final int requestTimeout;
    public final String requestToken;

    static {
        CREATOR = new AdRequestParcelCreator();
    }

    /**
     * Parameter order follows the tag order, so a parcel read by AdRequestParcelCreator lands each
     * value in the right field; tags absent from the parcel arrive here as 0, false or null.
     */
    public AdRequestParcel(final int versionCode, final long birthday, final Bundle extras, final int tagForChildDirectedTreatment, final List keywords, final boolean forceTestAds, final int gender, final boolean cookiesDisabled, final String searchQuery, final ContentInfo contentInfo, final Location location, final String contentUrl, final Bundle networkExtras, final Bundle publisherExtras, final List testDevices, final String requestAgent, final String pubId, final boolean manualImpressionsEnabled, final AdRequestOptions adRequestOptions, final int requestType, final String adUnitId, final List neighbouringContentUrls, final int requestTimeout, final String requestToken) {
        Bundle extras2;
        // A null extras, networkExtras or neighbouringContentUrls is replaced with an empty Bundle
        // or ArrayList, so those three fields are never null after construction.
        if (extras == null) {
            extras2 = new Bundle();
        }
        else {
            extras2 = extras;
        }
        Bundle networkExtras2;
        if (networkExtras == null) {
            networkExtras2 = new Bundle();
        }
        else {
            networkExtras2 = networkExtras;
        }
        List neighbouringContentUrls2;
        if (neighbouringContentUrls == null) {
            neighbouringContentUrls2 = new ArrayList<Object>();
        }
        else {
            neighbouringContentUrls2 = neighbouringContentUrls;
        }
        // Every argument is stored by reference, so a Bundle or List the caller keeps and later
        // changes also changes what this object holds and writes.
        this.versionCode = versionCode;
        this.birthday = birthday;
        this.extras = extras2;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.keywords = keywords;
        this.forceTestAds = forceTestAds;
        this.gender = gender;
        this.cookiesDisabled = cookiesDisabled;
        this.searchQuery = searchQuery;
        this.contentInfo = contentInfo;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras2;
        this.publisherExtras = publisherExtras;
        this.testDevices = testDevices;
        this.requestAgent = requestAgent;
        this.pubId = pubId;
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.adRequestOptions = adRequestOptions;
        this.requestType = requestType;
        this.adUnitId = adUnitId;
        this.neighbouringContentUrls = neighbouringContentUrls2;
        this.requestTimeout = requestTimeout;
        this.requestToken = requestToken;
    }

    @Override
    public final int hashCode() {
        // adRequestOptions is left out here just as in equals, which keeps equal objects hashing
        // alike; the primitive fields are boxed into the array.
        return Arrays.hashCode(new Object[] { this.versionCode, this.birthday, this.extras, this.tagForChildDirectedTreatment, this.keywords, this.forceTestAds, this.gender, this.cookiesDisabled, this.searchQuery, this.contentInfo, this.location, this.contentUrl, this.networkExtras, this.publisherExtras, this.testDevices, this.requestAgent, this.pubId, this.manualImpressionsEnabled, this.requestType, this.adUnitId, this.neighbouringContentUrls, this.requestTimeout, this.requestToken });
    }

    @Override
    public final void writeToParcel(Parcel obtain, final int n) {
        // 20293 marks the object header
        final int header = f1_2.z(obtain, 20293);
        // Each field goes under its own tag number, which AdRequestParcelCreator reads with a
        // matching case; for example, tag 10 is read back with ContentInfo.CREATOR.
        f1_2.q(obtain, 1, this.versionCode);
        f1_2.r(obtain, 2, this.birthday);
        f1_2.m(obtain, 3, this.extras);
        f1_2.q(obtain, 4, this.tagForChildDirectedTreatment);
        f1_2.w(obtain, 5, this.keywords);
        f1_2.l(obtain, 6, this.forceTestAds);
        f1_2.q(obtain, 7, this.gender);
        f1_2.l(obtain, 8, this.cookiesDisabled);
        f1_2.u(obtain, 9, this.searchQuery);
        f1_2.s(obtain, 10, this.contentInfo, n);
        f1_2.s(obtain, 11, this.location, n);
        f1_2.u(obtain, 12, this.contentUrl);
        f1_2.m(obtain, 13, this.networkExtras);
        f1_2.m(obtain, 14, this.publisherExtras);
        f1_2.w(obtain, 15, this.testDevices);
        f1_2.u(obtain, 16, this.requestAgent);
        f1_2.u(obtain, 17, this.pubId);
        f1_2.l(obtain, 18, this.manualImpressionsEnabled);
        f1_2.s(obtain, 19, this.adRequestOptions, n);
        f1_2.q(obtain, 20, this.requestType);
        f1_2.u(obtain, 21, this.adUnitId);
        f1_2.w(obtain, 22, this.neighbouringContentUrls);
        f1_2.q(obtain, 23, this.requestTimeout);
        f1_2.u(obtain, 24, this.requestToken);
        // The header value from z is handed to A only after tag 24, so any new field write belongs
        // between these two calls.
        f1_2.A(obtain, header);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = false;
        // A null argument fails instanceof, so equals(null) returns false.
        if (!(o instanceof AdRequestParcel)) {
            return false;
        }
        final AdRequestParcel adRequestParcel = (AdRequestParcel)o;
        // Bundles are compared through ne.m, other references through k_2.a and primitives with
        // ==, in tag order with adRequestOptions skipped.
        if (this.versionCode == adRequestParcel.versionCode && this.birthday == adRequestParcel.birthday && ne.m(this.extras, adRequestParcel.extras) && this.tagForChildDirectedTreatment == adRequestParcel.tagForChildDirectedTreatment && k_2.a(this.keywords, adRequestParcel.keywords) && this.forceTestAds == adRequestParcel.forceTestAds && this.gender == adRequestParcel.gender && this.cookiesDisabled == adRequestParcel.cookiesDisabled && k_2.a(this.searchQuery, adRequestParcel.searchQuery) && k_2.a(this.contentInfo, adRequestParcel.contentInfo) && k_2.a(this.location, adRequestParcel.location) && k_2.a(this.contentUrl, adRequestParcel.contentUrl) && ne.m(this.networkExtras, adRequestParcel.networkExtras) && ne.m(this.publisherExtras, adRequestParcel.publisherExtras) && k_2.a(this.testDevices, adRequestParcel.testDevices) && k_2.a(this.requestAgent, adRequestParcel.requestAgent) && k_2.a(this.pubId, adRequestParcel.pubId) && this.manualImpressionsEnabled == adRequestParcel.manualImpressionsEnabled && this.requestType == adRequestParcel.requestType && k_2.a(this.adUnitId, adRequestParcel.adUnitId) && k_2.a(this.neighbouringContentUrls, adRequestParcel.neighbouringContentUrls) && this.requestTimeout == adRequestParcel.requestTimeout && k_2.a(this.requestToken, adRequestParcel.requestToken)) {
            b = true;
        }
        return b;
    }
}
