package code.ui._base

import androidx.lifecycle.M

/**
 * Delivers a navigation result to [onResult] and then removes the result
 * stored under [resultKey] from [store], so it is handled only once.
 */
class ObserverRemovalLambda(
    val onResult: (Any?) -> Unit,
    val store: M,
    val resultKey: BaseFragment2.NavResultKey<Any?>
) : (Any?) -> Unit {

    val removeAfterDelivery: Boolean = true

    /**
     * onResult runs while the result is still stored. After that the key is removed from all three
     * maps, so it is delivered only once.
     */
    override fun invoke(value: Any?) {
        onResult(value)
        if (removeAfterDelivery) {
            val key = resultKey.getKey()
            store.a.remove(key)
            store.c.remove(key)?.m = null
            store.d.remove(key)
        }
    }
}
