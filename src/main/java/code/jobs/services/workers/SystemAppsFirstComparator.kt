/*
 * Sorts apps with isSystem false before those with isSystem true.
 */
package code.jobs.services.workers

import code.data.database.app.AppDB

class SystemAppsFirstComparator : Comparator<AppDB> {
    override fun compare(a: AppDB, b: AppDB): Int {
        return compareValues(a.isSystem, b.isSystem)
    }
}
