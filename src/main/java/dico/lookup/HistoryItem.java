/*
 * Immutable pair of a history word and the language flag it was stored with.
 */
package dico.lookup;

public final class HistoryItem {
    public final String text;
    public final boolean isMain;
    
    public HistoryItem(String text, boolean mainLanguage) {
        this.text = text;
        isMain = mainLanguage;
    }
}
