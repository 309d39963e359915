/*
 * Notification blocker group recommendation that carries a count.
 */
package code.data

data class RecommendedNotificationBlockerGroupView(
    val count: Int
) : RecommendedAction(RecommendedAction.Type.NOTIFICATION_BLOCKER_GROUP_VIEW)
