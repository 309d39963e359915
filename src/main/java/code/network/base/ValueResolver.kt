package code.network.base

import code.utils.managers.ServerUrlsManager

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ValueResolver(arity: Int) : Lambda<String>(arity), Function1<String, String> {

    override fun invoke(value: String): String {
        // runCatching also catches failures from decodeStoredPart, not only from decrypt2.
        val decrypted = runCatching {
            ServerUrlsManager.instance.decrypt2(
                value,
                ServerUrlsManager.instance.decodeStoredPart()
            )
        }.getOrNull()
        // Falls back to the original value when decryption fails
        return decrypted ?: value
    }


}
