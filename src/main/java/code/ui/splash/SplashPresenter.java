/*
 * Presenter contract for the splash screen that keeps the agreement-accepted flag and opens the
 * next screen from a given activity.
 */
package code.ui.splash;

import code.ui._base.BaseActivity;
import code.ui._base.BaseScreen;

public interface SplashPresenter extends BaseScreen<SplashView> {

    boolean isAgreementAccepted();

    void onAgreementChanged(boolean accepted);

    void openScreen(BaseActivity<?> activity);
}
