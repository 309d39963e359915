/*
 * View contract for the splash: show loading, finish, and navigate onward according to the
 * agreement state.
 */
package code.ui.splash;

import code.ui._base.ActivityHost;

public interface SplashView extends ActivityHost {

    void showLoadingSplash();

    void finishSplash();

    void navigateNext(boolean isAgreementAccepted);
}
