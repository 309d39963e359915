/*
 * Runs an Android service that, on creation, starts the inherited monitor controller, records the
 * creation time and starts a background thread. Later, stopMonitoring stops the controller and
 * then the service, but only once five seconds have passed since creation.
 */
package code.jobs.services;

import android.content.Intent;
import android.os.IBinder;

import code.di.ActivityComponentHolder;
import code.utils.interfaces.TagProvider;
import code.utils.tools.Tools;

public final class NotificationCollectorMonitorService extends BaseMonitorService {
   public static final Companion Companion = new Companion();
   public long startTime;

   public NotificationCollectorMonitorService() {
      super(ServiceType.NOTIFICATION_COLLECTOR_MONITOR);
   }

   @Override
   public void attachDependencies(ActivityComponentHolder component) {
   }

   @Override
   public IBinder onBind(Intent intent) {
      // Returning null refuses binding, so clients can only start this service.
      return null;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      ((MonitorController) this.monitorController.getValue()).start();
      // stopMonitoring measures elapsed time from this stamp, so onCreate must run first.
      this.startTime = System.currentTimeMillis();
      new Thread(new androidx.activity.m(2, this)).start();
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // The value 1 is START_STICKY, which asks the system to recreate the service if its process
      // is killed.
      return 1;
   }

   public final void stopMonitoring() {
      // Keep the service running for at least five seconds after creation.
      long remainder = System.currentTimeMillis() - this.startTime;
      // For example, with 1200 ms elapsed the wait is 3800 ms, and the calling thread blocks for
      // that time.
      if (remainder < 5000L) {
         Tools.Static.sleep(5000L - remainder);
      }

      ((MonitorController) this.monitorController.getValue()).stop();
      this.stopSelf();
   }

   public static final class Companion implements TagProvider {
      @Override
      public String getTAG() {
         return getClass().getSimpleName();
      }
   }
}
