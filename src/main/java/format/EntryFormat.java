/*
 * Parses and renders entry lines. headPart and headword cut the line at " :: " and " [", and
 * normalize turns a headword into the lower-case, accent-folded search key. toHtml and toPlainText
 * build the two sides of a result row, using Articles for articles and for stripping markers. A
 * line without " :: " is taken whole as its head, so plain words go through the same methods.
 */
package format;

import articles.Articles;

/**
 * The dictionary's entry lines: "HEADWORD [PRONUNCIATION] :: TRANSLATION; TRANSLATION; ...", where
 * a noun may carry its gender marker right after it, e.g. "Haus {n} [haʊs] :: dom {m}; budynek {m}".
 */
public final class EntryFormat {

    /**
     * Lower case with the accents folded, so that a query matches with or without them.
     */
    public static char normalizeChar(char c) {
        // Lowering first lets capitals fold too: 'Ä' becomes 'ä' and then 'a'. Every case maps one
        // char to one, 'ß' included, so a key keeps its word's length.
        c = Character.toLowerCase(c);
        switch (c) {
            case 'ä': case 'ą': return 'a';
            case 'ć': return 'c';
            case 'ę': return 'e';
            case 'ł': return 'l';
            case 'ń': return 'n';
            case 'ö': case 'ó': return 'o';
            case 'ß': case 'ś': return 's';
            case 'ü': return 'u';
            case 'ź': case 'ż': return 'z';
            default: return c;
        }
    }

    /**
     * The headword of an entry with its gender marker, without the pronunciation.
     */
    public static String headword(String entry) {
        String head = headPart(entry);
        int pronunciation = head.indexOf(" [");
        // "Haus {n} [haʊs] :: dom {m}" gives "Haus {n}"; without " [" the whole head is kept.
        return ((pronunciation < 0) ? head : head.substring(0, pronunciation)).trim();
    }

    /**
     * What stands before the translations: the headword, its marker and its pronunciation.
     */
    public static String headPart(String entry) {
        int end = entry.indexOf(" :: ");
        return (end < 0) ? entry : entry.substring(0, end);
    }

    /**
     * The bare headword of an entry (or of a plain word) with every character normalized: the key
     * the pages are sorted by and searched with.
     */
    public static String normalize(String s) {
        // For example, "Haus {n} [haʊs] :: dom {m}" gives "Haus" and then "haus".
        String word = Articles.bare(headword(s));
        StringBuilder buffer = new StringBuilder(word.length());
        for (int i = 0; i < word.length(); i++)
            buffer.append(normalizeChar(word.charAt(i)));
        return buffer.toString();
    }

    /**
     * The headword side of a result row: the article of the headword in its language, the word in
     * bold and the pronunciation in c1 for the main language, c2 for the other ("#aarrggbb").
     */
    public static String toHtml(String entry, boolean mainLanguage, String c1, String c2) {
        // A null entry renders as an empty string, as it does in toPlainText.
        if (entry == null)
            return "";
        String head = headword(entry);
        String article = Articles.article(head, mainLanguage);
        StringBuilder html = new StringBuilder();
        if (article != null)
            html.append(article).append(' ');
        html.append("<b>").append(Articles.bare(head)).append("</b>");
        String headPart = headPart(entry);
        int pronunciation = headPart.indexOf(" [");
        if (pronunciation >= 0) {
            // With colour "#ff112233" the font tag gets "#112233", and the text keeps its
            // brackets, as in "[haʊs]". c1 and c2 must be at least six characters long.
            String color = mainLanguage ? c1 : c2;
            // Html.fromHtml reads no alpha: the colour is "#" and its last six hex digits
            html.append(" <font color=\"#").append(color.substring(color.length() - 6)).append("\">")
                    .append(headPart.substring(pronunciation + 1).trim()).append("</font>");
        }
        return html.toString();
    }

    /**
     * The translations of an entry, each with its article in the given language.
     */
    public static String toPlainText(String entry, boolean mainLanguage) {
        return (entry == null) ? "" : Articles.allTranslations(entry, mainLanguage);
    }
}
