/*
 * Builds task objects on demand from the repositories held by an AppComponent. Each create method
 * fetches the repositories it needs from the component's providers at call time and passes them
 * into a new task. createOptimizationTask also assembles the acceleration, battery and
 * cleaner-find tasks itself and hands them to OptimizationTask.
 */
package code.di;

import code.data.database.app.ClearedCacheAppDBRepository;
import code.data.database.app.ClearedTrashAppDBRepository;
import code.data.database.app.IgnoredListAppDBRepository;
import code.data.database.app.StoppedAppDBRepository;
import code.jobs.tasks.acceleration.AccelerationAppsTask;
import code.jobs.tasks.apps.AppsTask;
import code.jobs.tasks.battery.BatteryAppsTask;
import code.jobs.tasks.cleaner.find.CleanerFindTask;
import code.jobs.tasks.notifications_blocker.HiddenNotificationsTask;
import code.jobs.tasks.notifications_blocker.NotificationsBlockerTask;
import code.jobs.tasks.optimization.OptimizationTask;

public final class TaskFactory {

    public final AppComponent appComponent;
    /**
     * Holds the same AppComponent as appComponent; both are set from the one constructor argument.
     */
    public final AppComponent component;
    public final androidx.appcompat.widget.k appCompatHelper;

    public TaskFactory(AppComponent appComponent, androidx.appcompat.widget.k appCompatHelper) {
        this.appComponent = appComponent;
        this.component = appComponent;
        this.appCompatHelper = appCompatHelper;
    }

    /**
     * Returns a new AppsTask on each call; the unused-apps repository is built fresh through
     * createUnusedAppsRepository rather than fetched from a provider.
     */
    public final AppsTask createAppsTask() {

        return new AppsTask(appComponent.appRepository.get(),
                appComponent.virusThreatRepository.get(),
                appComponent.ignoredThreatsRepository.get(),
                appComponent.ignoredListAppRepository.get(),
                appComponent.createUnusedAppsRepository(),
                appComponent.notificationsIgnoredAppRepository.get());
    }

    /**
     * Both notification tasks take their own notification repository first, then appRepository and
     * notificationsIgnoredAppRepository.
     */
    public final NotificationsBlockerTask createNotificationsBlockerTask() {

        return new NotificationsBlockerTask(appComponent.groupedNotificationsRepository.get(),
                appComponent.appRepository.get(),
                appComponent.notificationsIgnoredAppRepository.get());

    }

    public final HiddenNotificationsTask createHiddenNotificationsTask() {

        return new HiddenNotificationsTask(appComponent.hiddenNotificationsRepository.get(),
                appComponent.appRepository.get(),
                appComponent.notificationsIgnoredAppRepository.get());

    }

    public final OptimizationTask createOptimizationTask() {

        // ignoredListAppRepository is fetched four times in this method, once for OptimizationTask
        // itself and once for each sub-task.
        IgnoredListAppDBRepository ignoredListAppRepository = appComponent.ignoredListAppRepository.get();
        // Static reads load the task classes before their repositories are fetched
        Object accelerationCompanion = AccelerationAppsTask.Companion;
        StoppedAppDBRepository accelerationStoppedRepository = appComponent.stoppedAppRepository.get();
        IgnoredListAppDBRepository accelerationIgnoredRepository = appComponent.ignoredListAppRepository.get();
        // AccelerationAppsTask takes the ignored-list repository first and the stopped-app
        // repository second, the reverse of the order they were fetched in.
        AccelerationAppsTask accelerationAppsTask =
                new AccelerationAppsTask(accelerationIgnoredRepository, accelerationStoppedRepository);
        Object batteryCompanion = BatteryAppsTask.Companion;
        IgnoredListAppDBRepository batteryIgnoredRepository = appComponent.ignoredListAppRepository.get();
        StoppedAppDBRepository batteryStoppedRepository = appComponent.stoppedAppRepository.get();
        // BatteryAppsTask takes the same two repositories in the same order as
        // AccelerationAppsTask.
        BatteryAppsTask batteryAppsTask = new BatteryAppsTask(batteryIgnoredRepository, batteryStoppedRepository);
        ClearedCacheAppDBRepository clearedCacheRepository = appComponent.clearedCacheRepository.get();
        ClearedTrashAppDBRepository clearedTrashRepository = appComponent.clearedTrashRepository.get();
        IgnoredListAppDBRepository cleanerIgnoredRepository = appComponent.ignoredListAppRepository.get();
        // Gets the cleared-cache, cleared-trash and ignored-list repositories, the same three that
        // AppComponent passes to cleanerFinder.
        CleanerFindTask cleanerFindTask =
                new CleanerFindTask(clearedCacheRepository, clearedTrashRepository, cleanerIgnoredRepository);
        return new OptimizationTask(ignoredListAppRepository,
                accelerationAppsTask,
                batteryAppsTask,
                cleanerFindTask
        );

    }

}
