/*
 * Declares the manage-app-data actions: toggling the cache, clearing it, and clearing app data
 * behind a confirmation whose answer comes back through a Boolean callback.
 */
package code.ui.main_more.settings.manage_app_data;

import code.ui._base.BaseScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ManageAppDataPresenter extends BaseScreen<ManageAppDataView> {
    void setCacheEnabled(boolean value);

    void onClearCacheClick();

    void clearAppData(Function1<Boolean, Unit> onAgreeClick);

    void showConfirmDialog(Function1<Boolean, Unit> callback);
}
