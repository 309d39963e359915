/*
 * Fixes a RecommendedAction to the NOTIFICATION_BLOCKER_HISTORY_ENABLE type; it takes no
 * constructor arguments at all.
 */
package code.data

class RecommendedNotificationBlockerHistoryEnable :
    // Only the type identifies this action; the second argument is null.
    RecommendedAction(RecommendedAction.Type.NOTIFICATION_BLOCKER_HISTORY_ENABLE, null)
