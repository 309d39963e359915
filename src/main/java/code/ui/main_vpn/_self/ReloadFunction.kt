/*
 * A bound function reference whose call casts its receiver to VpnFragment and shows that
 * fragment's empty state.
 */
package code.ui.main_vpn._self

internal class ReloadFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        (receiver as VpnFragment).showEmptyState()
    }
}
