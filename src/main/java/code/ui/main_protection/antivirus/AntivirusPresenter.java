/*
 * Contract for the antivirus screen's presenter. It handles the scan button, loading and refresh,
 * the choice of a threat type and dialog item actions, and it drives an AntivirusView.
 */
package code.ui.main_protection.antivirus;

import code.data.ThreatType;
import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface AntivirusPresenter extends BaseScreen<AntivirusView> {

    // ===== abstract =====

    void onScanClick();

    boolean onItemAction(DialogType type, int index);

    void refresh();

    void onThreatSelected(ThreatType threatType);

    void onLoad();

}
