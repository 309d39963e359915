/*
 * Presenter contract for the list of ignored threats. It loads and refreshes the list, filters it
 * by ThreatType, restores a chosen Threat and answers dialog item choices with a boolean.
 */
package code.ui.main_protection.ignored_threats_list;

import code.data.Threat;
import code.data.ThreatType;
import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface IgnoredThreatsListPresenter extends BaseScreen<IgnoredThreatsListView> {

    // ===== abstract =====

    void setEmptyVisible(boolean visible);

    void filterByType(ThreatType threatType);

    void refresh();

    void onLoad();

    void restoreThreat(Threat threat);

    boolean onItemAction(DialogType type, int index);
}
