package code.ui._base

import androidx.lifecycle.SavedStateHandle

/**
 * Delivers a navigation result to [onResult] and then removes the result
 * stored under [resultKey] from [store], so it is handled only once.
 */
class ObserverRemovalLambda(
    val onResult: (Any?) -> Unit,
    val store: SavedStateHandle,
    val resultKey: BaseFragment2.NavResultKey<Any?>
) : (Any?) -> Unit {

    val removeAfterDelivery: Boolean = true

    /**
     * onResult runs while the result is still stored. After that the key is removed from the handle
     * (its value, live data and flow), so it is delivered only once.
     */
    override fun invoke(value: Any?) {
        onResult(value)
        if (removeAfterDelivery) {
            val key = resultKey.getKey()
            store.remove<Any?>(key)
        }
    }
}
