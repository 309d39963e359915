/*
 * Fixes a RecommendedAction to the NOTIFICATION_BLOCKER_HIDE_ENABLE type; it takes no constructor
 * arguments.
 */
package code.data

class RecommendedNotificationBlockerHideEnable :
    // Only the type identifies this action; the second argument is null.
    RecommendedAction(RecommendedAction.Type.NOTIFICATION_BLOCKER_HIDE_ENABLE, null)
