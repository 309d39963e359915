/*
 * A one-argument string function, used by BodyTransformInterceptor, that applies
 * ServerUrlsManager.decrypt2 with decodeStoredPart's result and returns the input unchanged when
 * anything throws.
 */
package code.network.base

import code.utils.managers.ServerUrlsManager

import kotlin.jvm.internal.Lambda

class ValueResolver(arity: Int) : Lambda<String>(arity), Function1<String, String> {

    override fun invoke(value: String): String {
        val decrypted = runCatching {
            ServerUrlsManager.decrypt2(
                value,
                ServerUrlsManager.decodeStoredPart()
            )
        }.getOrNull()
        // Falls back to the original value when decryption fails
        return decrypted ?: value
    }


}
