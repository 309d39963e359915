/*
 * Builds the app's dependency graph in one constructor pass. appModule yields the context, the
 * application and the network client, the context yields the database, and the database yields one
 * DAO per table, each paired with its repository. Repositories feed task factories, which feed the
 * view model factories collected under class keys behind viewModelFactory. Construction order
 * matters because each value takes providers that are already built; alias fields near the end
 * expose the same providers under more names, and two methods hand out objects built on demand.
 */
package code.di;

import android.app.Application;
import android.content.Context;

import code.billing.DisableAdsFactory;
import code.billing.DisableAdsViewModel;
import code.billing.ProviderFactory;
import code.billing.VpnBillingViewModel;
import code.data.database.AppDatabase;
import code.data.database.antivirus.IgnoredThreatsDBDao;
import code.data.database.antivirus.IgnoredThreatsRepository;
import code.data.database.antivirus.IgnoredThreatsRepository_Factory;
import code.data.database.antivirus.RtpDBDao;
import code.data.database.antivirus.RtpDBRepository;
import code.data.database.antivirus.RtpDBRepository_Factory;
import code.data.database.antivirus.VirusThreatDBDao;
import code.data.database.antivirus.VirusThreatDBRepository;
import code.data.database.antivirus.VirusThreatDBRepository_Factory;
import code.data.database.app.AppDBDao;
import code.data.database.app.AppDBRepository;
import code.data.database.app.AppDBRepository_Factory;
import code.data.database.app.ClearedCacheAppDBDao;
import code.data.database.app.ClearedCacheAppDBRepository;
import code.data.database.app.ClearedCacheAppDBRepository_Factory;
import code.data.database.app.ClearedTrashAppDBDao;
import code.data.database.app.ClearedTrashAppDBRepository;
import code.data.database.app.ClearedTrashAppDBRepository_Factory;
import code.data.database.app.IgnoredListAppDBDao;
import code.data.database.app.IgnoredListAppDBRepository;
import code.data.database.app.IgnoredListAppDBRepository_Factory;
import code.data.database.app.IgnoredListUnusedAppsDBDao;
import code.data.database.app.IgnoredListUnusedAppsDBRepository;
import code.data.database.app.IgnoredListUnusedAppsDBRepository_Factory;
import code.data.database.app.StoppedAppDBDao;
import code.data.database.app.StoppedAppDBRepository;
import code.data.database.app.StoppedAppDBRepository_Factory;
import code.data.database.file.FileDBDao;
import code.data.database.file.FileDBRepository;
import code.data.database.file.FileDBRepository_Factory;
import code.data.database.folder.FolderDBDao;
import code.data.database.folder.FolderDBRepository;
import code.data.database.folder.FolderDBRepository_Factory;
import code.data.database.key.LockKeyDBDao;
import code.data.database.key.LockKeyDBRepository;
import code.data.database.key.LockKeyDBRepository_Factory;
import code.data.database.lock.LockDBDao;
import code.data.database.lock.LockDBRepository;
import code.data.database.lock.LockDBRepository_Factory;
import code.data.database.notificaions.GroupedNotificationsAppDBDao;
import code.data.database.notificaions.GroupedNotificationsAppDBRepository;
import code.data.database.notificaions.GroupedNotificationsAppDBRepository_Factory;
import code.data.database.notificaions.HiddenNotificationsAppDBDao;
import code.data.database.notificaions.HiddenNotificationsAppDBRepository;
import code.data.database.notificaions.HiddenNotificationsAppDBRepository_Factory;
import code.data.database.notificaions.LastNotificationsDBDao;
import code.data.database.notificaions.LastNotificationsDBRepository;
import code.data.database.notificaions.LastNotificationsDBRepository_Factory;
import code.data.database.notificaions.NotificationsHistoryDBDao;
import code.data.database.notificaions.NotificationsHistoryDBRepository;
import code.data.database.notificaions.NotificationsHistoryDBRepository_Factory;
import code.data.database.notificaions.NotificationsIgnoredAppDBDao;
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository;
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository_Factory;
import code.jobs.other.cloud.EmptyCloudProvider;
import code.jobs.tasks.acceleration.AccelerationTask;
import code.jobs.tasks.antivirus.AntivirusMultiFactory;
import code.jobs.tasks.antivirus.AntivirusProviderFactory;
import code.jobs.tasks.antivirus.AppTaskFactory;
import code.jobs.tasks.antivirus.MixedProviderFactory;
import code.jobs.tasks.antivirus.MoreCleanFactory;
import code.jobs.tasks.antivirus.ThreatRepoTaskFactory;
import code.jobs.tasks.antivirus.ThreatTaskFactory;
import code.jobs.tasks.bill.BillFactory;
import code.jobs.tasks.cleaner.CleanTaskProvider;
import code.jobs.tasks.cleaner.find.CleanViewModelFactory;
import code.jobs.tasks.cleaner.find.UnusedAppsFactory;
import code.jobs.tasks.vpn.VpnTaskFactory;
import code.jobs.tasks.vpn.VpnWrapperFactory;
import code.network.ApiRepository;
import code.network.ApiService;
import code.network.ApiServiceProvider;
import code.view_model.AccelerationViewModel;
import code.view_model.AntivirusViewModel;
import code.view_model.AntivirusViewModelFactory;
import code.view_model.BatteryManagerViewModel;
import code.view_model.BatteryOptimizeViewModel;
import code.view_model.BatteryStateViewModel;
import code.view_model.BatteryStateViewModelFactory;
import code.view_model.CleanerViewModelFactory;
import code.view_model.ClearCacheActionViewModel;
import code.view_model.DaggerViewModelFactory;
import code.view_model.FeatureTabsViewModel;
import code.view_model.FeatureTabsViewModelFactory;
import code.view_model.OpenActionViewModel;
import code.view_model.OpenActionViewModelFactory;
import code.view_model.ScanViewModel;
import code.view_model.ScanViewModelFactory;
import code.view_model.SwitchingViewModelFactory;
import code.view_model.VpnViewModel;
import code.view_model.VpnViewModelFactory;
import code.view_model.more_clean.CleanDownloadsViewModel;
import code.view_model.more_clean.CleanDuplicatesViewModel;
import code.view_model.more_clean.CleanLargestFilesViewModel;
import code.view_model.more_clean.CleanScreenshotsViewModel;
import code.view_model.more_clean.ClearApkFilesViewModel;
import code.view_model.more_clean.ClearAppDataViewModel;
import code.view_model.more_clean.ClearAppDataViewModelFactory;
import code.view_model.more_clean.ClearUnusedAppsViewModel;
import code.view_model.more_clean.MoreCleanHandler;
import code.view_model.more_clean.MoreCleanPresenter;
import code.view_model.more_clean.MoreCleanTaskHolder;
import code.view_model.more_clean.TrashBinViewModel;

