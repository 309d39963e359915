package code.ui._base

import androidx.lifecycle.Observer

/** Observer that forwards each value to [handler]. */
class ObserverAdapter(
    val handler: ObserverRemovalLambda
) : Observer<Any?> {

    /**
     * Every value, null included, goes to handler, which then removes the stored result.
     */
    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }
}
