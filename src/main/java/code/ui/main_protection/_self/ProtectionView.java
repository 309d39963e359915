/*
 * Lists the calls the protection presenter can make on its screen. These set the protection, auto
 * scan, lock, notification and real-time switches, and show counts, titles, a threat type, threat
 * lists and dialogs. Others hide content or progress, ask for a permission, open the antivirus
 * results, and defer work through runWhenReady.
 */
package code.ui.main_protection._self;

import code.data.OptionsMenuItem;
import code.data.ThreatType;
import code.ui._base.ActivityHost;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public interface ProtectionView extends ActivityHost {
    void setProtectionActive(boolean loading);

    void setAutoScanEnabled(boolean scanning);

    void showEmptyState();

    void showTitle(String title);

    void setThreatType(ThreatType selected);

    void hideContent();

    void setLockEnabled(boolean enabled);

    void openAntivirusResults();

    void hideProgress();

    void showPermissionRequest();

    /**
     * Each pair joins a String with the list of option items shown under it.
     */
    void showThreatList(ArrayList<Pair<String, List<OptionsMenuItem>>> items);

    void runWhenReady(Function0<Unit> action);

    void openAntivirusResultsAfterPermission();

    void setNotificationsEnabled(boolean visible);

    void showDisabledProtectionWarning();

    void setRealTimeEnabled(boolean enabled);

    /**
     * The three counts arrive as separate values for threats, ignored and safe entries.
     */
    void showCounts(int threatsCount, int ignoredCount, int safeCount);

    void showDbUpdateDialog();

    void dismissDialog();

    void showDetailDialog(ScanCategory item, ProtectionType helper, int index);

    void showScanResult(ScanCategory item, float score, String message);

}
