/*
 * Presenter contract for antivirus settings, with one scan action.
 */
package code.ui.main_more.settings.antivirus;

import code.ui._base.BaseScreen;

public interface AntivirusSettingsPresenter extends BaseScreen<AntivirusSettingsView> {

    void onScanClick();
}
