/*
 * An exception carrying a message, a cause, an int h and a long i; loading the class first calls
 * yb1.c with 0 through 4.
 */
package com.google.android.gms.internal.ads;

public class o00 extends Exception
{
    public final int h;
    public final long i;

    static {
        yb1.c(0);
        yb1.c(1);
        yb1.c(2);
        yb1.c(3);
        yb1.c(4);
    }

    public o00(String str, Throwable cause, int h, long i) {
        super(str, cause);
        this.h = h;
        this.i = i;
    }
}
