/*
 * c() builds a new no0 from the shared c30.a value, a fresh yo0 from b, and a dp0 that pairs that
 * shared value with a yo0 from the zo0 held in the ep0's b field.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements na2
{
    public final wa2 a;
    public final wa2 b;
    public final wa2 c;

    public oo0(zo0 first, ep0 second) {
        this.a = androidx.lifecycle.g0_2.p;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object c() {
        b30 shared = c30.a;
        p2_2.m(shared);
        yo0 firstValue = ((zo0) this.b).c();
        ep0 outer = (ep0) this.c;
        yo0 secondValue = ((zo0) outer.b).c();
        dp0 combined = new dp0(shared, secondValue);
        return new no0(shared, firstValue, combined);
    }
}
