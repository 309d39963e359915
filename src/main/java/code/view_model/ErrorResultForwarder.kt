package code.view_model

/**
 * Any throwable is reported as VpnConnectionFailed; its details are not passed on.
 */
internal class ErrorResultForwarder(
    private val callback: (UiState) -> Any?,
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        callback.invoke(VpnConnectionFailed)
    }
}
