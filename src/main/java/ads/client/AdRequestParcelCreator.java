package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import f3.b_2;

import java.util.ArrayList;

public final class AdRequestParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int infoList = b_2.o(parcel);
        long readLong = 0L;
        int readInt = 0;
        Bundle createBundle = null;
        int readInt2 = 0;
        ArrayList stringList = null;
        boolean readBoolean = false;
        int readInt3 = 0;
        boolean readBoolean2 = false;
        String createString = null;
        ContentInfo contentInfo = null;
        Location location = null;
        String createString2 = null;
        Bundle createBundle2 = null;
        Bundle createBundle3 = null;
        ArrayList stringList2 = null;
        String createString3 = null;
        String createString4 = null;
        boolean readBoolean3 = false;
        AdRequestOptions adRequestOptions = null;
        int readInt4 = 0;
        String createString5 = null;
        ArrayList stringList3 = null;
        int readInt5 = 0;
        String createString6 = null;

        while (parcel.dataPosition() < infoList) {
            final int data = parcel.readInt();
            switch ((char)data) {
                case '\u0001': {
                    readInt = b_2.k(parcel, data);
                    break;
                }

                case '\u0002': {
                    readLong = b_2.l(parcel, data);
                    break;
                }

                case '\u0003': {
                    createBundle = b_2.a(parcel, data);
                    break;
                }

                case '\u0004': {
                    readInt2 = b_2.k(parcel, data);
                    break;
                }

                case '\u0005': {
                    stringList = b_2.f(parcel, data);
                    break;
                }

                case '\u0006': {
                    readBoolean = b_2.i(parcel, data);
                    break;
                }

                case '\u0007': {
                    readInt3 = b_2.k(parcel, data);
                    break;
                }

                case '\b': {
                    readBoolean2 = b_2.i(parcel, data);
                    break;
                }

                case '\t': {
                    createString = b_2.d(parcel, data);
                    break;
                }

                case '\n': {
                    contentInfo = b_2.c(parcel, data, ContentInfo.CREATOR);
                    break;
                }

                case '\u000b': {
                    location = b_2.c(parcel, data, Location.CREATOR);
                    break;
                }

                case '\f': {
                    createString2 = b_2.d(parcel, data);
                    break;
                }

                case '\r': {
                    createBundle2 = b_2.a(parcel, data);
                    break;
                }

                case '\u000e': {
                    createBundle3 = b_2.a(parcel, data);
                    break;
                }

                case '\u000f': {
                    stringList2 = b_2.f(parcel, data);
                    break;
                }

                case '\u0010': {
                    createString3 = b_2.d(parcel, data);
                    break;
                }

                case '\u0011': {
                    createString4 = b_2.d(parcel, data);
                    break;
                }

                case '\u0012': {
                    readBoolean3 = b_2.i(parcel, data);
                    break;
                }

                case '\u0013': {
                    adRequestOptions = b_2.c(parcel, data, AdRequestOptions.CREATOR);
                    break;
                }

                case '\u0014': {
                    readInt4 = b_2.k(parcel, data);
                    break;
                }

                case '\u0015': {
                    createString5 = b_2.d(parcel, data);
                    break;
                }

                case '\u0016': {
                    stringList3 = b_2.f(parcel, data);
                    break;
                }

                case '\u0017': {
                    readInt5 = b_2.k(parcel, data);
                    break;
                }

                case '\u0018': {
                    createString6 = b_2.d(parcel, data);
                    break;
                }

                default: {
                    b_2.n(parcel, data);
                    break;
                }
            }
        }
        b_2.h(parcel, infoList);
        return new AdRequestParcel(readInt, readLong, createBundle, readInt2, stringList, readBoolean, readInt3, readBoolean2, createString, contentInfo, location, createString2, createBundle2, createBundle3, stringList2, createString3, createString4, readBoolean3, adRequestOptions, readInt4, createString5, stringList3, readInt5, createString6);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new AdRequestParcel[n];
    }
}
