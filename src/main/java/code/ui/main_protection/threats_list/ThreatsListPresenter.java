/*
 * Presenter contract for the threat list screen: it loads threats and filters them by type, shows
 * scan results and single virus, vulnerability or confidentiality threats, and toggles auto-scan
 * and real-time protection. It also starts scans, removes virus entries or marks them as false
 * positives, and handles option-menu picks.
 */
package code.ui.main_protection.threats_list;

import androidx.activity.result.ActivityResultLauncher;

import code.data.ConfidentialityThreat;
import code.data.Threat;
import code.data.ThreatType;
import code.data.VulnerabilityThreat;
import code.data.database.antivirus.VirusThreatDB;
import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface ThreatsListPresenter extends BaseScreen<ThreatsListView> {

    void showScanResult();

    void showVulnerabilityThreat(VulnerabilityThreat item);

    void showConfidentialityThreat(ConfidentialityThreat item);

    void markThreatAsFalsePositive(VirusThreatDB threat);

    void showThreat(Threat threat);

    void setAutoScanEnabled(boolean isEnabled);

    void setRealTimeEnabled(boolean isEnabled);

    /**
     * The launcher, whose input is a String, is passed in because AndroidX result launchers are
     * registered by the activity or fragment, not by a presenter.
     */
    void removeVirus(ActivityResultLauncher<String> permissionLauncher, VirusThreatDB threat);

    void loadThreats();

    void onThreatTypeSelected(ThreatType threatType);

    void startScan(boolean isEnabled);

    void onStartScan();

    void onMenuItemSelected(DialogType dialogType, int position, Object data);
}
