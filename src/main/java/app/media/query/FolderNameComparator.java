/*
 * Sorts folder entries by name regardless of case: Music and music compare as 0, and a null name
 * throws NullPointerException.
 */
package app.media.query;

import java.util.Comparator;

import entity.ExpendNodeEntry;

/** Media folders by name, ignoring case. */
public final class FolderNameComparator implements Comparator<ExpendNodeEntry> {
    @Override
    public int compare(ExpendNodeEntry a, ExpendNodeEntry b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
