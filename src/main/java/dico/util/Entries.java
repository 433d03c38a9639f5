/*
 * Splits an entry line at " :: " into its translations and gets its history key through
 * EntryFormat.headword.
 */
package dico.util;

import java.util.ArrayList;

import format.EntryFormat;

/**
 * Splits entry lines into the parts the context menu and the history use.
 */
public final class Entries {

    /**
     * The translations of an entry as written, markers kept, in their order; the context menu's
     * ids 1..n index this list.
     */
    public static ArrayList<String> splitEntry(String entry) {
        ArrayList<String> list = new ArrayList<>();
        // An entry without " :: " has no translations and yields an empty list.
        int start = entry.indexOf(" :: ");
        if (start < 0)
            return list;
        // start + 4 skips the four characters of " :: ". For example, "dom {m}; budynek {m}" gives
        // "dom {m}" and "budynek {m}", and blank pieces such as the middle of "a;;b" are dropped.
        for (String translation : entry.substring(start + 4).split(";")) {
            if (!translation.trim().isEmpty())
                list.add(translation.trim());
        }
        return list;
    }

    /**
     * The headword of a history entry with its marker and without the pronunciation: what goes
     * back into the search field.
     */
    public static String toHistoryData(String text) {
        return EntryFormat.headword(text);
    }
}
