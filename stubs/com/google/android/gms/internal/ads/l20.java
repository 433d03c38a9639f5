// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * The background executors.
 */
public final class l20 {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor b = AsyncTask.SERIAL_EXECUTOR;
}
