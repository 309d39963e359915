package code.ui.main_more.settings.manage_app_data;

import code.ui._base.BaseScreen;

/**
 * Presenter for the manage-app-data screen, bound to a ManageAppDataView.
 */
public interface ManageAppDataPresenter extends BaseScreen<ManageAppDataView> {
    void setCacheEnabled(boolean value);

    void onClearCacheClick();

    void showDataDialog(AgreeClickCallback onAgreeClick);

    void showConfirmDialog(ClearCacheCallback callback);
}
