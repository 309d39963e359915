package code.ui.main_optimization.clear_unused_apps;

import code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter;

public interface ClearUnusedAppsScreen extends ClearFilesMorePresenter {

    /**
     * Nothing is passed in or returned, so each implementer gathers whatever data it needs for the
     * refresh.
     */
    void refreshUnusedApps();

}
