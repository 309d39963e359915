/*
 * Removes one package name from the stored force-stop set by handing PreferenceStore an update
 * lambda.
 */
package code.view_model._base

import code.utils.tools.PreferenceStore

/**
 * Updates the stored list without [forceStopPackageName].
 */
internal suspend fun removeFromForceStop(forceStopPackageName: String) {
    val packages = listOf(forceStopPackageName).toSet()
    PreferenceStore.updateValue(
        PreferenceStore.forceStopPackagesKey,
        true,
        { current ->
            val updated = current.minus(packages)
            updated
        }
    )
}
