/*
 * Renders one recommendation card from a RecommendedAction. initContent maps the action's concrete
 * subtype to a title, an optional description, a button label and a Params bundle, which holds the
 * background, icon, icon placement and shadow flag, then writes them into the inflated
 * RecommendedCardBinding. Callers set action, isRecommended and onActionClickListener, and
 * initContent reads all three, so the first two must be set before it runs for the card to match
 * them. Subtypes that carry data show counts or formatted sizes, while the NoPermission subtypes
 * fall back to generic text. shownAction makes sure type.shown is reported only when the bound
 * action differs from the one last reported.
 */
package code.ui.widget.recommendation

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.data.RecommendedAcceleration
import code.data.RecommendedAccelerationNoPermission
import code.data.RecommendedAction
import code.data.RecommendedNotificationBlockerGroupView
import code.data.RecommendedNotificationBlockerGroupEnable
import code.data.RecommendedNotificationBlockerHideEnable
import code.data.RecommendedNotificationBlockerHistoryEnable
import code.data.RecommendedAntivirusScan
import code.data.RecommendedAntivirusThreats
import code.data.RecommendedAppLockEnable
import code.data.RecommendedBattery
import code.data.RecommendedBatteryNoPermission
import code.data.RecommendedClearApkFiles
import code.data.RecommendedClearApkFilesNoPermission
import code.data.RecommendedClearAppData
import code.data.RecommendedClearAppDataNoPermission
import code.data.RecommendedClearCache
import code.data.RecommendedClearCacheNoPermission
import code.data.RecommendedClearDownloads
import code.data.RecommendedClearDownloadsNoPermission
import code.data.RecommendedClearDuplicates
import code.data.RecommendedClearDuplicatesNoPermission
import code.data.RecommendedClearLargestFiles
import code.data.RecommendedClearLargestFilesNoPermission
import code.data.RecommendedClearScreenshots
import code.data.RecommendedClearScreenshotsNoPermission
import code.data.RecommendedClearTrashBin
import code.data.RecommendedClearTrashBinNoPermission
import code.data.RecommendedClearUnusedApps
import code.data.RecommendedClearUnusedAppsNoPermission
import code.data.RecommendedFileManager
import code.data.RecommendedPcFiles
import code.data.RecommendedRealTimeProtectionEnable
import code.data.RecommendedRealTimeProtectionNewResults
import code.data.RecommendedShareApp
import code.data.RecommendedSmartPanelEnable
import code.data.RecommendedVpnUse
import code.databinding.RecommendedCardBinding
import code.ui.widget.BindingConstraintLayout
import code.utils.FileSizeHelper as Res
import code.utils.extensions.setBlurredImage
import code.utils.extensions.setGone
import code.utils.extensions.setMarginStartEnd
import code.utils.extensions.setVisible
import retrofit2.adapter.rxjava2.d

/**
 * Card view whose content is rebuilt in full by initContent each time it runs. No field is reset
 * between runs, so every branch has to set each view it touches.
 */
