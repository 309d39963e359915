/*
 * Runs one of several unrelated handlers, picked by the integer tag, and reads its four untyped
 * constructor slots as whatever that branch expects. No branch uses the incoming argument. Tag 0
 * resumes a file move or rename once a storage-access request answers. Tags 1 and 2 restyle views
 * from resolved values, and any other tag hands the slots to a factory. A slot of the wrong type
 * fails with ClassCastException only when the lambda is invoked.
 */
package code.ui.dialogs.file_manager._base

import code.data.FileActionType
import code.utils.storage.FileDirItem
import com.yandex.div.core.view2.divs.f0
import com.yandex.div.core.view2.divs.n1
import com.yandex.div2.D3
import com.yandex.div2.T0
import com.yandex.div2.u1
import java.util.ArrayList
import java.util.LinkedHashMap

class ActionDispatchLambda(
    val data1: Any, val data2: Any, val data3: Any, val data4: Any, val tag: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(res: Any?) {
        when (tag) {
            // Tag 0 slots are action, presenter, file list and path; CopyMoveFilesCallback fills
            // the fourth slot with its source path.
            0 -> {
                val action = data1 as FileActionType
                val presenter = data2 as BaseFileManager<*>
                val files = data3 as ArrayList<FileDirItem>;
                val destinationPath = data4 as String
                // Only a rename keeps its own type for CopyMoveResultLambda. Both branches
                // otherwise do the same thing: turn off multi-select, then start conflict
                // resolution again.
                if (FileActionType.RENAME == action) {
                    val callback = CopyMoveResultLambda(
                        presenter, FileActionLambda2(presenter),
                        files, destinationPath, action
                    )
                    presenter.view?.setMultiSelect(false)
                    // Starting at index 0 with a new empty map means no earlier conflict choice
                    // carries over into this run.
                    presenter.resolveConflicts(
                        files, destinationPath, 0, LinkedHashMap(), callback
                    )
                } else {
                    // Every action other than a rename continues as a move
                    val callback = CopyMoveResultLambda(
                        presenter, FileActionLambda2(presenter),
                        files, destinationPath, FileActionType.MOVE
                    )
                    presenter.view?.setMultiSelect(false)
                    presenter.resolveConflicts(
                        files, destinationPath, 0, LinkedHashMap(), callback
                    )
                }
            }

            // Tag 1 uses data2, data3 and data4 and leaves data1 unused. G is read with a safe
            // call, so f0.e can receive null, while H is read unconditionally.
            1 -> {
                val expression = data3 as u1;
                val view = data2 as com.yandex.div.core.view2.divs.widgets.o;
                val resolver = data4 as com.yandex.div.json.expressions.d

                val color = expression.G?.a(resolver)
                val orientation = expression.H.a(resolver)
                f0.e(view, color, orientation)
            }

            2 -> {
                val view = data2 as com.yandex.div.core.view2.divs.widgets.z
                val preference = data4 as T0;
                val resolver = data3 as com.yandex.div.json.expressions.d
                // The drawable is built from data4, the resolver and the view's own display
                // metrics; data1 is unused in this branch.
                val metrics = view.resources.displayMetrics
                view.setInactiveTrackDrawable(
                    com.yandex.div.core.view2.divs.b.S(
                        preference,
                        metrics,
                        resolver,
                    )
                )
            }

            else -> {
                // Every tag other than 0, 1 and 2 reaches this branch, so an unexpected tag still
                // casts all four slots as below.
                val factory = data1 as n1;
                val view = data2 as com.yandex.div.core.view2.divs.widgets.r;
                val context = data3 as com.yandex.div.core.view2.i;
                val divContainer = data4 as D3;

                factory.h(
                    view,
                    context,
                    divContainer,
                )
            }
        }
    }
}