import com.belreren.billing_google_play_wrapper.BillingWrapperFactory;

import javax.inject.Provider;

public final class AppComponent {

    /**
     * Set by its initializer before the constructor body runs, so WorkerBuilderProvider, which is
     * created first in the constructor, can read it.
     */
    public final AppComponent self = this;

    /**
     * Input to every DAO factory and to the context, application and network client bindings;
     * provideCloudCache also reads it.
     */
    public final AppModule appModule;

    /**
     * Passed to WorkerFactoryProvider, which wraps each WorkerComponentBuilder returned by
     * workerBuilderProvider in a WorkerFactoryImpl.
     */
    public final Provider<WorkerFactoryImpl> workerFactory;

    public final Provider<ApiServiceProvider> networkClient;

    public final Provider<ApiService> networkApi;

    /**
     * Last step of the network chain networkClient, networkApi, networkService; used by the VPN
     * and billing factories and by three alias fields.
     */
    public final Provider<ApiRepository> networkService;

    public final Provider<Context> context;

    /**
     * Built from context; every DAO field below is created from this provider together with
     * appModule.
     */
    public final Provider<AppDatabase> appDatabase;

    public final Provider<NotificationsHistoryDBDao> notificationsHistoryDao;

    /**
     * Each repository field follows the same two steps: a DAO provider from appModule and
     * appDatabase, then that repository's _Factory.create over the DAO, with both results passed
     * through dagger.internal.b.a.
     */
    public final Provider<NotificationsHistoryDBRepository>
            notificationsHistoryRepository;

    public final Provider<LastNotificationsDBDao> lastNotificationsDao;

    public final Provider<LastNotificationsDBRepository>
            lastNotificationsRepository;

    public final Provider<IgnoredThreatsDBDao> ignoredThreatsDao;

    public final Provider<VirusThreatDBDao> virusThreatDao;

    public final Provider<VirusThreatDBRepository> virusThreatRepository;

    /**
     * Depends on both ignoredThreatsDao and virusThreatRepository, and is itself the input of the
     * two threat handlers, the antivirus factories and three alias fields.
     */
    public final Provider<IgnoredThreatsRepository>
            ignoredThreatsRepository;

