/*
 * Sorts list items by two keys. Because false sorts before true, items that are not ignored come
 * first; within each group the title is compared in lowercase in the default locale. An item whose
 * model is not a ThreatsListItemModel, or that has no title, gets an empty string and so sorts
 * first in its group.
 */
package code.jobs.tasks.antivirus

import code.list.item.ThreatIgnoredItem
import code.list.item.ThreatsListItemModel
import code.list.item._base.BaseListItem
import java.util.Locale

/** Threats before ignored ones, then by title ignoring case. */
class ThreatItemComparator : Comparator<BaseListItem<*, *>> {
    override fun compare(o1: BaseListItem<*, *>, o2: BaseListItem<*, *>): Int =
        compareValuesBy(o1, o2, { it is ThreatIgnoredItem }, { title(it) })

    private fun title(item: BaseListItem<*, *>): String =
        (item.model as? ThreatsListItemModel)?.threat?.title?.lowercase(Locale.getDefault()).orEmpty()
}
