/*
 * Builds a new k11 on each c() call by asking the four stored wa2 values, in field order a to d,
 * for their c() results and casting each to the matching constructor type.
 */
package com.google.android.gms.internal.ads;

public final class l11 implements na2
{
    public final wa2 a;
    public final wa2 b;
    public final wa2 c;
    public final wa2 d;

    public l11(wa2 first, wa2 second, wa2 third, wa2 fourth) {
        a = first;
        b = second;
        c = third;
        d = fourth;
    }

    @Override
    public final k11 c() {
        Object firstValue = a.c();
        Object secondValue = b.c();
        Object thirdValue = c.c();
        Object fourthValue = d.c();
        return new k11((ld1) firstValue, (fr0) secondValue, (wr0) thirdValue, (nf1) fourthValue);
    }
}
