/*
 * Copies the switch state into the SHOW_PROTECT_APP_AFTER_INSTALL_NOTIFICATION setting on each
 * check change and ignores which button fired.
 */
package code.ui.main_more.settings.lock_apps;

import android.widget.CompoundButton;

import code.utils.AppSettings;

public final class ProtectAfterInstallCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean on) {
        AppSettings.SettingKey.SHOW_PROTECT_APP_AFTER_INSTALL_NOTIFICATION.setBoolean(on);
    }
}
