/*
 * Mutable state that the three scan parts fill in as they report. setVulnerability,
 * setConfidentiality and updateConfidentialityPercent recompute the shown percent. setViruses and
 * setVirusPercent do not, so updateTotalPercentToShow has to follow them. An ignore or a removal
 * runs recount first, rebuilds the sections after an ignore, then calls updateState, so the state
 * always follows the new counts. Lists are stored and handed out without copying, so callers share
 * them.
 */
package code.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import code.data.database.antivirus.VirusThreatDB;

/**
 * State of one antivirus scan: the three parts (vulnerabilities, confidentiality, viruses), their
 * progress and findings, and the overall state and percent shown to the user. A new object is an
 * empty result that still needs a scan.
 */
public final class AntivirusScanResult {
    private AntivirusScanState state = AntivirusScanState.NEED_SCAN;
    /**
     * The percent shown to the user; while the state is IN_PROGRESS it only goes up.
     */
    private int percent;
    private String subTitle = "";
    private long lastUpdateDate;

    private final AntivirusScanData<VulnerabilityThreat> vulnerability = new AntivirusScanData<>();
    private final AntivirusScanData<ConfidentialityThreat> confidentiality = new AntivirusScanData<>();
    /**
     * Null until reInitConfidentialitySections first runs, and the getter returns that null.
     */
    private List<SectionConfidentialityThreat> sectionConfidentialityList;

    private int virusPercent;
    /**
     * -1 means the virus part has not been counted; getTotalNumberOfThreats and recount both keep
     * that case apart.
     */
    private int virusFound = -1;
    private int virusChecked = -1;
    /**
     * Starts as an immutable empty list, and setViruses swaps in the caller's list as it is.
     */
    private List<VirusThreatDB> virusList = Collections.emptyList();

    public AntivirusScanState getState() {
        return state;
    }

