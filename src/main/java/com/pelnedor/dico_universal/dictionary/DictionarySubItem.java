/*
 * Holds three immutable strings that Android can pass between components by flattening them into a
 * Parcel and rebuilding them through CREATOR.
 */
package com.pelnedor.dico_universal.dictionary;

import android.os.Parcel;
import android.os.Parcelable;

public class DictionarySubItem implements Parcelable {
    public final String first;
    public final String second;
    public final String third;

    public DictionarySubItem(final String first, final String second, final String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Shares the source's string references, which is enough because the fields are final and
     * strings are immutable.
     */
    public DictionarySubItem(final DictionarySubItem item) {
        first = item.first;
        second = item.second;
        third = item.third;
    }

    /**
     * Reads must follow the order writeToParcel writes in, or the values silently land in the
     * wrong fields.
     */
    public DictionarySubItem(final Parcel parcel) {
        first = parcel.readString();
        second = parcel.readString();
        third = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes in order with multiplier 31, so the same strings in a
        // different order usually hash differently.
        return 31 * (31 * (31 * 17 + first.hashCode()) + second.hashCode()) + third.hashCode();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(first);
        parcel.writeString(second);
        parcel.writeString(third);
    }
    public static final Creator<DictionarySubItem> CREATOR = new Creator<DictionarySubItem>() {
        @Override
        public DictionarySubItem createFromParcel(final Parcel parcel) {
            return new DictionarySubItem(parcel);
        }

        @Override
        public DictionarySubItem[] newArray(final int size) {
            // Allocates only empty slots, which callers then fill with items from
            // createFromParcel.
            return new DictionarySubItem[size];
        }
    };
}
