/*
 * Holds the optimization screen settings for the force-stop flow. Every shared setting goes
 * straight to OptimizationScreenConfiguration, and this class adds only
 * notShowAgainManualStopPref, a DialogPref. The superclass takes notificationType after ratingKey,
 * which differs from the parameter order here. notificationType defaults to null, so callers may
 * leave it out.
 */
package code.data

import code.utils.AppSettings
import code.utils.managers.AnalyticsManager
import code.utils.notifications.NotificationType
import code.utils.permissions.PermissionLogic
import code.ui.main_optimization._base.OptimizationListBuilder

class ForceStopOptimizationScreenConfiguration(
        scanPermissionsLogic: PermissionLogic,
        infoTitleHiddenPref: AppSettings.BooleanPref,
        itemsGenerator: OptimizationListBuilder<TrashType>,
        settings: AdvancedOptimizationSettings?,
        appFeature: AppFeature,
        recommendationPlacement: RecommendationPlacement,
        notificationType: NotificationType? = null,
        statisticScreenEvent: AnalyticsManager.AnalyticsEvent,
        ratingKey: AnalyticsManager.RatingKey?,
        isSortBySize: Boolean,
        val notShowAgainManualStopPref: AppSettings.DialogPref
) : OptimizationScreenConfiguration(scanPermissionsLogic, infoTitleHiddenPref, itemsGenerator, settings, appFeature, recommendationPlacement, statisticScreenEvent, ratingKey, notificationType, isSortBySize)