    /**
     * This field and threatRemovalHandler both wrap ignoredThreatsRepository and are passed into
     * AntivirusMultiFactory.
     */
    public final AntivirusProviderFactory ignoredThreatsHandler;

    public final MixedProviderFactory threatRemovalHandler;

    public final Provider<AppDBDao> appDao;

    public final Provider<AppDBRepository> appRepository;

    /**
     * Registered for AntivirusViewModel; it brings together the multi-factory, the threat task,
     * the repo task and ignoredThreatsRepository, all built just before it.
     */
    public final AntivirusViewModelFactory antivirusViewModel;

    /**
     * Shared by settingsViewModel and billingService, so VPN settings and VPN billing both read
     * networkService through this one factory object.
     */
    public final MixedProviderFactory networkTask;

    /**
     * Registered for VpnViewModel; combines networkRepoTask, vpnTask, vpnWrapper and networkTask,
     * all four built on networkService.
     */
    public final VpnViewModelFactory settingsViewModel;

    public final Provider<ClearedCacheAppDBDao> clearedCacheDao;

    public final Provider<ClearedCacheAppDBRepository>
            clearedCacheRepository;

    public final Provider<ClearedTrashAppDBDao> clearedTrashDao;

    public final Provider<ClearedTrashAppDBRepository>
            clearedTrashRepository;

    public final Provider<IgnoredListAppDBDao> ignoredListAppDao;

    public final Provider<IgnoredListAppDBRepository>
            ignoredListAppRepository;

    public final CleanViewModelFactory cleanerFinder;

    public final Provider<FileDBDao> fileDao;

    public final Provider<FileDBRepository> fileRepository;

    /**
     * One instance shared by eight consumers: cleanViewModel, moreCleanViewModel,
     * moreCleanPresenter, cleanerTask, antivirusScanTask, cleanerViewModel, cleanerFindFactory and
     * moreCleanHandler. It combines fileRepository and clearedTrashRepository.
     */
    public final AccelerationTask accelerationTask;

    public final CleanerViewModelFactory cleanViewModel;

    public final ClearAppDataViewModelFactory moreCleanViewModel;

    /**
     * Built over fileRepository and paired with accelerationTask in moreCleanPresenter, which is
     * registered for CleanLargestFilesViewModel.
     */
    public final ThreatTaskFactory fileTask;

    public final MoreCleanPresenter moreCleanPresenter;

    /**
     * Wraps fileRepository and, together with cleanerTask, forms moreCleanTask for
     * TrashBinViewModel.
     */
    public final BillFactory billingTask;

    public final CleanTaskProvider cleanerTask;

    public final MoreCleanTaskHolder moreCleanTask;

    public final ThreatRepoTaskFactory fileRepoTask;

    /**
     * Registered for CleanDuplicatesViewModel; built from fileRepoTask and accelerationTask.
     */
    public final MoreCleanFactory antivirusScanTask;

    /**
     * Registered for CleanScreenshotsViewModel and built on accelerationTask alone.
     */
    public final SwitchingViewModelFactory cleanerViewModel;

    /**
     * Registered for CleanDownloadsViewModel; unlike cleanerFinder, this CleanViewModelFactory
     * takes only accelerationTask.
     */
    public final CleanViewModelFactory cleanerFindFactory;

    /**
     * Paired with accelerationTask in moreCleanHandler, which is registered for
     * ClearApkFilesViewModel.
     */
    public final AntivirusProviderFactory fileTaskHandler;

    public final MoreCleanHandler moreCleanHandler;

    public final Provider<IgnoredListUnusedAppsDBDao>
            unusedAppsDao;

    /**
     * Unlike the repository providers around it, this factory is stored without being passed
     * through dagger.internal.b.a; createUnusedAppsRepository builds its own instances instead.
     */
    public final IgnoredListUnusedAppsDBRepository_Factory
            unusedAppsRepositoryFactory;

    public final MoreCleanFactory unusedAppsTask;

    public final Provider<StoppedAppDBDao> stoppedAppDao;

    public final Provider<StoppedAppDBRepository> stoppedAppRepository;

    /**
     * Built from stoppedAppRepository and ignoredListAppRepository; it feeds stoppedAppsFinder,
     * which is registered for AccelerationViewModel.
     */
    public final AccelerationTask stoppedAppsTask;

    public final CleanViewModelFactory stoppedAppsFinder;

