/*
 * Presenter contract for the real-time protection screen: it loads settings, reacts to the
 * real-time and scan switches and to settings clicks, handles option-dialog picks and runs a
 * referral check.
 */
package code.ui.main_protection.real_time_protection;

import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface RealTimeProtectionPresenter extends BaseScreen<RealTimeProtectionView> {

    void onRealTimeChanged(boolean isChecked);

    void onScanChanged(boolean isChecked);

    void onSettingsClick();

    boolean onItemOptionSelected(DialogType dialogType, int position);

    void loadSettings();

    void checkReferral(boolean allow);
}
