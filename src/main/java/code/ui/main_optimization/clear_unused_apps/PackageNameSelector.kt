/*
 * Maps a ProcessInfo to its appPackage; used as a joinToString transform.
 */
package code.ui.main_optimization.clear_unused_apps

import code.data.ProcessInfo

object PackageNameSelector : (ProcessInfo) -> String {
    override fun invoke(it: ProcessInfo) = it.appPackage
}
