/*
 * Contract for the more screen view: it lists features, refreshes, shows empty or error states,
 * and shows the feature dialog, the card status and the rate dialog.
 */
package code.ui.main_more._self;

import code.ui._base.ActivityHost;
import code.ui.widget.more.MoreFilePcCardView;

public interface SelfView extends ActivityHost {

    void showFeatures();

    void refresh();

    void showEmptyState();

    /**
     * The dialog content depends on the WebServerStatus value that is passed in.
     */
    void showFeatureDialog(WebServerStatus status);

    void showCardStatus(MoreFilePcCardView.Status status);

    void showRateDialog();

    void showError();
}
