package code.data;

public final class RecommendedNotificationBlockerHideEnable extends RecommendedAction {

   public RecommendedNotificationBlockerHideEnable() {
      // Only the type identifies this action; the second argument is null.
      super(Type.NOTIFICATION_BLOCKER_HIDE_ENABLE, null);
   }
}
