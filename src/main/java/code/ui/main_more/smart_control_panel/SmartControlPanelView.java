/*
 * Declares the smart control panel's screen states: enabled or disabled, empty, error, progress,
 * and a titled list of menu items.
 */
package code.ui.main_more.smart_control_panel;

import code.data.OptionsMenuItem;
import code.ui._base.ActivityHost;

import java.util.List;

public interface SmartControlPanelView extends ActivityHost {
    void setEnabledState(boolean enabled);

    void showEmptyState();

    void showError();

    void setProgressVisible(boolean show);

    void showItems(String title, List<OptionsMenuItem> items);
}
