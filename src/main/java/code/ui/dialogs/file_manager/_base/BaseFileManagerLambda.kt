/*
 * Dispatches on caseId to one of four handlers, each casting target, the argument and secondary to
 * the types that case expects. Any caseId outside 0 to 2 falls through to the last handler.
 */
package code.ui.dialogs.file_manager._base

import android.view.View
import code.data.OptimizationTaskProgress
import code.utils.storage.FileDirItem
import kotlin.jvm.internal.Ref

/**
 * target and secondary have no fixed type, so the caller must pair caseId with matching objects or
 * a cast throws ClassCastException.
 */
internal class BaseFileManagerLambda(val target: Any, val caseId:Int, val secondary: Any) : (Any?) -> Unit{

    override fun invoke(p1: Any?) {
        when(caseId){
            0 -> {listener(target, p1 as List<FileDirItem>,secondary as () -> Unit)}
            1 -> {invokeCallback(target, p1 as OptimizationTaskProgress, secondary as (Any?) -> Any?)}
            2 -> {invokeCallbacki(target, p1 as String, secondary as com.android.billingclient.api.f)}
            else -> {invokeCallbackj(target, p1 as com.yandex.div.core.util.mask.a?, secondary as com.yandex.div.core.view2.divs.widgets.q)}
        }
    }

    /**
     * Appends each item's path to the list passed as target, in input order, then runs
     * finalCallback once, even when the list is empty.
     */
    private fun listener(targetz: Any, it:List<FileDirItem>, finalCallback: () -> Unit) {
        val t = (targetz as MutableList<String>)
        val files = it.map { it2 -> it2.path }
        t.addAll(files)
        (finalCallback as () -> Unit).invoke()
    }

    /**
     * Passes the progress through callback and hands whatever it returns to target, so target gets
     * the transformed value rather than the raw progress.
     */
    private fun invokeCallback(target:Any, result: OptimizationTaskProgress,callback: (Any?) -> Any?) {
        val operationResult = callback.invoke(result)
        (target as (Any?)->Any?).invoke(operationResult)
    }

    private fun invokeCallbacki(target:Any,p1:String,secondary: com.android.billingclient.api.f){
        val a = (secondary as com.android.billingclient.api.f).a(p1)
        (target as View).nextFocusUpId = a
    }

    /**
     * The holder is assigned first, even with null, so a null argument clears it; only a non-null
     * value updates secondary's text and selection.
     */
    private fun invokeCallbackj(target:Any,a1:com.yandex.div.core.util.mask.a?,secondary: com.yandex.div.core.view2.divs.widgets.q){
        (target as Ref.ObjectRef<Any?>).element = a1
        a1?.let {
            val r = it.j()
            val g = secondary as com.yandex.div.core.view2.divs.widgets.q
            g.setText(r)
            g.setSelection(a1.d)
        }
    }

}
