/*
 * Screen contract for the fake custom notification: it requests a permission through a supplied
 * launcher and then receives the grant result.
 */
package code.ui.fake_custom_notification;

import code.ui._base.BaseScreen;

/**
 * Presenter view contract.
 */
public interface FakeCustomNotificationView extends BaseScreen<FakeCustomNotificationCallbacks> {
    void requestPermission(androidx.activity.result.ActivityResultLauncher<String> permissionLauncher, String permission);

    void onPermissionResult(boolean granted);
}
