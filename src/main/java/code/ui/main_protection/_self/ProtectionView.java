package code.ui.main_protection._self;

import code.data.ThreatType;
import code.ui._base.ActivityHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

/**
 * View side of the protection screen, driven through these calls by its presenter.
 */
public interface ProtectionView extends ActivityHost {
    void setLoading(boolean loading);

    void setScanning(boolean scanning);

    void showEmptyState();

    void showTitle(String title);

    void showThreatType(ThreatType selected);

    void hideEmptyState();

    void setScanEnabled(boolean enabled);

    void showContent();

    void hideProgress();

    void showProgress();

    void updateContent(ArrayList items);

    void runWhenReady(Function0<Unit> action);

    void resetScanning();

    void setActionsVisible(boolean visible);

    void showSelectionActions();

    void setSwitchEnabled(boolean enabled);

    /**
     * All three counts are plain ints, so swapped arguments still compile. Keep the order threats,
     * ignored, safe.
     */
    void showCounts(int threatsCount, int ignoredCount, int safeCount);

    void hideSelectionActions();

    void dismissFlow();

    void showDetailItem(ThreatScannedItem item, ProtectionHelper helper, int index);

    void showScanResult(ThreatScannedItem item, float score, String message);

}
