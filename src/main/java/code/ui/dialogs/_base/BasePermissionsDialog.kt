/*
 * Base bottom-sheet dialog that also serves as the host for the permissions manager and passes its
 * lifecycle on to a presenter. onAttach injects dependencies first. Each later lifecycle callback
 * runs the superclass step before the matching presenter call, and onViewReady fires once the view
 * exists. The permission listener sits in a mutable field that the manager sets and reads back.
 * The lifecycle overrides are final, so subclasses keep this order and hook in only through
 * onViewReady, injectComponent and presenter.
 */
package code.ui.dialogs._base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import code.di.TaskFactory
import code.ui._base.BaseScreen
import code.utils.AppState
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedDialogOwner
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.managers.PermissionDialogHost
import com.belreren.permissions_manager.managers.PermissionListener
import com.belreren.permissions_manager.ui.dialog.DialogHandle

/**
 * Base class for dialogs that need the PermissionsManager integration
 */
abstract class BasePermissionsDialog<T: TypedDialogOwner, VB : ViewBinding>(
    dialogType: DialogType,
    cancelable: Boolean
) : BaseBottomSheetDialog<T, VB>(dialogType, cancelable), PermissionDialogHost {

    /**
     * Filled by setPermissionListener; reading it through getPermissionListener before that throws
     * NullPointerException because of the non-null assertion.
     */
    var permissionHandler: PermissionListener? = null
    abstract val presenter: BaseScreen<*>

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here because onAttach precedes onCreateView and onStart, so whatever
        // it sets is ready for onViewReady and the presenter calls.
        injectComponent(AppState.AppProvider.appComponent)
    }

    abstract fun onViewReady()

    abstract fun injectComponent(appComponent: TaskFactory)

    /**
     * A new transaction on parentFragmentManager is begun on every read, so each caller gets a
     * fresh one.
     */
    final override val fragmentTransaction: FragmentTransaction
        get() = parentFragmentManager.beginTransaction()

    final override fun getLogger(): PermissionHost {
        // A new wrapper around this dialog is built on every call.
        return PermissionHost.FragmentPermissionHost(this)
    }

    final override fun getPermissionListener(): PermissionListener = permissionHandler!!

    final override fun setPermissionListener(handler: PermissionListener) { permissionHandler = handler }

    final override fun addCallback(dialog: DialogHandle) {
    }

    final override fun removeCallback(dialog: DialogHandle) {
    }

    /* ---------------------------------------------------------------------
    * OTHER
    * ---------------------------------------------------------------------*/
    override fun getTAG(): String = W1.r(this)

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Tools.Static.log(TAG)
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // onViewReady runs after the superclass has produced the view and before that view is
        // returned.
        onViewReady()
        return result
    }

    final override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    final override fun onResume() {
        Tools.Static.log(TAG)
        super.onResume()
        presenter.onResume()
    }

    final override fun onPause() {
        Tools.Static.log(TAG)
        super.onPause()
        presenter.onPause()
    }

    final override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    final override fun onDestroyView() {
        Tools.Static.log(TAG)
        super.onDestroyView()
        // The presenter's onDestroy is tied to the destruction of the view rather than to the
        // fragment's own onDestroy.
        presenter.onDestroy()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }
}
