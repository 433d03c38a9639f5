package dico.lookup;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import format.EntryFormat;

/**
 * Dictionary stored in raw resources: an index file and page files that are loaded on demand.
 */
public final class DictionaryIndex {
    
    /**
     * Index lines come in pairs: entries 2p and 2p+1 bracket page p. A result position is page *
     * 1000 + offset, so a page can hold at most 1000 addressable entries. Example: page 3, offset
     * 42 gives 3042.
     */
    public final Vector<String> indexWords;
    public final Vector<Vector<String>> pages;
    public final Context context;
    public boolean exactMatch;
    public final String resourcePrefix; // prefix of the raw resource names of the index and page files
    public final boolean mainLanguage;
    
    public DictionaryIndex(Context c, String prefix, boolean mainLng) {
        super();
        context = c;
        resourcePrefix = prefix;
        mainLanguage = mainLng;
        indexWords = new Vector<>();
        // read index from file
        int id = c.getResources().getIdentifier(resourcePrefix.concat("idx"), "raw", c.getPackageName());
        // getIdentifier returns 0 for a missing resource, and openRawResource then throws
        // Resources.NotFoundException out of the constructor.
        InputStream indexFile = c.getResources().openRawResource(id);
        try {
            BufferedReader buf = new BufferedReader(new InputStreamReader(indexFile));
            String line;
            while ((line = buf.readLine()) != null) {
                // Index words are stored normalized. Page lines are stored raw and are normalized
                // during each comparison instead.
                String readLine = EntryFormat.normalize(line);
                indexWords.addElement(readLine);
            }
            buf.close();
        } catch (IOException ioex) {
            ioex.printStackTrace();
        } finally {
            try { 
                indexFile.close(); 
            } catch (IOException ioex) {
                ioex.printStackTrace();
            }
        }

        pages = new Vector<>();
        // There is one page per pair of index lines. An odd last line gets no page: 7 lines give 3
        // pages.
        for (int i = 0; i < (indexWords.size() / 2); i++) {
            // create empty slots for each page
            pages.addElement(new Vector<>(1020));
        }
    }
    
