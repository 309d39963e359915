/*
 * Returns the second value of a pair cast to RecommendedAction. A null second value stays null;
 * any other type throws ClassCastException.
 */
package code.utils.managers

import code.data.RecommendedAction

class RecommendedActionExtractor : (Pair<*, *>) -> RecommendedAction? {
    override fun invoke(receiver: Pair<*, *>): RecommendedAction? {
        return receiver.second as RecommendedAction?
    }

    companion object {
        val instance = RecommendedActionExtractor()
    }
}
