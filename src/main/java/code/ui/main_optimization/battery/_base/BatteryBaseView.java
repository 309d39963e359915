/*
 * View contract for battery screens, adding loading, fragment access, finishing and UI refresh to
 * ActivityHost.
 */
package code.ui.main_optimization.battery._base;

import androidx.fragment.app.Fragment;

import code.ui._base.ActivityHost;

public interface BatteryBaseView extends ActivityHost {

    void showLoading();
    Fragment getFragment();
    void finish();
    void updateUi();

}
