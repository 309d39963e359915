/*
 * Stateless singleton function that extracts the package name from a process record.
 */
package code.ui.main_optimization._base.optimization_force_stop

import code.data.ProcessInfo

object AppPackageSelector : (ProcessInfo) -> String {
    override fun invoke(processInfo: ProcessInfo): String {
        return processInfo.appPackage
    }
}
