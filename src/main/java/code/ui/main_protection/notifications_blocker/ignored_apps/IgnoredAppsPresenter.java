/*
 * Presenter contract for the ignored-apps screen, handling the ignore-all switch, per-package
 * ignore toggles, adding apps, loading the list and option-dialog picks.
 */
package code.ui.main_protection.notifications_blocker.ignored_apps;

import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface IgnoredAppsPresenter extends BaseScreen<IgnoredAppsView> {

    void onIgnoreAllChanged(boolean isChecked);

    void onAddAppClick();

    void loadIgnoredApps();

    boolean onItemOptionSelected(DialogType dialogType, int position);

    void onAppIgnoreChanged(String packageName, boolean isIgnore);
}
