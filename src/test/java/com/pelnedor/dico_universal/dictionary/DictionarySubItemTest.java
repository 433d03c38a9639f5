/*
 * Writes a DictionarySubItem to a Parcel and reads it back through CREATOR, checking that each
 * field keeps its place.
 */
package com.pelnedor.dico_universal.dictionary;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DictionarySubItemTest {

    @Test
    public void aParcelReadsBackFieldByField() {
        DictionarySubItem item = new DictionarySubItem("Haus", "dom", "budynek");
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds to the start; reading from the write position would find no data.
        parcel.setDataPosition(0);

        DictionarySubItem read = DictionarySubItem.CREATOR.createFromParcel(parcel);

        assertEquals("Haus", read.first);
        assertEquals("dom", read.second);
        assertEquals("budynek", read.third);
        // newArray only sizes the array: length 2, as asked.
        assertEquals(2, DictionarySubItem.CREATOR.newArray(2).length);
        parcel.recycle();
    }
}
