/*
 * Fixes a RecommendedAction to the NOTIFICATION_BLOCKER_GROUP_ENABLE type; it takes no constructor
 * arguments.
 */
package code.data

class RecommendedNotificationBlockerGroupEnable :
    // Only the type identifies this action; the second argument is null.
    RecommendedAction(RecommendedAction.Type.NOTIFICATION_BLOCKER_GROUP_ENABLE, null)
