/*
 * Deferred action whose type selects the cast and the call made on target. Types 0 to 3 run their
 * call and return Unit, and type 0 turns multi-select off before onOperationDone. Every other type
 * returns whatever the div branch yields.
 */
package code.ui.dialogs.file_manager._base

import code.ui.main_optimization._base.optimization.DelegatingAction
import code.ui.main_protection.lock._self.SectionAppLockFragment
import com.belreren.permissions_manager.managers.PermissionsManager

/**
 * Deferred action shared by several screens; [type] selects what is done with [target].
 */
class FileActionLambda(
    val type: Int,
    val target: Any
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val fileManager = target as BaseFileManager<*>
                fileManager.view?.setMultiSelect(false)
                fileManager.onOperationDone()
                Unit
            }
            1 -> {
                (target as SectionAppLockFragment).getPresenter().updateState()
                Unit
            }
            2 -> {
                (target as PermissionsManager).continueRequest()
                Unit
            }
            3 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            else -> {
                val divView = target as com.yandex.div.core.view2.m
                com.yandex.div.histogram.e(DelegatingAction(2, divView), divView.R)
            }
        }
    }
}