    public void setState(AntivirusScanState state) {
        this.state = state;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public AntivirusScanData<VulnerabilityThreat> getVulnerability() {
        return vulnerability;
    }

    public AntivirusScanData<ConfidentialityThreat> getConfidentiality() {
        return confidentiality;
    }

    public List<VulnerabilityThreat> getVulnerabilityList() {
        return vulnerability.getList();
    }

    public List<ConfidentialityThreat> getConfidentialityList() {
        return confidentiality.getList();
    }

    public List<SectionConfidentialityThreat> getSectionConfidentialityList() {
        return sectionConfidentialityList;
    }

    public int getVirusPercent() {
        return virusPercent;
    }

    public void setVirusPercent(int virusPercent) {
        this.virusPercent = virusPercent;
    }

    public int getVirusFound() {
        return virusFound;
    }

    public int getVirusChecked() {
        return virusChecked;
    }

    public List<VirusThreatDB> getVirusList() {
        return virusList;
    }

    /**
     * True while no virus has been listed.
     */
    public boolean isVirusDataEmpty() {
        return virusList.isEmpty();
    }

    public boolean isNeedScan() {
        return state == AntivirusScanState.NEED_SCAN;
    }

    public boolean isScanningInProgress() {
        return state == AntivirusScanState.IN_PROGRESS;
    }

    /**
     * True once a scan has finished, so its results can be shown without scanning again.
     */
    public boolean hasActualData() {
        return isFinish();
    }

    public boolean isFinish() {
        // Only SAFELY and DANGER count as finished; NEED_SCAN and IN_PROGRESS do not.
        return state == AntivirusScanState.SAFELY || state == AntivirusScanState.DANGER;
    }

    /**
     * Threats found by all three parts; a part not yet counted (-1) adds nothing.
     */
    public int getTotalNumberOfThreats() {
        // Example: vulnerability 2, confidentiality -1 and viruses 3 give 2 + 0 + 3 = 5.
        return Math.max(vulnerability.getFound(), 0) + Math.max(confidentiality.getFound(), 0) + Math.max(virusFound, 0);
    }

    /**
     * Changes neither the percent nor the state; the caller follows up with
     * updateTotalPercentToShow or updateState.
     */
    public void setViruses(int found, int checked, List<VirusThreatDB> list) {
        this.virusFound = found;
        this.virusChecked = checked;
        this.virusList = list;
    }

    public void setConfidentiality(int percent, int found, int checked, List<ConfidentialityThreat> list) {
        confidentiality.setData(percent, found, checked, list);
        updateTotalPercentToShow();
    }

    public void setVulnerability(int percent, int found, int checked, List<VulnerabilityThreat> list) {
        vulnerability.setData(percent, found, checked, list);
        updateTotalPercentToShow();
    }

    public void updateConfidentialityPercent(int percent) {
        confidentiality.setPercent(percent);
        updateTotalPercentToShow();
    }

    /**
     * The total is the mean of the three parts and never goes back while a scan runs.
     */
    public void updateTotalPercentToShow() {
        // Each part is capped at 100 before the integer mean: 100, 50 and 120 give (100 + 50 +
        // 100) / 3 = 83.
        int total = (Math.min(vulnerability.getPercent(), 100) + Math.min(confidentiality.getPercent(), 100)
                + Math.min(virusPercent, 100)) / 3;
        // While IN_PROGRESS a lower total is ignored, so 83 followed by 80 keeps 83. In any other
        // state the total is taken even when it is lower.
        if (total > percent || !isScanningInProgress()) {
            percent = total;
        }
    }

    /**
     * One section per confidentiality type, safe when no unsafe threat of that type remains.
     */
    public void reInitConfidentialitySections() {
        // Builds a new list on each call, so a list handed out earlier keeps its old sections.
        List<SectionConfidentialityThreat> sections = new ArrayList<>();
        // Every type gets a section, even one with no threats, which is then marked safe with a
        // count of 0.
        for (ThreatType type : SectionConfidentialityThreat.Companion.getAllTypes()) {
            int count = 0;
            for (ConfidentialityThreat threat : confidentiality.getList()) {
                // Only threats not marked safe are counted, so an ignored threat does not make its
                // section unsafe.
                if (threat.getType() == type && !threat.isSafe()) {
                    count++;
                }
            }
            sections.add(new SectionConfidentialityThreat(type, count == 0, count));
        }
        sectionConfidentialityList = sections;
    }

    /**
     * Marks the matching threats ignored (safe) or restores them, then recounts the findings.
     */
    public void setIgnoreByThreat(Threat threat, boolean ignore) {
        // Branches are tested in this order and only the first type that matches acts.
        if (threat instanceof VirusThreatDB) {
            String packageName = ((VirusThreatDB) threat).getPackageName();
            // Every entry with the same package changes, not only the object passed in.
            for (VirusThreatDB virus : virusList) {
                if (virus.getPackageName().equals(packageName)) {
                    virus.setIgnored(ignore);
                }
            }
        } else if (threat instanceof SectionConfidentialityThreat) {
            // A section applies to every confidentiality threat of its type, across all packages.
            for (ConfidentialityThreat item : confidentiality.getList()) {
                if (item.getType() == threat.getType()) {
                    item.setSafe(ignore);
                }
            }
        } else if (threat instanceof ConfidentialityThreat) {
            String packageName = ((ConfidentialityThreat) threat).getPackageName();
            for (ConfidentialityThreat item : confidentiality.getList()) {
                // Type and package must both match, so the same app's threats of other types keep
                // their flag.
                if (item.getType() == threat.getType() && item.getPackageName().equals(packageName)) {
                    item.setSafe(ignore);
                }
            }
        } else if (threat instanceof VulnerabilityThreat) {
            for (VulnerabilityThreat item : vulnerability.getList()) {
                // Vulnerabilities match by type alone.
                if (item.getType() == threat.getType()) {
                    item.setSafe(ignore);
                }
            }
        }
        // recount must run before updateState, which picks DANGER or SAFELY from the new counts;
        // the sections are rebuilt to match the new safe flags.
        recount();
        reInitConfidentialitySections();
        updateState();
    }

    /**
     * Drops the virus entries of a removed app, then recounts the findings.
     */
    public void removeVirusByPackage(String packageName) {
        // Builds a new list instead of removing in place, which also works while virusList is
        // still the immutable empty list.
        List<VirusThreatDB> kept = new ArrayList<>();
        for (VirusThreatDB virus : virusList) {
            if (!virus.getPackageName().equals(packageName)) {
                kept.add(virus);
            }
        }
        virusList = kept;
        // The sections are not rebuilt here, since only the viruses have changed.
        recount();
        updateState();
    }

    /**
     * A finished scan is in danger while any threat is left, safe otherwise.
     */
    public void updateState() {
        // Also applies when percent has reached 100 while the state is still IN_PROGRESS, which
        // sets the final state. A NEED_SCAN result below 100 is left as it is.
        if (isFinish() || percent >= 100) {
            state = getTotalNumberOfThreats() > 0 ? AntivirusScanState.DANGER : AntivirusScanState.SAFELY;
        }
    }

    /**
     * Counts only parts already counted, so a part at -1 stays -1 instead of turning into 0.
     */
    private void recount() {
        if (virusFound >= 0) {
            int found = 0;
            for (VirusThreatDB virus : virusList) {
                // Viruses marked safe, ignored ones included, are not counted as found.
                if (!virus.isSafe()) {
                    found++;
                }
            }
            virusFound = found;
        }
        if (confidentiality.getFound() >= 0) {
            int found = 0;
            for (ConfidentialityThreat item : confidentiality.getList()) {
                if (!item.isSafe()) {
                    found++;
                }
            }
            confidentiality.setFound(found);
        }
        if (vulnerability.getFound() >= 0) {
            int found = 0;
            for (VulnerabilityThreat item : vulnerability.getList()) {
                if (!item.isSafe()) {
                    found++;
                }
            }
            vulnerability.setFound(found);
        }
    }

    @Override
    public String toString() {
        // Prints the size of the virus list, not its entries.
        return "AntivirusScanResult{state=" + state + ", percent=" + percent + ", vulnerability=" + vulnerability
                + ", confidentiality=" + confidentiality + ", virusPercent=" + virusPercent + ", virusFound="
                + virusFound + ", virusChecked=" + virusChecked + ", virusList.size=" + virusList.size() + "}";
    }
}
