/*
 * Exposes one shared AnalyticsLabels instance; initializing that class looks up four dialog label
 * strings through FileSizeHelper, and nothing keeps the results.
 */
package code.utils.consts;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.utils.FileSizeHelper;

public interface AnalyticsConstants {

    /**
     * Reading labels forces AnalyticsLabels to initialize, so its static lookups run once.
     */
    public static final code.utils.consts.AnalyticsConstants.AnalyticsLabels labels = code.utils.consts.AnalyticsConstants.AnalyticsLabels.INSTANCE;

    public static final class AnalyticsLabels {

        public static final code.utils.consts.AnalyticsConstants.AnalyticsLabels INSTANCE;

        static {
            code.utils.consts.AnalyticsConstants.AnalyticsLabels analyticsLabels;
            analyticsLabels = new code.utils.consts.AnalyticsConstants.AnalyticsLabels();
            INSTANCE = analyticsLabels;
            // Return values are not stored, so only the calls themselves have effect.
            FileSizeHelper preferenceHolder = FileSizeHelper.INSTANCE;
            preferenceHolder.getString2(R.string.analytics_label_dialog_start_file_transfer_service);
            preferenceHolder.getString2(R.string.analytics_label_dialog_stop_file_transfer_service);
            preferenceHolder.getString2(R.string.analytics_label_dialog_confirmation_disable_real_time_protection);
            preferenceHolder.getString2(R.string.analytics_label_dialog_confirmation_disable_smart_panel);
        }
    }
}
