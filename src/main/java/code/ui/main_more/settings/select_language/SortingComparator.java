/*
 * Orders items in one of two ways, chosen by sortMode at construction: language items with
 * selected entries first, or app-info entries by ascending size. Any nonzero mode chooses the size
 * ordering. Both branches cast the untyped arguments, so the list being sorted must hold the
 * element type its mode expects.
 */
package code.ui.main_more.settings.select_language;

import code.list.item.SelectLanguageItem;
import code.list.item.SelectLanguageItemModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortingComparator implements Comparator {
    public final int sortMode;
    public SortingComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public final int compare(Object first, Object second) {
        // A nonzero mode expects elements of type com.lorlebex.sdk.data.AppInfo; mode 0 expects
        // SelectLanguageItem.
        if (sortMode != 0) {
            com.lorlebex.sdk.data.AppInfo fst = (com.lorlebex.sdk.data.AppInfo) first;
            com.lorlebex.sdk.data.AppInfo snd = (com.lorlebex.sdk.data.AppInfo) second;
            // The long difference is reduced to -1, 0 or 1 rather than cast to int, which could
            // flip its sign. For sizes 5 and 3 the difference is 2 and the result is 1, so smaller
            // sizes sort first.
            long diff = fst.size - snd.size;
            if (diff == 0L) {
                return 0;
            } else if (diff > 0L) {
                return 1;
            } else {
                return -1;
            }
        } else {
            // The arguments are swapped so that true sorts before false. If first is selected and
            // second is not, compareValues(false, true) gives -1 and the selected language comes
            // first.
            return ComparisonsKt.compareValues(((SelectLanguageItemModel) ((SelectLanguageItem) second).model).isSelected(), ((SelectLanguageItemModel) ((SelectLanguageItem) first).model).isSelected());
        }
    }
}