class RecommendedActionView(ctx: Context, set: AttributeSet?) :
	BindingConstraintLayout<RecommendedCardBinding>(ctx, set, 0) {
	
	/**
	 * Inflates the card layout into this view at construction, so the layout children used by
	 * initContent exist before any content is bound.
	 */
	init {
		inflateBinding(RecommendedCardBinding::inflate, d.s(StyleableIds.RecommendedActionView) { })
	}
	
	/**
	 * Last action for which type.shown was called. initContent compares it with equals and clears
	 * it when no action is bound, so the next non-null action is reported again.
	 */
	private var shownAction: RecommendedAction? = null
	/**
	 * Chooses the button label from a byte count. Above DEFAULT_VALUE it fills the size into the
	 * format string, for example 1048576 becomes the formatted size text. Zero or a negative size
	 * gives the plain cleanup label instead.
	 */
	fun sizeLabel(size: Long): String {
		return if (size > DEFAULT_VALUE) {
			Res.getStringFormatted(
				R.string.recommended_memory_clean_action_value,
				Res.formatSize(size)
			)
		} else {
			Res.getString2(R.string.cleanup)
		}
	}
	
	/**
	 * Action to display. A null action hides the card and the recommended group.
	 */
	var action: RecommendedAction? = null
	/**
	 * Read when the button is clicked, not when the card is bound, so a listener assigned after
	 * initContent still receives clicks.
	 */
	var onActionClickListener: ((RecommendedAction.Type) -> Unit)? = null
	/**
	 * Switches between the highlighted style and the plain style, and is also passed to
	 * type.shown. It must be set before initContent, because the style is only applied there.
	 */
	var isRecommended: Boolean = false
	
	/**
	 * Builds the card from the current state. It reports a shown action once, picks the texts and
	 * Params per subtype, then applies the image, text, visibility and isRecommended styling in
	 * that order.
	 */
	override fun initContent() {
		// Local copy of the mutable property, so Kotlin can smart-cast it in the when branches and
		// the click lambda keeps the action bound in this pass.
		val action = action
		if (action == null) {
			layout.card.setGone()
			
			layout.recommendedGroup.setGone()
			
			shownAction = null
			return
		}
		layout.card.setVisible()
		
		// Prevents repeated rebinds of an equal action from reporting it as shown again. The
		// notification-blocker subtypes are reported here as well, even though their branch below
		// hides the card.
		if (action != shownAction) {
			action.type.shown(isRecommended)
			
			shownAction = action
		}
		
		val title: String?
		val description: CharSequence?
		val button: String?
		val cardParams: Params
		// Each branch either assigns all four vals or returns. Because the vals are used after the
		// when, every subtype has to be covered, and a new subtype needs a branch here.
		when (action) {
			is RecommendedAcceleration, is RecommendedAccelerationNoPermission -> {
				title = Res.getString2(R.string.recommended_acceleration_title)
				description = if (action is RecommendedAcceleration) {
					Res.getQuantityString2(
						R.plurals.recommended_acceleration_desc,
						action.appsCount
					)
				} else {
					Res.getString2(R.string.recommended_acceleration_desc_no_count_2)
				}
				button = Res.getString2(R.string.action_see)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_violet_2,
					R.drawable.img_recommendation_running_apps,
					21
				)
			}
			is RecommendedBattery, is RecommendedBatteryNoPermission -> {
				title = Res.getString2(R.string.recommended_battery_title)
				description = if (action is RecommendedBattery) {
					Res.getQuantityString2(
						R.plurals.recommended_battery_desc,
						action.appsCount
					)
				} else {
					Res.getString2(R.string.recommended_battery_desc_no_count)
				}
				button = Res.getString2(
					if (action is RecommendedBattery) {
						R.string.stop
					} else {
						R.string.check
					}
				)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_blue_2,
					R.drawable.img_recommendation_battery,
					42,
					53
				)
			}
			is RecommendedClearCache, is RecommendedClearCacheNoPermission -> {
				title = Res.getString2(R.string.recommended_clear_cache_title)
				// NoPermission carries no size, so DEFAULT_VALUE stands in. That selects
				// required_cleaning, and sizeLabel(0) returns the plain cleanup label.
				val sizeForClean = if (action is RecommendedClearCache) {
					action.sizeForClean
				} else {
					DEFAULT_VALUE.toLong()
				}
				description = Res.getString2(
					if (sizeForClean > DEFAULT_VALUE) {
						R.string.recommended_clear_cache_desc
					} else {
						R.string.required_cleaning
					}
				)
				button = sizeLabel(sizeForClean)
				cardParams = Params.forCleanup(
					R.drawable.img_recommend_card_bg_cyan_3,
					R.drawable.img_recommendation_clear_cache,
					16,
					60
				)
			}
			is RecommendedClearAppData, is RecommendedClearAppDataNoPermission -> {
				title = Res.getString2(R.string.recommended_clear_app_data_title)
				// Only the subtype that carries data shows a size button. The NoPermission variant
				// shows a see action with generic text.
				if (action is RecommendedClearAppData) {
					description = Res.getString2(R.string.recommended_clear_app_data_desc)
					button = sizeLabel(action.sizeForClean)
				} else {
					description = Res.getString2(R.string.recommended_app_data_without_data_desc)
					button = Res.getString2(R.string.action_see)
				}
				
				// Built with the constructor rather than a factory. Of the cards here, this is the
				// only one that passes shadow = true, and it uses iconStart 0 with the icon at 65%
				// of the height.
				cardParams = Params(
					R.drawable.img_recommend_card_bg_orange_1,
					R.drawable.img_recommendation_clear_app_data,
					0,
					65,
					true
				)
			}
			is RecommendedClearLargestFiles, is RecommendedClearLargestFilesNoPermission -> {
				title = Res.getString2(R.string.recommended_clear_largest_files_title)
				description = Res.getString2(R.string.recommended_clear_largest_files_desc)
				button = if (action is RecommendedClearLargestFiles) {
					sizeLabel(action.sizeForClean)
				} else {
					Res.getString2(R.string.action_see)
				}
				cardParams = Params.forCleanup(
					R.drawable.img_recommend_card_bg_red_1,
					R.drawable.img_recommendation_clear_big_files,
					11
				)
			}
			is RecommendedClearTrashBin, is RecommendedClearTrashBinNoPermission -> {
				title = Res.getString2(R.string.recommended_clear_trash_bin_title)
				// The description depends on the size, while the button depends on the subtype. A
				// RecommendedClearTrashBin with sizeForClean 0 gets the without-data text and the
				// plain cleanup label, not the see action.
				val sizeForClean = if (action is RecommendedClearTrashBin) {
					action.sizeForClean
				} else {
					DEFAULT_VALUE.toLong()
				}
				description = Res.getString2(
					if (sizeForClean > DEFAULT_VALUE) {
						R.string.recommended_clear_trash_bin_desc
					} else {
						R.string.recommended_clear_trash_bin_without_data_desc
					}
				)
				button = if (action is RecommendedClearTrashBin) {
					sizeLabel(action.sizeForClean)
				} else {
					Res.getString2(R.string.action_see)
				}
				cardParams = Params.forCleanup(
					R.drawable.img_recommend_card_bg_blue_1,
					R.drawable.img_recommendation_clear_trash_bin,
					4,
					60
				)
			}
			is RecommendedClearDuplicates, is RecommendedClearDuplicatesNoPermission -> {
				title = Res.getString2(R.string.recommended_clear_duplicates_title)
				if (action is RecommendedClearDuplicates) {
					description = Res.getQuantityString2(
						R.plurals.recommended_clear_duplicates_desc,
						action.copiesCount
					)
					button = sizeLabel(action.sizeForClean)
				} else {
					description = Res.getString2(R.string.recommended_duplicates_without_data_desc)
					button = Res.getString2(R.string.action_see)
				}
				cardParams = Params.forCleanup(
					R.drawable.img_recommend_card_bg_violet_1,
					R.drawable.img_recommendation_clear_duplicates,
					5
				)
			}
			is RecommendedClearScreenshots, is RecommendedClearScreenshotsNoPermission -> {
				title = Res.getString2(R.string.recommended_clear_screenshots_title)
				if (action is RecommendedClearScreenshots) {
					description = Res.getQuantityString2(
						R.plurals.recommended_clear_screenshots_desc,
						action.count
					)
					button = sizeLabel(action.sizeForClean)
				} else {
					description = Res.getString2(R.string.recommended_screenshots_without_data_desc)
					button = Res.getString2(R.string.action_see)
				}
				cardParams = Params.forCleanup(
					R.drawable.img_recommend_card_bg_green_1,
					R.drawable.img_recommendation_clear_screenshots,
					8
				)
			}
			is RecommendedClearDownloads, is RecommendedClearDownloadsNoPermission -> {
				title = Res.getString2(R.string.recommended_clear_downloads_title)
				description = Res.getString2(R.string.recommended_clear_downloads_desc)
				button = if (action is RecommendedClearDownloads) {
					sizeLabel(action.sizeForClean)
				} else {
					Res.getString2(R.string.action_see)
				}
				cardParams = Params.forCleanup(
					R.drawable.img_recommend_card_bg_pink_1,
					R.drawable.img_recommendation_clear_downloads,
					16,
					62
				)
			}
			is RecommendedClearApkFiles, is RecommendedClearApkFilesNoPermission -> {
				title = Res.getString2(R.string.recommended_clear_apk_files_title)
				if (action is RecommendedClearApkFiles) {
					description = Res.getQuantityString2(
						R.plurals.recommended_clear_apk_files_desc,
						action.count
					)
					button = sizeLabel(action.sizeForClean)
				} else {
					description = Res.getString2(R.string.recommended_apk_without_data_desc)
					button = Res.getString2(R.string.action_see)
				}
				cardParams = Params.forCleanup(
					R.drawable.img_recommend_card_bg_red2_1,
					R.drawable.img_recommendation_clear_apk,
					13,
					58
				)
			}
			is RecommendedClearUnusedApps, is RecommendedClearUnusedAppsNoPermission -> {
				title = Res.getString2(R.string.unused_apps)
				description = if (action is RecommendedClearUnusedApps) {
					Res.getQuantityString2(
						R.plurals.recommended_clear_unused_apps_desc,
						action.count
					)
				} else {
					Res.getString2(R.string.recommended_unused_apps_without_data_desc)
				}
				button = Res.getString2(R.string.action_see)
				cardParams = Params.forCleanup(
					R.drawable.img_recommend_card_bg_cyan_1,
					R.drawable.img_recommendation_clear_unused_apps,
					8
				)
			}
			is RecommendedAntivirusScan -> {
				title = Res.getString2(R.string.recommended_antivirus_scan_title)
				description = Res.getString2(R.string.recommended_antivirus_scan_desc)
				button = Res.getString2(R.string.scan)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_blue_2,
					R.drawable.img_recommendation_antivirus,
					42,
					53
				)
			}
			is RecommendedAntivirusThreats -> {
				title = Res.getString2(R.string.recommended_antivirus_threats_title)
				// Starts from an empty builder, so start is 0. The styled span covers only the
				// plural threat-count text.
				description = SpannableStringBuilder().apply {
					val ctx = this@RecommendedActionView.context
					val span = TextAppearanceSpan(ctx, R.style.RecommendedOptimizationTextAttention)
					val start = length
					append(
						Res.getQuantityString2(
							R.plurals.recommended_antivirus_threats_desc,
							action.count
						)
					)
					// With SPAN_INCLUSIVE_EXCLUSIVE the span does not grow over text appended at
					// its end, so the newline and the second sentence keep the default appearance.
					setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					append('\n')
					append(Res.getString2(R.string.recommended_antivirus_threats_desc_2))
				}
				button = Res.getString2(R.string.eliminate)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_red2_2,
					R.drawable.img_recommendation_antivirus,
					42,
					53
				)
			}
			is RecommendedRealTimeProtectionEnable -> {
				title = Res.getString2(R.string.recommended_rtp_enable_title)
				description = Res.getString2(R.string.recommended_rtp_enable_desc)
				button = Res.getString2(R.string.turn_on)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_red_2,
					R.drawable.img_recommendation_realtime_protection,
					35,
					46
				)
			}
			is RecommendedRealTimeProtectionNewResults -> {
				title = Res.getString2(R.string.recommended_rtp_new_results_title)
				description = Res.getString2(R.string.recommended_rtp_new_results_desc)
				button = Res.getString2(R.string.action_see)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_pink_2,
					R.drawable.img_recommendation_realtime_protection,
					35,
					46
				)
			}
			is RecommendedAppLockEnable -> {
				title = Res.getString2(R.string.recommended_app_lock_enable_title)
				description = Res.getString2(R.string.recommended_app_lock_enable_desc)
				button = Res.getString2(R.string.action_protect)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_red_2,
					R.drawable.img_recommendation_lock_apps,
					33,
					41
				)
			}
			is RecommendedVpnUse -> {
				title = Res.getString2(R.string.recommended_vpn_use_title)
				description = Res.getString2(R.string.recommended_vpn_use_desc)
				button = Res.getString2(R.string.turn_on)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_red_2,
					R.drawable.img_recommendation_vpn,
					14,
					41
				)
			}
			is RecommendedSmartPanelEnable -> {
				title = Res.getString2(R.string.recommended_smart_panel_enable_title)
				description = Res.getString2(R.string.recommended_smart_panel_enable_desc)
				button = Res.getString2(R.string.turn_on)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_cyan_2,
					R.drawable.img_recommendation_smart_panel,
					18,
					42
				)
			}
			is RecommendedPcFiles -> {
				title = Res.getString2(R.string.recommended_file_pc_title)
				description = Res.getString2(R.string.recommended_file_pc_desc)
				button = Res.getString2(R.string.use)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_pink_2,
					R.drawable.img_recommendation_file_pc,
					31
				)
			}
			is RecommendedFileManager -> {
				title = Res.getString2(R.string.recommended_file_manager_title)
				description = Res.getString2(R.string.recommended_file_manager_desc)
				button = Res.getString2(R.string.open)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_orange_2,
					R.drawable.img_recommendation_file_manager,
					36
				)
			}
			is RecommendedNotificationBlockerGroupView, is RecommendedNotificationBlockerGroupEnable,
			is RecommendedNotificationBlockerHideEnable, is RecommendedNotificationBlockerHistoryEnable -> {
				// These subtypes get no card. The method returns before any text, image or style
				// is applied, so the recommended group is left as the previous pass set it.
				layout.card.setGone()
				return
			}
			is RecommendedShareApp -> {
				title = Res.getString2(R.string.recommended_share_app_title)
				// A null description takes the else path below, which hides the text view and
				// shows the contentTopNoText spacer.
				description = null
				button = Res.getString2(R.string.share)
				cardParams = Params.forFeature(
					R.drawable.img_recommend_card_bg_pink_2,
					R.drawable.img_recommendation_share_app,
					20,
					42
				)
			}
		}
		
		layout.ivBg.setImageResource(cardParams.bgResId)
		
		layout.ivIcon.apply {
			setImageResource(cardParams.iconResId)
			
			// iconStart is given in dp and converted to pixels here. For example, 21 for the
			// acceleration card becomes 21 dp in pixels.
			setMarginStartEnd(Res.dpToPxInt(cardParams.iconStart))
			
			// Converts the whole-number percent to the guideline's 0 to 1 fraction. For example,
			// 65 becomes 0.65F. The float literal matters, because 65 / 100 in integer math would
			// give 0 and pin the icon to the top.
			layout.gvIconYPct.setGuidelinePercent(cardParams.iconYPct / 100F)
			
			// Applies the blurred shadow in the icon-shadow color, using a 5 dp integer value and
			// a 4 dp float value. Nothing here removes a shadow applied in an earlier pass.
			if (cardParams.shadow) {
				setBlurredImage(
					Res.getColor2(R.color.recommend_card_icon_shadow),
					Res.dpToPxInt(5),
					Res.dpToPx(4F)
				)
			}
		}
		
		layout.tvTitle.text = title
		// Shows either the description text or the spacer, never both, so the layout keeps its
		// height when there is no description.
		if (description != null) {
			layout.textView.apply {
				text = description
				setVisible()
			}
			layout.contentTopNoText.setGone()
		} else {
			layout.textView.setGone()
			layout.contentTopNoText.setVisible()
		}
		layout.btnAction.apply {
			text = button
			setOnClickListener {
				// Passes the type of the action captured in this pass, even if the action property
				// changes before initContent runs again.
				this@RecommendedActionView.onActionClickListener?.invoke(action.type)
			}
		}
		
		val colorRes: Int
		@DrawableRes val actionBgRes: Int
		@DimenRes val titleHPaddingRes: Int
		@DimenRes val topMarginRes: Int
		// One flag selects four resources together: stroke color, button background, title side
		// margin and card top margin. It also toggles the recommended group, whose presence the
		// larger top margin allows for.
		if (isRecommended) {
			layout.recommendedGroup.setVisible()
			
			colorRes = R.color.recommend_card_recommended_stroke
			actionBgRes = R.drawable.selector_bg_action_btn
			titleHPaddingRes = R.dimen.recommend_card_title_recommended_h_margin
			topMarginRes = R.dimen.recommend_card_top_margin_with_recommend_group
		} else {
			layout.recommendedGroup.setGone()
			
			colorRes = R.color.recommend_card_stroke
			actionBgRes = R.drawable.selector_bg_secondary_action_btn
			titleHPaddingRes = R.dimen.recommend_card_title_h_margin
			topMarginRes = R.dimen.recommend_card_top_margin_without_recommend_group
		}
		
		// The same pixel value is used for both start and end, so the title stays centered between
		// equal side margins.
		val titleMargin = Res.getDimenPx(titleHPaddingRes)
		layout.tvTitle.setMarginStartEnd(start = titleMargin, end = titleMargin)
		
		layout.card.apply {
			strokeColor = Res.getColor2(colorRes)
			setMarginStartEnd(top = Res.getDimenPx(topMarginRes))
		}
		
		// Replaces the button background on every pass, so switching isRecommended back and forth
		// always restores the matching selector.
		layout.btnAction.background = Res.getDrawable(actionBgRes)
	}
	
	/**
	 * Visual settings for one card: the background drawable, the icon drawable, the icon's
	 * horizontal margin in dp, the icon's vertical guideline position as a percent from 0 to 100,
	 * and whether the icon gets a blurred shadow.
	 */
	data class Params(
		val bgResId: Int,
		val iconResId: Int,
		val iconStart: Int,
		val iconYPct: Int,
		val shadow: Boolean,
	) {
		
		/**
		 * Factories that differ only in the default icon height. Branches pass iconYPct explicitly
		 * when the default does not fit, for example 53 for the battery card.
		 */
		companion object Factory {
			// Cleanup cards place the icon lower (65% of the height) unless told otherwise
			fun forCleanup(
				bgResId: Int,
				iconResId: Int,
				iconStart: Int,
				iconYPct: Int = 65,
				shadow: Boolean = false,
			): Params {
				// For example, the largest-files card calls forCleanup with iconStart 11 and no
				// height, so it gets iconYPct 65, which places the guideline at 0.65.
				return Params(
					bgResId = bgResId,
					iconResId = iconResId,
					iconStart = iconStart,
					iconYPct = iconYPct,
					shadow = false
				)
			}
			
			// Feature cards place the icon higher (42% of the height) unless told otherwise
			fun forFeature(
				bgResId: Int,
				iconResId: Int,
				iconStart: Int,
				iconYPct: Int = 42,
				shadow: Boolean = false,
			): Params {
				// For example, the acceleration card passes only iconStart 21, so it gets iconYPct
				// 42, which places the guideline at 0.42.
				return Params(
					bgResId = bgResId,
					iconResId = iconResId,
					iconStart = iconStart,
					iconYPct = iconYPct,
					shadow = false
				)
			}
		}
	}
	
	companion object {
		/**
		 * Size threshold shared by sizeLabel and the description choices. A size at or below 0
		 * counts as having no data, and it is converted to Long where a NoPermission variant has
		 * no size of its own.
		 */
		const val DEFAULT_VALUE = 0
	}
}
