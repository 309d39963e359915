/*
 * Navigation directions from settings to language selection, carrying two flags: showAppBar and
 * afterChangeLanguage.
 */
package code.ui.main_more.settings._self;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionSettingsFragmentToSelectLanguageFragment implements NavDirections {
    public final boolean afterChangeLanguage;
    public final int actionId;
    public final boolean showAppBar;

    public ActionSettingsFragmentToSelectLanguageFragment() {
        // Defaults are showAppBar true and afterChangeLanguage false.
        this(true, false);
    }

    public ActionSettingsFragmentToSelectLanguageFragment(boolean showAppBar, boolean afterChangeLanguage) {
        this.showAppBar = showAppBar;
        this.afterChangeLanguage = afterChangeLanguage;
        this.actionId = R.id.action_settingsFragment_to_selectLanguageFragment;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("@string/show_app_bar", this.showAppBar);
        // Both flags go into one bundle under separate keys, and the target screen reads each one
        // on its own.
        bundle.putBoolean("afterChangeLanguage", this.afterChangeLanguage);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSettingsFragmentToSelectLanguageFragment)) {
            return false;
        }
        ActionSettingsFragmentToSelectLanguageFragment actionSettingsFragmentToSelectLanguageFragment = (ActionSettingsFragmentToSelectLanguageFragment) obj;
        // Both flags must match for two directions to be equal.
        return this.showAppBar == actionSettingsFragmentToSelectLanguageFragment.showAppBar && this.afterChangeLanguage == actionSettingsFragmentToSelectLanguageFragment.afterChangeLanguage;
    }

    public int hashCode() {
        // Combines the flags as a 31-based hash; for example, showAppBar true and
        // afterChangeLanguage false give 1231*31 + 1237 = 39398.
        return Boolean.hashCode(this.afterChangeLanguage) + (Boolean.hashCode(this.showAppBar) * 31);
    }

    public String toString() {
        return "ActionSettingsFragmentToSelectLanguageFragment(StringShowAppBar=" + this.showAppBar + ", afterChangeLanguage=" + this.afterChangeLanguage + ")";
    }
}
