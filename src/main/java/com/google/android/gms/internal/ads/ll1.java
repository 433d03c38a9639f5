/*
 * a() logs through client.b, unlinks client.j from the binder behind client.m, then nulls m and
 * clears g; m must be non-null when a() runs.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends fl1
{
    public final ml1 i;

    public ll1(ml1 owner) {
        this.i = owner;
    }

    @Override
    public final void a() {
        nl1 client = this.i.a;
        client.b.c("unlinkToDeath");
        client.m.asBinder().unlinkToDeath(client.j, 0);
        nl1 sameClient = this.i.a;
        sameClient.m = null;
        sameClient.g = false;
    }
}
