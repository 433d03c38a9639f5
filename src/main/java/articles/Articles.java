/*
 * Gives nouns their article: a translation's trailing gender marker selects one of eight static
 * article strings, chosen by language, and bare strips the marker. translations and
 * allTranslations walk the pieces Entries.splitEntry cuts from an entry line and put each bare
 * word after its article when one is set. searchWords keeps only the bare words. The article
 * fields must be filled before use; until then article returns null and words come out without
 * one.
 */
package articles;

import java.util.ArrayList;

import dico.util.Entries;

/**
 * The articles of both languages by gender, set from the resource arrays primary_articles (main
 * language) and secondary_articles; null where a language has none.
 */
public final class Articles {
    public static String primaryArticle1; // masculine
    public static String primaryArticle2; // feminine
    public static String primaryArticle3; // neuter
    public static String primaryArticle4; // plural
    /**
     * The other language's articles, in the same masculine, feminine, neuter, plural order that
     * article uses.
     */
    public static String secondaryArticle1;
    public static String secondaryArticle2;
    public static String secondaryArticle3;
    public static String secondaryArticle4;

    /** the gender markers written right after a noun */
    public static final String articleA = " {m}";
    public static final String articleB = " {f}";
    public static final String articleC = " {n}";
    public static final String articleD = " {pl}";

    /**
     * The article for the marker a word ends with, in the main or the other language; null for a
     * word without a marker or a language without articles.
     */
    public static String article(String word, boolean mainLanguage) {
        // Each marker starts with a space, so a word that merely ends in "{m}" with no space
        // before it gets no article.
        if (word.endsWith(articleA))
            return mainLanguage ? primaryArticle1 : secondaryArticle1;
        if (word.endsWith(articleB))
            return mainLanguage ? primaryArticle2 : secondaryArticle2;
        if (word.endsWith(articleC))
            return mainLanguage ? primaryArticle3 : secondaryArticle3;
        if (word.endsWith(articleD))
            return mainLanguage ? primaryArticle4 : secondaryArticle4;
        return null;
    }

    /**
     * The word without its gender marker.
     */
    public static String bare(String word) {
        // Cuts at the last " {" only when the word also ends with "}": "dom {m}" gives "dom",
        // while "dom" or "{m}" come back unchanged.
        int marker = word.lastIndexOf(" {");
        return (marker >= 0 && word.endsWith("}")) ? word.substring(0, marker) : word;
    }

    /**
     * The translations of an entry, each with its article in the given language.
     */
    public static ArrayList<String> translations(String entry, boolean mainLanguage) {
        ArrayList<String> list = new ArrayList<>();
        for (String translation : Entries.splitEntry(entry)) {
            String article = article(translation, mainLanguage);
            // For "dom {m}" this yields the chosen language's masculine article, a space and
            // "dom"; when that article is null the result is plain "dom".
            list.add((article == null) ? bare(translation) : article + " " + bare(translation));
        }
        return list;
    }

    public static String allTranslations(String entry, boolean mainLanguage) {
        return String.join(", ", translations(entry, mainLanguage));
    }

    /**
     * The bare translations, as they are looked up in the other dictionary.
     */
    public static ArrayList<String> searchWords(String entry) {
        ArrayList<String> list = new ArrayList<>();
        for (String translation : Entries.splitEntry(entry))
            list.add(bare(translation));
        return list;
    }
}
