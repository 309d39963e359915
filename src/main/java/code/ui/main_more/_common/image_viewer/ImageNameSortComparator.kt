/*
 * Compares GeneralFile entries by their root-locale lowercased names, so "b.png" sorts after
 * "A.jpg" whatever the device language.
 */
package code.ui.main_more._common.image_viewer

import code.data.GeneralFile
import java.util.Comparator
import java.util.Locale

class ImageNameSortComparator : Comparator<GeneralFile> {

    override fun compare(file1: GeneralFile, file2: GeneralFile): Int {
        return file1.name.lowercase(Locale.ROOT).compareTo(file2.name.lowercase(Locale.ROOT))
    }
}