    /**
     * Spaces are skipped on both sides, and query must already be normalized. A string that runs
     * out compares as '\0', which is below any other query character. Examples: "ab c" against
     * "abc" gives true, and "ab" against "abc" gives false.
     */
    public static boolean isLessOrEqual(String string, String query) { 
        // compare a query string with a string, skipping spaces:
        // return true if the query is lower than or equal to the string, else false
        string = EntryFormat.normalize(string); // get a clean copy
        int i = 0; // counter over query characters
        int j = 0; // counter over string characters
        // The loop ends when the query is used up, so any string that starts with the query counts
        // as greater or equal.
        while (i < query.length()) {
            char c2 = 0;
            try {
                // search next char of string
                c2 = EntryFormat.normalizeChar(string.charAt(j));
            } catch (IndexOutOfBoundsException ex) {
                // end of string reached: compared as '\0'
            }
            // continue, as long as char is not a space
            if (c2 != ' ') {
                char c3 = query.charAt(i); // get next char of query
                if (c3 == ' ') {
                    // if query contains a space, ...
                    i++; // iterate over that space
                    // ... and repeat loop iteration with the same string character
                    continue;
                } else if (c2 < c3) {
                    // found a char in string that is smaller than the corresp. query char
                    return false; // so string is smaller than query
                } else if (c2 > c3) {
                    // found a char in string that is greater than the corresp. query char
                    return true; // so string is greater than query
                }
                i++;
            }
            j++;
        }
        // string begins with query, or is identical to it
        return true;
    }
    /**
     * This walks the same way as isLessOrEqual, but any mismatch gives false. An empty query
     * always gives true.
     */
    public static boolean startsWithQuery(String string, String query) { 
        // return true if the string begins with the query (spaces skipped), else false
        if (query.length() == 0) return true;
        int i = 0; // counter over string characters
        int j = 0; // counter over query characters
        string = EntryFormat.normalize(string); // get a clean copy
        while (j < query.length()) {
            char c2 = 0;
            try {
                // search next char of string
                c2 = EntryFormat.normalizeChar(string.charAt(i));
            } catch (IndexOutOfBoundsException ex) {
                // end of string reached: compared as '\0'
            }
            // continue, as long as char is not a space
            if (c2 != ' ') {
                char c3 = query.charAt(j); // get next char of query
                if (c3 == ' ') {
                    // if query contains a space, ...
                    j++; // iterate over that space
                    // ... and repeat loop iteration with the same string character
                    continue;
                } else if (c2 < c3) {
                    // found a char in string that is smaller than the corresp. query char
                    return false; // so string is smaller than query
                } else if (c2 > c3) {
                    // found a char in string that is greater than the corresp. query char
                    return false; // so string had no query at the first char, i.e. query could not be found
                }
                j++;
            }
            i++;
        }
        // string begins with query
        return true;
    }
    public final int findIndex(final String queryString) {
        // returns page * 1000 + position of the entry where the query belongs;
        // exactMatch tells whether that entry begins with the query
        StringBuilder buffer = new StringBuilder(100);
        for (int i = 0; i < queryString.length(); i++)
            buffer.append(EntryFormat.normalizeChar(queryString.charAt(i)));
        String qStr = buffer.toString();
        exactMatch = false;
       
        // This needs at least two index lines, otherwise lower + 1 never equals upper. Entries at
        // upper compare >= query.
        int lower = 0;
        int upper = indexWords.size() - 1;
        int mid; // next test item
        // perform binary search of index
        while (lower + 1 != upper) {
            mid = (lower + upper) / 2; // next test iteration
            if (isLessOrEqual(indexWords.elementAt(mid), qStr)) {
                // query <= middle entry: continue in the lower half
                upper = mid;
            } else {
                // query > middle entry: continue in the upper half
                lower = mid;
            }
        }
        // now upper == lower +1, the two index entries where the query word should be
        if (lower % 2 != 0) {
            // the query lies between two pages
            exactMatch = startsWithQuery(indexWords.elementAt(upper), qStr);
            // Example: lower 5 lies between pages 2 and 3. A match gives 3000, the first entry of
            // page 3; otherwise the result is 2999.
            return ((lower / 2) * 1000) + 1000 + (exactMatch ? 0 : -1);
        } else {
            // the query lies within page lower / 2
            int pg = lower;
            // open file that contains page and read into pages
            if (pages.elementAt(pg / 2).isEmpty()) {
                // Pages are read from their raw file only on first use.
                loadPage(pg / 2);
            }
            
            int lw = 0; // counter for lower
            int up = pages.elementAt(pg / 2).size() - 1; // counter for upper
            int md; // counter for mid
            // perform binary search of page
            while (lw + 1 != up) {
                md = (lw + up) / 2;
                if (isLessOrEqual(pages.elementAt(pg / 2).elementAt(md), qStr)) {
                    // query <= middle entry: continue in the lower half
                    up = md;
                } else {
                    // query > middle entry: continue in the upper half
                    lw = md;
                }
            }
            // The search never tests entry lw = 0; only on the first page can it reach the query.
            if (lw == 0 && isLessOrEqual(pages.elementAt(pg / 2).elementAt(0), qStr))
                up = 0;
            exactMatch = startsWithQuery(pages.elementAt(pg / 2).elementAt(up), qStr);
            // Example: page 4 with up = 17 gives 4017 on a match, else 4016, the entry before.
            return ((pg / 2) * 1000) + (exactMatch ? up : lw);
        }
    }
    /**
     * Out-of-range values give null. For example, -1 decodes to page 0, offset -1, and returns
     * null.
     */
    public final String getWord(int i) {
        int page = i / 1000; // page number
        
        if ((page < 0) || (page >= pages.size()))
            return null;
        
        Vector<String> selectedPage = pages.elementAt(page);
        // loadPage fills this same Vector, so selectedPage sees the loaded lines.
        i = i % 1000; // position within the page
        if (selectedPage.isEmpty())
            // ensure that page is loaded
            loadPage(page);
        
        // ensure requested item is within bounds
        return (i >= 0 && i < selectedPage.size()) ? selectedPage.elementAt(i) : null;
    }
    /**
     * This appends to the page's Vector, so call it only while the page is empty, as all callers
     * here do. Resource names are the prefix plus the page number, e.g. "a3".
     */
    public final void loadPage(int p) {
        Context c = context;
        int id = c.getResources().getIdentifier(resourcePrefix + p, "raw", c.getPackageName());
        InputStream pageFile = c.getResources().openRawResource(id);
        String line;
        Vector<String> vec = pages.elementAt(p);
        try {
            BufferedReader buf = new BufferedReader(new InputStreamReader(pageFile));
            while ((line = buf.readLine()) != null) {
                // put entry read from the page file into pages
                vec.addElement(line);
            }
            buf.close();
        } catch (IOException ioex) {
            ioex.printStackTrace();
        } finally {
            try { 
                pageFile.close(); 
            } catch (IOException ioex) {
                ioex.printStackTrace();
            }
        }
    }
}
