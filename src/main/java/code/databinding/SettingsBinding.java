/*
 * Gathers typed references to a settings screen made of fifteen SettingsItemView rows plus a text
 * view at versionView, all under a ConstraintLayout root. Every row shares one type, so the
 * constructor's argument order is the only thing tying each view to its field. Passing two rows
 * swapped compiles without complaint and wires the wrong row. There is no lookup code here, so
 * callers must supply views from one tree.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.settings.SettingsItemView;

/**
 * View binding for <code>fragment_settings.xml</code>.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SettingsItemView adsPrivacyOptionsItemView;

    @NonNull
    public final SettingsItemView agreementItemView;

    @NonNull
    public final SettingsItemView antivirusItemView;

    @NonNull
    public final SettingsItemView changeLanguageItemView;

    /**
     * Unlike most rows, this name lacks the ItemView suffix; it is still a SettingsItemView like
     * the others.
     */
    @NonNull
    public final SettingsItemView changeTemperatureUnit;

    @NonNull
    public final SettingsItemView clearCacheAndDataItemView;

    @NonNull
    public final SettingsItemView contactUsItemView;

    @NonNull
    public final SettingsItemView ignoredAppsItemView;

    /**
     * Also named without the ItemView suffix, and also a SettingsItemView.
     */
    @NonNull
    public final SettingsItemView ignoredThreats;

    @NonNull
    public final SettingsItemView ignoredUnusedAppsItemView;

    @NonNull
    public final SettingsItemView lockAppItemView;

    @NonNull
    public final SettingsItemView noAdsItemView;

    @NonNull
    public final SettingsItemView notificationsItemView;

    @NonNull
    public final SettingsItemView rateAppItemView;

    @NonNull
    public final SettingsItemView shareItemView;

    /**
     * The only field that is not a SettingsItemView; it is an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView versionView;

    /**
     * Takes fifteen SettingsItemView arguments in a row, followed by the text view. Order must
     * match the assignments below; for example, the fifth argument becomes changeTemperatureUnit
     * and the ninth becomes ignoredThreats.
     */
    public SettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull SettingsItemView adsPrivacyOptionsItemView,
            @NonNull SettingsItemView agreementItemView,
            @NonNull SettingsItemView antivirusItemView,
            @NonNull SettingsItemView changeLanguageItemView,
            @NonNull SettingsItemView changeTemperatureUnit,
            @NonNull SettingsItemView clearCacheAndDataItemView,
            @NonNull SettingsItemView contactUsItemView,
            @NonNull SettingsItemView ignoredAppsItemView,
            @NonNull SettingsItemView ignoredThreats,
            @NonNull SettingsItemView ignoredUnusedAppsItemView,
            @NonNull SettingsItemView lockAppItemView,
            @NonNull SettingsItemView noAdsItemView,
            @NonNull SettingsItemView notificationsItemView,
            @NonNull SettingsItemView rateAppItemView,
            @NonNull SettingsItemView shareItemView,
            @NonNull AppCompatTextView versionView) {
        this.rootView = rootView;
        this.adsPrivacyOptionsItemView = adsPrivacyOptionsItemView;
        this.agreementItemView = agreementItemView;
        this.antivirusItemView = antivirusItemView;
        this.changeLanguageItemView = changeLanguageItemView;
        this.changeTemperatureUnit = changeTemperatureUnit;
        this.clearCacheAndDataItemView = clearCacheAndDataItemView;
        this.contactUsItemView = contactUsItemView;
        this.ignoredAppsItemView = ignoredAppsItemView;
        this.ignoredThreats = ignoredThreats;
        this.ignoredUnusedAppsItemView = ignoredUnusedAppsItemView;
        this.lockAppItemView = lockAppItemView;
        this.noAdsItemView = noAdsItemView;
        this.notificationsItemView = notificationsItemView;
        this.rateAppItemView = rateAppItemView;
        this.shareItemView = shareItemView;
        this.versionView = versionView;
    }

    /**
     * Returns the ConstraintLayout root given to the constructor, typed so no cast is needed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
