package code.data;

public final class RecommendedNotificationBlockerGroupEnable extends RecommendedAction {

   public RecommendedNotificationBlockerGroupEnable() {
      // Only the type identifies this action; the second argument is null.
      super(Type.NOTIFICATION_BLOCKER_GROUP_ENABLE, null);
   }
}
