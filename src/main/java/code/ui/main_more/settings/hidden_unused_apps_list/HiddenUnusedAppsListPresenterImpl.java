/*
 * Backs the hidden unused-apps settings screen by mapping the shared hidden-list presenter hooks
 * onto an ignore-list repository of IgnoreUnusedAppsListDB rows and one app-settings preference.
 * Loading the app list and reacting to changes are left to the base class, which receives the two
 * tasks through super. Hooks that take a Continuation follow Kotlin's suspend calling convention:
 * each passes the continuation on to the repository and returns the repository's result, or its
 * suspension marker, unchanged.
 */
package code.ui.main_more.settings.hidden_unused_apps_list;

import code.data.database.app.IgnoreUnusedAppsListDB;
import code.data.database.app.IgnoredListUnusedAppsDBRepository;
import code.jobs.tasks.apps.GetUnusedAppsWithIgnoreTask;
import code.jobs.tasks.optimization.ProcessIgnoredUnusedAppsChangedTask;
import code.ui.main_more.settings.base_hidden_list.BaseHiddenAppsListPresenter;
import code.ui.main_more.settings.base_hidden_list.BaseHiddenListView;
import code.utils.AppSettings;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class HiddenUnusedAppsListPresenterImpl extends BaseHiddenAppsListPresenter<BaseHiddenListView> implements HiddenUnusedAppsListPresenter {

    /**
     * Every hook below goes through this repository, except setShowHidden and isAllSelected, which
     * use a preference instead.
     */
    public final IgnoredListUnusedAppsDBRepository ignoredListRepository;

    public HiddenUnusedAppsListPresenterImpl(IgnoredListUnusedAppsDBRepository ignoredListRepository, GetUnusedAppsWithIgnoreTask getAppsListTask, ProcessIgnoredUnusedAppsChangedTask processChangedTask) {
        super(getAppsListTask, processChangedTask);
        this.ignoredListRepository = ignoredListRepository;
    }

    @Override
    public void setShowHidden(boolean show) {
        // isAllSelected reads this same preference, so the two form a write/read pair.
        AppSettings.INSTANCE.getUnusedAppsHiddenPref().getValue().setValue(show);
    }

    @Override
    public Object getHiddenCount(Continuation<? super Integer> continuation) {
        return ignoredListRepository.deleteAll(continuation);
    }

    @Override
    public Object saveItems(LinkedHashSet items, Continuation continuation) {
        // The list is presized to the set's size; 10 is only the fallback for inputs that are not
        // collections. Because the input is a LinkedHashSet, the result holds one row per package,
        // in insertion order.
        ArrayList<IgnoreUnusedAppsListDB> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        // Every element must be a String package name, or the cast fails with ClassCastException.
        for (String it : (LinkedHashSet<String>) items) {
            list.add(new IgnoreUnusedAppsListDB(0L, it));
        }
        // All rows go to the repository in a single insert call, unlike updateItem, which inserts
        // one record.
        return ignoredListRepository.insert(list, continuation);
    }

    @Override
    public Object addHiddenItem(String pkg, Continuation continuation) {
        return ignoredListRepository.deleteByPkg(pkg, continuation);
    }

    @Override
    public Object updateItem(String pkg, Continuation continuation) {
        // The package name is set after construction rather than passed to the constructor.
        IgnoreUnusedAppsListDB record = new IgnoreUnusedAppsListDB();
        record.setPackageName(pkg);
        return ignoredListRepository.insert(record, continuation);
    }

    @Override
    public boolean isAllSelected() {
        return AppSettings.INSTANCE.getUnusedAppsHiddenPref().getValue().getValue();
    }
}
