/*
 * Declares what the manage-app-data presenter drives on screen: showing app info or deleting data
 * for a package, reporting an error, and a loading indicator.
 */
package code.ui.main_more.settings.manage_app_data;

import code.ui._base.ActivityHost;
import code.ui.main_protection.lock._self.LockFilterOptions;

public interface ManageAppDataView extends ActivityHost {
    void showAppInfo(LockFilterOptions protect, String pkgName);

    void deleteAppData(String pkgName);

    void showError(String message);

    void setLoadingVisible(boolean show);
}
