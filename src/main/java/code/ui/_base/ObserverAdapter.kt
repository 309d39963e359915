package code.ui._base

import androidx.lifecycle.E

/** Observer that forwards each value to [handler]. */
class ObserverAdapter(
    val handler: ObserverRemovalLambda
) : E<Any?> {

    /**
     * Every value, null included, goes to handler, which then removes the stored result.
     */
    override fun a(value: Any?) {
        handler.invoke(value)
    }
}
