/*
 * Presenter contract for the more screen, handling taps on features and opening the about,
 * settings and privacy screens.
 */
package code.ui.main_more._self;

import code.data.AppFeature;
import code.ui._base.BaseScreen;

public interface SelfPresenter extends BaseScreen<SelfView> {

    void onFeatureClick(AppFeature feature);

    void openAbout();

    void openSettings();

    void openPrivacy();
}
