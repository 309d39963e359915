/*
 * View contract for the real-time protection screen that sets the protection, notify and scan
 * switch states and shows a list of untyped items, a dialog chosen by RealTimeProtectionState and
 * a titled app picker.
 */
package code.ui.main_protection.real_time_protection;

import code.data.OptionsMenuItem;
import code.ui._base.ActivityHost;

import java.util.List;

public interface RealTimeProtectionView extends ActivityHost {

    void setProtectionEnabled(boolean isEnabled);

    void showItems(List<Object> items, boolean isNeedScrollDown);

    void setNotifyEnabled(boolean isEnabled);

    void setScanEnabled(boolean isEnabled);

    void showDialog(RealTimeProtectionState state);

    void showAppsList(String title, List<OptionsMenuItem> apps);
}
