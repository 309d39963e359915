package code.utils.extensions

/**
 * The items after the first doneCount ones, that is those an interrupted run has still to do.
 */
fun <T> remainingItems(doneCount: Int, items: List<T>): List<T> = items.drop(doneCount.coerceAtLeast(0))
