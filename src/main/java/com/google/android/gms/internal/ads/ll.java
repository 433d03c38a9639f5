/*
 * Declares three static uk values from string keys: two made through uk.c with false, one through
 * uk.a with 0L.
 */
package com.google.android.gms.internal.ads;

public final class ll
{
    public static final uk a = uk.c("gads:lite_sdk_retriever:adapter:enable", false);
    public static final uk b = uk.a("gads:lite_sdk_retriever:dynamite_version", 0L);
    public static final uk c = uk.c("gads:lite_sdk_retriever:version_number:enable", false);
}
