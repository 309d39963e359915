/*
 * Bundles what an optimization screen needs: the permission logic for scanning, a preference for
 * hiding the info title, the builder of the trash list, optional advanced settings, the feature
 * and recommendation placement, and analytics keys. The companion factories build preset variants,
 * so callers supply only what differs per screen. Both factories pass arguments by position, so
 * the parameter order of the constructors they call must stay in step with them.
 */
package code.data

import code.ui.main_optimization._base.OptimizationItemsBuilder
import code.ui.main_optimization._base.OptimizationListBuilder
import code.utils.AppSettings
import code.utils.managers.AnalyticsManager
import code.utils.notifications.NotificationType
import code.utils.permissions.PermissionLogic

/**
 * Declared open so subclasses can add settings; notificationType defaults to null and autoSelect
 * to false.
 */
open class OptimizationScreenConfiguration(
        val scanPermissionsLogic: PermissionLogic,
        val infoTitleHiddenPref: AppSettings.BooleanPref,
        val itemsGenerator: OptimizationListBuilder<TrashType>,
        val advancedOptimizationSettings: AdvancedOptimizationSettings?,
        val appFeature: AppFeature,
        val recommendationPlacement: RecommendationPlacement,
        val statisticScreenEvent: AnalyticsManager.AnalyticsEvent,
        val statisticAction: AnalyticsManager.RatingKey?,
        val notificationType: NotificationType? = null,
        val autoSelect: Boolean = false
) {

    companion object {

        /**
         * Fixes the list builder to OptimizationItemsBuilder and advancedOptimizationSettings to
         * null, leaving autoSelect at its default of false.
         */
        fun clearMore(
                scanPermissionsLogic: PermissionLogic,
                infoTitleHiddenPref: AppSettings.BooleanPref,
                appFeature: AppFeature,
                recommendationPlacement: RecommendationPlacement,
                statisticScreenEvent: AnalyticsManager.AnalyticsEvent,
                statisticAction: AnalyticsManager.RatingKey?,
                notificationType: NotificationType? = null
        ) = OptimizationScreenConfiguration(
                scanPermissionsLogic,
                infoTitleHiddenPref,
                OptimizationItemsBuilder,
                null,
                appFeature,
                recommendationPlacement,
                statisticScreenEvent,
                statisticAction,
                notificationType
        )

        /**
         * Builds a ForceStopOptimizationScreenConfiguration, which also takes the preference for
         * not showing the manual-stop dialog again. notificationType is passed before
         * statisticScreenEvent, following that constructor's order rather than this class's.
         */
        fun forceStop(
                scanPermissionsLogic: PermissionLogic,
                infoTitleHiddenPref: AppSettings.BooleanPref,
                itemsGenerator: OptimizationListBuilder<TrashType> = OptimizationItemsBuilder,
                advancedOptimizationSettings: AdvancedOptimizationSettings?,
                notificationType: NotificationType?,
                appFeature: AppFeature,
                recommendationPlacement: RecommendationPlacement,
                statisticScreenEvent: AnalyticsManager.AnalyticsEvent,
                statisticAction: AnalyticsManager.RatingKey?,
                autoSelect: Boolean,
                notShowAgainManualStopPref: AppSettings.DialogPref
        ) = ForceStopOptimizationScreenConfiguration(
                scanPermissionsLogic,
                infoTitleHiddenPref,
                itemsGenerator,
                advancedOptimizationSettings,
                appFeature,
                recommendationPlacement,
                notificationType,
                statisticScreenEvent,
                statisticAction,
                autoSelect,
                notShowAgainManualStopPref
        )
    }
}
