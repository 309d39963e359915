/*
 * Copies the fingerprint switch into the PREFS_IS_FINGERPRINT_ACTIVE setting on every check change
 * and ignores which button fired.
 */
package code.ui.main_more.settings.lock_apps;

import android.widget.CompoundButton;

import code.utils.AppSettings;

public final class FingerprintCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean on) {
        AppSettings.SettingKey.PREFS_IS_FINGERPRINT_ACTIVE.setBoolean(on);
    }
}
