package code.view_model

import code.ui.main_more.settings.lock_apps.EmptyDataViewCallback

/**
 * Any throwable is reported as VpnConnectionFailed; its details are not passed on.
 */
private class ErrorResultForwarder(
    private val callback: EmptyDataViewCallback,
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        callback.invoke(VpnConnectionFailed)
    }
}