    /**
     * Combines ignoredListAppRepository with stoppedAppRepository and feeds stoppedAppsViewModel,
     * which is registered for BatteryOptimizeViewModel.
     */
    public final TrashKeyBatteryFactory stoppedAppsHandler;

    public final SwitchingViewModelFactory stoppedAppsViewModel;

    public final Provider<Application> application;

    /**
     * Built from context, then shared by billingManager and billingService.
     */
    public final BillingWrapperFactory billingWrapper;

    /**
     * Registered for DisableAdsViewModel; combines application with billingWrapper.
     */
    public final DisableAdsFactory billingManager;

    public final BillFactory billingHelper;

    public final ThreatTaskFactory billingInitializer;

    public final ProviderFactory billingService;

    /**
     * Read by ViewModelFactoryProvider as the provider of the map from each view model class to
     * its provider.
     */
    public final dagger.internal.d viewModelFactoryMap;

    /**
     * Source for the twelve alias fields that follow; the CreatorsViewModelFactory it yields comes
     * from ViewModelFactoryProvider.get over viewModelFactoryMap.
     */
    public final Provider<CreatorsViewModelFactory> viewModelFactory;

    public final Provider<LockKeyDBDao> lockKeyDao;

    public final Provider<LockKeyDBRepository> lockKeyRepository;

    public final Provider<NotificationsIgnoredAppDBDao> notificationsIgnoredAppDao;

    public final Provider<NotificationsIgnoredAppDBRepository>
            notificationsIgnoredAppRepository;

    public final Provider<FolderDBDao> folderDao;

    public final Provider<FolderDBRepository> folderRepository;

    public final Provider<GroupedNotificationsAppDBDao> groupedNotificationsDao;

    public final Provider<GroupedNotificationsAppDBRepository> groupedNotificationsRepository;

    public final Provider<HiddenNotificationsAppDBDao>
            hiddenNotificationsDao;

    public final Provider<HiddenNotificationsAppDBRepository> hiddenNotificationsRepository;

    public final Provider<LockDBDao> lockDao;

    public final Provider<LockDBRepository> lockRepository;

    public final Provider<RtpDBDao> rtpDao;

    /**
     * This repository, like the lock and notification repositories just above it, reaches
     * consumers through its field and aliases rather than through the view model entries.
     */
    public final Provider<RtpDBRepository> rtpRepository;

    /**
     * The same bindings under the names the screens and services read them by.
     */
    public final Provider<CreatorsViewModelFactory> viewModelFactoryProvider;

    public final Provider<CreatorsViewModelFactory> smartControlPanelProvider;

    public final Provider<CreatorsViewModelFactory> disableAdsUseCaseProvider;

    public final Provider<CreatorsViewModelFactory> clearDownloadsViewModelFactory;

    public final Provider<CreatorsViewModelFactory> morePresenterDependencyProvider;

    public final Provider<CreatorsViewModelFactory> profileViewModelFactory;

    public final Provider<CreatorsViewModelFactory> batteryProvider;

    public final Provider<CreatorsViewModelFactory> operatingModesDependencyProvider;

    public final Provider<CreatorsViewModelFactory> optimizationRepositoryProvider;

    public final Provider<CreatorsViewModelFactory> appPreferences;

    public final Provider<CreatorsViewModelFactory> batteryManageStateDependencyProvider;

    public final Provider<CreatorsViewModelFactory> batteryInfoProvider;

    public final Provider<IgnoredThreatsRepository> threatsRepositoryProvider;

    public final Provider<IgnoredThreatsRepository> threatRepositoryProvider;

    public final Provider<IgnoredThreatsRepository> ignoredThreatsRepositoryProvider;

    public final Provider<AppDBRepository> appsRepositoryProvider;

    /**
     * Hands out virusThreatRepository, the same provider object as that field.
     */
    public final Provider<VirusThreatDBRepository> settingsProvider;

    public final Provider<LockKeyDBRepository> lockDataProvider;

    public final Provider<LockKeyDBRepository> lockKeyDBRepositoryProvider;

    public final Provider<LockKeyDBRepository> provideLockKeyRepository;

    public final Provider<LockDBRepository> lockDBRepositoryProvider;

    public final Provider<RtpDBRepository> rtpRepositoryProvider;

    public final Provider<LastNotificationsDBRepository> lastNotificationsDBRepositoryProvider;

    public final Provider<IgnoredListAppDBRepository> ignoredListAppRepositoryProvider;

