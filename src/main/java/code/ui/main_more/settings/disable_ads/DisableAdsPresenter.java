/*
 * Declares the actions the disable-ads screen sends to its presenter: upgrade, restore, the
 * disable-ads toggle, and the result of a permission dialog.
 */
package code.ui.main_more.settings.disable_ads;

import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface DisableAdsPresenter extends BaseScreen<DisableAdsView> {
    void onUpgradeClick();

    void onRestoreClick();

    void onDisableAdsClick();

    boolean onPermissionResult(DialogType dialog, int action);
}
