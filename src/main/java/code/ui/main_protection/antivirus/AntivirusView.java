/*
 * Screen side of the antivirus feature, which also acts as a HandlerHost. The presenter reports
 * scan progress through seven counters, shows titled sections of menu items or the no-threats
 * state, toggles loading and can finish the screen.
 */
package code.ui.main_protection.antivirus;

import code.data.OptionsMenuItem;
import code.ui._base.ActivityHost;
import code.utils.interfaces.HandlerHost;

import java.util.List;

public interface AntivirusView extends ActivityHost, HandlerHost {

    void showNoThreats();

    void showScanProgress(int index, int errorCount, int total, int infectedCount, int suspiciousCount, int pendingCount, int safeCount);

    void finish();

    void showSectionList(String title, List<OptionsMenuItem> items);

    void setLoading(boolean loading);
}
