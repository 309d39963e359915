/*
 * Main screen callbacks that join activity hosting and support targeting with the empty state, a
 * checked state for each list position, the current sort source, and the notifications-explanation
 * and smart-panel dialogs.
 */
package code.ui.main;

import code.ui._base.ActivityHost;
import code.ui._base.support.SupportTarget;
import code.utils.managers.SourceTracker;

/**
 * Interface for communication between views and activities.
 */
public interface MainCallbacks extends ActivityHost, SupportTarget {
    void showEmptyState();

    void setItemChecked(int position, boolean checked);

    SourceTracker.Source getSortMode();

    void showNotificationsExplanation();

    void showSmartPanelTurnedOnDialog();
}
