package code.ui.main_optimization.clear_unused_apps;

import code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter;

public interface ClearUnusedAppsScreen extends ClearFilesMorePresenter {

    /**
     * Opens the list of unused apps hidden from this screen.
     */
    void openHiddenUnusedApps();

}
