/*
 * Produces one of seven values for an untyped owner, picked by kind. Branches run only for their
 * side effects return Unit; the others return views, a database result or a digest. Each branch
 * casts the owner to a different type, so a kind paired with the wrong owner throws
 * ClassCastException.
 */
package code.ui.main_optimization._base.optimization

import android.database.sqlite.SQLiteDatabase
import android.widget.RelativeLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptimizationProcessData
import code.ui.widget.optimization.statusView.AccelerationStatusView
import com.belreren.permissions_manager.activities.PipHintAccessibilityRestartActivity
import com.belreren.permissions_manager.ui.dialog.ExpandableBottomSheetDialogLayout
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

// The kind selects which value is produced for the owner.
class LazyProvider(
    private val kind: Int,
    private val owner: Any
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val presenter = owner as BaseOptimizationPresenter<OptimizationView, OptimizationProcessData>
                presenter.view?.clearItems()
                return Unit
            }

            1 -> {
                val view = owner as AccelerationStatusView
                val b = view.layout
                // Returns the four next-app icon views in order, from first to fourth.
                return listOf(b.next1AppIconView, b.next2AppIconView, b.next3AppIconView, b.next4AppIconView)
            }

            2 -> {
                val activity = owner as PipHintAccessibilityRestartActivity
                activity.startAccessibilityAnimation(1000L)
                return Unit
            }

            3 -> {
                val sheet = owner as ExpandableBottomSheetDialogLayout
                // This is null when the sheet has no layout view yet or the container id is not
                // found.
                return sheet.layoutView?.findViewById<RelativeLayout>(R.id.childrenContainerView)
            }

            4 -> {
                val divView = owner as com.yandex.div.core.view2.m
                com.yandex.div.core.view2.m.h(divView).b()
                return Unit
            }

            5 -> {
                val table = owner as com.yandex.div.storage.i
                val dbHelper = table.a_5
                val helper = dbHelper.a
                var db: SQLiteDatabase
                // Holding the helper's lock keeps the database open and both field updates as one
                // step for any other code that synchronizes on the same helper. The non-null
                // assertion relies on the open having just stored a database.
                synchronized(helper) {
                    helper.g = helper.a.getWritableDatabase()
                    helper.f += 1
                    helper.e.add(Thread.currentThread())
                    db = helper.g!!
                }
                return dbHelper.a(db)
            }

            else -> {
                try {
                    // A new MD5 digest is requested on each call. If the platform lacks MD5, the
                    // error is wrapped, reported through the owner, and null is returned.
                    return MessageDigest.getInstance("MD5")
                } catch (error: NoSuchAlgorithmException) {
                    val provider = owner as com.yandex.div.storage.templates.a
                    provider.a.b(IllegalStateException("Storage cannot work with templates!", error))
                    return null
                }
            }
        }
    }
}
