package code.ui.main;

import code.ui._base.BaseScreen;
import code.ui._base.support.PendingAction;
import code.view_model.OpenActionViewModel;

/**
 * Interface for communication between presenters and view.
 */
public interface MainView extends BaseScreen<MainCallbacks>, PendingAction {
    void refreshMenu();

    /**
     * The open action from OpenActionViewModel decides which screen is shown.
     */
    void showScreen(OpenActionViewModel.OpenAction openAction);

    /**
     * The user goes to disable ads instead of the pending action.
     */
    void onOpenDisableAds();
}
