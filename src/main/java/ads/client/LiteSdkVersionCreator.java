package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import f3.b_2;

public final class LiteSdkVersionCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int i = b_2.o(parcel);
        int readInt = 0;
        String createString = null;
        int readInt2 = 0;

        while (parcel.dataPosition() < i) {
            final int data = parcel.readInt();

            switch ((char) data) {
                case '\u0001': {
                    readInt = b_2.k(parcel, data);
                    break;
                }

                case '\u0002': {
                    readInt2 = b_2.k(parcel, data);
                    break;
                }

                case '\u0003': {
                    createString = b_2.d(parcel, data);
                    break;
                }

                default: {
                    b_2.n(parcel, data);
                    break;
                }
            }
        }
        b_2.h(parcel, i);
        return new LiteSdkVersion(readInt, readInt2, createString);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new LiteSdkVersion[n];
    }
}