    public final Provider<ApiRepository> apiRepositoryProvider;

    public final Provider<ApiRepository> apiRepository;

    public final Provider<ApiRepository> apiProvider;

    /**
     * Screens written against a parent or application component get this graph itself.
     */
    public final AppComponent parentComponent = this;

    public final AppComponent applicationComponent = this;

    /**
     * A binding can only be created after every provider it takes. Java rejects reading a blank
     * final field before it is assigned, so moving a line above its inputs fails to compile rather
     * than passing null. Locals created here are reachable only through the factories they are
     * passed to.
     */
    public AppComponent(AppModule appModule) {
        this.appModule = appModule;
        // Keeps only the reference to this; its get reads self, which is already set even though
        // the later fields are not.
        WorkerBuilderProvider workerBuilderProvider = new WorkerBuilderProvider(this);
        this.workerFactory =
                dagger.internal.b.a(new WorkerFactoryProvider(workerBuilderProvider));
        // networkClient comes from appModule alone; RestClientDaoFactory is built again further
        // down with appDatabase to make lastNotificationsDao.
        this.networkClient = dagger.internal.b.a(new RestClientDaoFactory(appModule));
        // networkApi is built from networkClient and also feeds fileRepository and
        // folderRepository.
        this.networkApi = dagger.internal.b.a(new ApiClientLockDaoFactory(appModule, networkClient, 0));
        this.networkService = dagger.internal.b.a(new VpnTaskFactory(networkApi, 1));
        // The context provider comes from ThreatTaskFactory with appModule; the same class is
        // built three more times below, over other inputs.
        this.context =
                dagger.internal.b.a(new ThreatTaskFactory(3, appModule));
        // VirusDaoFactory makes the database from context here, and makes virusThreatDao from
        // appDatabase where it is next used.
        this.appDatabase =
                dagger.internal.b.a(new VirusDaoFactory(appModule, context, 0));
        this.notificationsHistoryDao =
                dagger.internal.b.a(new AppDaoFactory(appModule, appDatabase, 1));
        this.notificationsHistoryRepository =
                dagger.internal.b.a(NotificationsHistoryDBRepository_Factory.create(notificationsHistoryDao));
        this.lastNotificationsDao = dagger.internal.b.a(new RestClientDaoFactory(appModule, appDatabase));
        this.lastNotificationsRepository =
                dagger.internal.b.a(LastNotificationsDBRepository_Factory.create(lastNotificationsDao));
        this.ignoredThreatsDao =
                dagger.internal.b.a(new IgnoredThreatsDaoFactory(appModule, appDatabase));
        this.virusThreatDao =
                dagger.internal.b.a(new VirusDaoFactory(appModule, appDatabase, 1));
        this.virusThreatRepository =
                dagger.internal.b.a(VirusThreatDBRepository_Factory.create(virusThreatDao));
        // Needs ignoredThreatsDao and virusThreatRepository, both built on the lines just above.
        this.ignoredThreatsRepository =
                dagger.internal.b.a(IgnoredThreatsRepository_Factory.create(ignoredThreatsDao, virusThreatRepository));
        this.ignoredThreatsHandler = new AntivirusProviderFactory(0, ignoredThreatsRepository);
        this.threatRemovalHandler = new MixedProviderFactory(0, ignoredThreatsRepository);
        this.appDao = dagger.internal.b.a(new AppDaoFactory(appModule, appDatabase, 0));
        this.appRepository = dagger.internal.b.a(AppDBRepository_Factory.create(appDao));
        // These locals feed AntivirusMultiFactory and antivirusViewModel; none of them is stored
        // in a field.
        AppTaskFactory appTaskFactory = new AppTaskFactory(appRepository);
        MoreCleanFactory moreCleanFactory =
                new MoreCleanFactory(appRepository, virusThreatRepository, ignoredThreatsRepository);
        ThreatTaskFactory threatTaskFactory = new ThreatTaskFactory(0, ignoredThreatsRepository);
        // Combines both threat handlers, virusThreatRepository and three of the locals above into
        // the factory that antivirusViewModel depends on.
        AntivirusMultiFactory antivirusMultiFactory =
                new AntivirusMultiFactory(
                        ignoredThreatsHandler,
                        threatRemovalHandler,
                        virusThreatRepository,
                        appTaskFactory,
                        moreCleanFactory,
                        threatTaskFactory,
                        0);
        ThreatRepoTaskFactory antivirusTask = new ThreatRepoTaskFactory(ignoredThreatsRepository, 0);
        this.antivirusViewModel =
                new AntivirusViewModelFactory(
                        antivirusMultiFactory, threatTaskFactory, antivirusTask, ignoredThreatsRepository);
        // The VPN factories each wrap networkService; together with networkTask they make
        // settingsViewModel, which is registered for VpnViewModel.
        ThreatRepoTaskFactory networkRepoTask = new ThreatRepoTaskFactory(networkService, 2);
        VpnTaskFactory vpnTask = new VpnTaskFactory(networkService, 0);
        VpnWrapperFactory vpnWrapper = new VpnWrapperFactory(networkService);
        this.networkTask = new MixedProviderFactory(1, networkService);
        this.settingsViewModel =
                new VpnViewModelFactory(networkRepoTask, vpnTask, vpnWrapper, networkTask);
        this.clearedCacheDao =
                dagger.internal.b.a(new CacheRtpDaoFactory(appModule, appDatabase, 0));
        this.clearedCacheRepository =
                dagger.internal.b.a(ClearedCacheAppDBRepository_Factory.create(clearedCacheDao));
        this.clearedTrashDao =
                dagger.internal.b.a(new TrashKeyBatteryFactory(appModule, appDatabase, 0));
        this.clearedTrashRepository =
                dagger.internal.b.a(ClearedTrashAppDBRepository_Factory.create(clearedTrashDao));
        // AccelerationTask with appModule and appDatabase yields the ignored-list DAO; the same
        // class, given repositories and an integer, builds accelerationTask and stoppedAppsTask.
        this.ignoredListAppDao =
                dagger.internal.b.a(new AccelerationTask(appModule, appDatabase));
        this.ignoredListAppRepository =
                dagger.internal.b.a(IgnoredListAppDBRepository_Factory.create(ignoredListAppDao));
        // Combines the cleared-cache, cleared-trash and ignored-list repositories and feeds
        // cleanViewModel.
        this.cleanerFinder =
                new CleanViewModelFactory(clearedCacheRepository, clearedTrashRepository, ignoredListAppRepository);
        this.fileDao = dagger.internal.b.a(new FileDaoFactory(appModule, appDatabase));
        // Needs networkApi as well as fileDao, so the network chain has to be built before this
        // line.
        this.fileRepository = dagger.internal.b.a(FileDBRepository_Factory.create(networkApi, fileDao));
        this.accelerationTask = new AccelerationTask(fileRepository, clearedTrashRepository, 1);
        // From here to moreCleanHandler, each more-clean factory is built on accelerationTask, and
        // some also on tasks built from fileRepository.
        this.cleanViewModel = new CleanerViewModelFactory(cleanerFinder, accelerationTask, clearedCacheRepository);
        this.moreCleanViewModel = new ClearAppDataViewModelFactory(accelerationTask);
        this.fileTask = new ThreatTaskFactory(2, fileRepository);
        this.moreCleanPresenter = new MoreCleanPresenter(fileTask, accelerationTask);
        this.billingTask = new BillFactory(fileRepository, 1);
        this.cleanerTask = new CleanTaskProvider(accelerationTask);
        this.moreCleanTask = new MoreCleanTaskHolder(billingTask, cleanerTask);
        this.fileRepoTask = new ThreatRepoTaskFactory(fileRepository, 1);
        this.antivirusScanTask =
                new MoreCleanFactory(fileRepoTask, accelerationTask);
        this.cleanerViewModel = new SwitchingViewModelFactory(accelerationTask);
        this.cleanerFindFactory = new CleanViewModelFactory(accelerationTask);
        this.fileTaskHandler = new AntivirusProviderFactory(1, fileRepository);
        this.moreCleanHandler = new MoreCleanHandler(fileTaskHandler, accelerationTask);
        // Unused-apps chain: the DAO, then an unwrapped repository factory, then UnusedAppsFactory
        // and finally unusedAppsTask, which is registered for ClearUnusedAppsViewModel.
        this.unusedAppsDao =
                dagger.internal.b.a(new IgnoredListUnusedAppsDaoFactory(appModule, appDatabase));
        this.unusedAppsRepositoryFactory =
                IgnoredListUnusedAppsDBRepository_Factory.create(unusedAppsDao);
        UnusedAppsFactory unusedAppsFactory =
                new UnusedAppsFactory(unusedAppsRepositoryFactory);
        this.unusedAppsTask = new MoreCleanFactory(unusedAppsFactory);
        // DisableAdsFactory builds stoppedAppDao here from appModule and appDatabase, and builds
        // billingManager further down from application and billingWrapper.
        this.stoppedAppDao = dagger.internal.b.a(new DisableAdsFactory(appModule, appDatabase));
        this.stoppedAppRepository =
                dagger.internal.b.a(StoppedAppDBRepository_Factory.create(stoppedAppDao));
        // stoppedAppsTask feeds stoppedAppsFinder and stoppedAppsHandler feeds
        // stoppedAppsViewModel; all four also use stoppedAppRepository or
        // ignoredListAppRepository.
        this.stoppedAppsTask =
                new AccelerationTask(stoppedAppRepository, ignoredListAppRepository, 0);
        this.stoppedAppsFinder =
                new CleanViewModelFactory(stoppedAppsTask, stoppedAppRepository);
        this.stoppedAppsHandler =
                new TrashKeyBatteryFactory(ignoredListAppRepository, stoppedAppRepository);
        this.stoppedAppsViewModel =
                new SwitchingViewModelFactory(stoppedAppsHandler, stoppedAppRepository);
        // application comes from appModule and has to exist before billingManager, which takes it.
        this.application =
                dagger.internal.b.a(new MixedProviderFactory(2, appModule));
        this.billingWrapper = new BillingWrapperFactory(context);
        this.billingManager = new DisableAdsFactory(application, billingWrapper);
        this.billingHelper = new BillFactory(networkService, 0);
        this.billingInitializer = new ThreatTaskFactory(1, networkService);
        // Registered for VpnBillingViewModel; combines billingWrapper, billingHelper,
        // billingInitializer and networkTask, three of which read networkService.
        this.billingService =
                new ProviderFactory(billingWrapper, billingHelper, billingInitializer, networkTask, 0);

        // View model classes mapped to the providers that create them
        dagger.internal.d.a builder = new dagger.internal.d.a<>();
        // Five entries, this one included, use a static SingletonHolder.INSTANCE rather than a
        // provider built in this constructor.
        builder.a(OpenActionViewModel.class, OpenActionViewModelFactory.SingletonHolder.INSTANCE);
        builder.a(FeatureTabsViewModel.class, FeatureTabsViewModelFactory.SingletonHolder.INSTANCE);
        builder.a(ScanViewModel.class, ScanViewModelFactory.SingletonHolder.INSTANCE);
        // The other fifteen entries use factories built above. To register a new view model, add
        // an entry among these lines, before viewModelFactoryMap is created from the builder.
        builder.a(AntivirusViewModel.class, antivirusViewModel);
        builder.a(VpnViewModel.class, settingsViewModel);
        builder.a(ClearCacheActionViewModel.class, cleanViewModel);
        builder.a(ClearAppDataViewModel.class, moreCleanViewModel);
        builder.a(CleanLargestFilesViewModel.class, moreCleanPresenter);
        builder.a(TrashBinViewModel.class, moreCleanTask);
        builder.a(CleanDuplicatesViewModel.class, antivirusScanTask);
        builder.a(CleanScreenshotsViewModel.class, cleanerViewModel);
        builder.a(CleanDownloadsViewModel.class, cleanerFindFactory);
        builder.a(ClearApkFilesViewModel.class, moreCleanHandler);
        builder.a(ClearUnusedAppsViewModel.class, unusedAppsTask);
        builder.a(AccelerationViewModel.class, stoppedAppsFinder);
        builder.a(BatteryOptimizeViewModel.class, stoppedAppsViewModel);
        builder.a(DisableAdsViewModel.class, billingManager);
        // BatteryManagerViewModel is served by the static instance of DaggerViewModelFactory, not
        // by a factory named after it.
        builder.a(BatteryManagerViewModel.class, DaggerViewModelFactory.SingletonHolder.INSTANCE);
        builder.a(VpnBillingViewModel.class, billingService);
        builder.a(BatteryStateViewModel.class, BatteryStateViewModelFactory.SingletonHolder.INSTANCE);
        // Created once, after all twenty entries have been added to the builder.
        this.viewModelFactoryMap = new dagger.internal.d<>(builder.a);

        // Has to follow viewModelFactoryMap, which it takes as input.
        this.viewModelFactory = dagger.internal.b.a(new ViewModelFactoryProvider(viewModelFactoryMap));
        // The remaining DAOs and repositories are not inputs to any view model entry above, so
        // they come after it.
        this.lockKeyDao = dagger.internal.b.a(new TrashKeyBatteryFactory(appModule, appDatabase, 1));
        this.lockKeyRepository =
                dagger.internal.b.a(LockKeyDBRepository_Factory.create(lockKeyDao));
        this.notificationsIgnoredAppDao =
                dagger.internal.b.a(new NotificationsIgnoredDaoFactory(appModule, appDatabase));
        this.notificationsIgnoredAppRepository =
                dagger.internal.b.a(NotificationsIgnoredAppDBRepository_Factory.create(notificationsIgnoredAppDao));
        this.folderDao = dagger.internal.b.a(new FolderDaoFactory(appModule, appDatabase));
        // Like fileRepository, folderRepository takes networkApi as well as its DAO.
        this.folderRepository = dagger.internal.b.a(FolderDBRepository_Factory.create(networkApi, folderDao));
        this.groupedNotificationsDao =
                dagger.internal.b.a(new GroupedNotificationsDaoFactory(appModule, appDatabase));
        this.groupedNotificationsRepository =
                dagger.internal.b.a(GroupedNotificationsAppDBRepository_Factory.create(groupedNotificationsDao));
        this.hiddenNotificationsDao =
                dagger.internal.b.a(new HiddenNotificationsDaoFactory(appModule, appDatabase));
        this.hiddenNotificationsRepository =
                dagger.internal.b.a(HiddenNotificationsAppDBRepository_Factory.create(hiddenNotificationsDao));
        this.lockDao = dagger.internal.b.a(new ApiClientLockDaoFactory(appModule, appDatabase, 1));
        this.lockRepository = dagger.internal.b.a(LockDBRepository_Factory.create(lockDao));
        this.rtpDao = dagger.internal.b.a(new CacheRtpDaoFactory(appModule, appDatabase, 1));
        this.rtpRepository = dagger.internal.b.a(RtpDBRepository_Factory.create(rtpDao));

        // All twelve of these aliases hold the very same provider object as viewModelFactory, so
        // each hands out whatever viewModelFactory hands out.
        this.viewModelFactoryProvider = viewModelFactory;
        this.smartControlPanelProvider = viewModelFactory;
        this.disableAdsUseCaseProvider = viewModelFactory;
        this.clearDownloadsViewModelFactory = viewModelFactory;
        this.morePresenterDependencyProvider = viewModelFactory;
        this.profileViewModelFactory = viewModelFactory;
        this.batteryProvider = viewModelFactory;
        this.operatingModesDependencyProvider = viewModelFactory;
        this.optimizationRepositoryProvider = viewModelFactory;
        this.appPreferences = viewModelFactory;
        this.batteryManageStateDependencyProvider = viewModelFactory;
        this.batteryInfoProvider = viewModelFactory;
        // The remaining aliases also share providers: three for ignoredThreatsRepository, three
        // for lockKeyRepository, three for networkService, and one each for the others.
        this.threatsRepositoryProvider = ignoredThreatsRepository;
        this.threatRepositoryProvider = ignoredThreatsRepository;
        this.ignoredThreatsRepositoryProvider = ignoredThreatsRepository;
        this.appsRepositoryProvider = appRepository;
        this.settingsProvider = virusThreatRepository;
        this.lockDataProvider = lockKeyRepository;
        this.lockKeyDBRepositoryProvider = lockKeyRepository;
        this.provideLockKeyRepository = lockKeyRepository;
        this.lockDBRepositoryProvider = lockRepository;
        this.rtpRepositoryProvider = rtpRepository;
        this.lastNotificationsDBRepositoryProvider = lastNotificationsRepository;
        this.ignoredListAppRepositoryProvider = ignoredListAppRepository;
        this.apiRepositoryProvider = networkService;
        this.apiRepository = networkService;
        this.apiProvider = networkService;
    }

    /**
     * Builds a new EmptyCloudProvider on each call; appModule is used only through the getClass
     * call below.
     */
    public static EmptyCloudProvider provideCloudCache(AppComponent appComponent) {
        EmptyCloudProvider cloudProvider = new EmptyCloudProvider();
        // The result is unused; the call throws NullPointerException if the component's appModule
        // is null, so no provider is returned in that case.
        appComponent.appModule.getClass();
        return cloudProvider;
    }


    /**
     * Each call builds a new repository around unusedAppsDao.get(); TaskFactory.createAppsTask
     * calls this once for each task it creates.
     */
    public final IgnoredListUnusedAppsDBRepository createUnusedAppsRepository() {

        return new IgnoredListUnusedAppsDBRepository(unusedAppsDao.get());

    }

}
