// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.internal.ads;

public interface zw0 {
    void g(Object tag);
}
