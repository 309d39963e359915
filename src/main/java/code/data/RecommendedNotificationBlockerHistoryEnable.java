package code.data;

public final class RecommendedNotificationBlockerHistoryEnable extends RecommendedAction {

   public RecommendedNotificationBlockerHistoryEnable() {
      // Only the type identifies this action; the second argument is null.
      super(Type.NOTIFICATION_BLOCKER_HISTORY_ENABLE, null);
   }
}
