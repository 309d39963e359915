/*
 * Base fragment for force-stop optimization screens that turns header clicks and dialog buttons
 * into calls on its presenter. Two stored callbacks link dialogs to their answers:
 * showAutoModeDialog keeps a listener in onResult, which the auto-mode dialog's positive, negative
 * and requested-type events invoke, and onForceStopResult keeps onConfirm, run only by the
 * positive button of the manual-stop dialog. Dialog types not handled here fall through to the
 * base fragment.
 */
package code.ui.main_optimization._base.optimization_force_stop

import android.content.Intent
import androidx.activity.ComponentActivity
import antivirus.virus.cleaner.clean.vpn.booster.R
import androidx.viewbinding.ViewBinding
import code.data.ButtonStyle
import code.data.OptimizationHeader
import code.list.utils.ListAction
import code.ui.dialogs.SimpleDialog
import code.ui.main_optimization._base.optimization.BaseOptimizationFragment
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.tools.Tools

abstract class ForceStopOptimizationFragment<
		Presenter : ForceStopListener<out ForceStopPresenter>,
		VB : ViewBinding
		> : BaseOptimizationFragment<Presenter, VB>()
		, ForceStopPresenter {

	abstract val selectionButtonText: String

	final override fun getEmptySelectionResId(): Int = R.string.text_empty_selection_apps

	// Set by onForceStopResult and invoked from onPositiveButtonClick for the manual optimization
	// attention dialog.
	var onConfirm: (() -> Unit)? = null
	// Set by showAutoModeDialog; gets true from the positive button, and false from the negative
	// button or when that dialog type is requested.
	var onResult: ((Boolean) -> Unit)? = null

	// Only header rows are handled here: the matching action passes the header's current selection
	// state to the presenter, which decides between selecting and clearing all; other header
	// actions are logged and dropped, and non-header rows go to the base class.
	final override fun onListAction(action: ListAction, item: Any?, position: Int) {
		when (item) {
			is OptimizationHeader -> {
				// actions are matched by their position in ListAction
				when (action.ordinal) {
					23 -> {
						getPresenter().onSelectionStateChanged(item.selectionState)
					}
					else -> {
						Tools.Static.logE(getTAG(), "Unexpected info action: $action")
					}
				}
			}
			else -> super.onListAction(action, item, position)
		}
	}

	// Both listener methods do nothing when the host is missing or is not a ComponentActivity.
	final override fun removeOnNewIntentListener(listener: androidx.core.util.Consumer<Intent>) {
		(activity as? ComponentActivity)?.removeOnNewIntentListener(listener)
	}

	final override fun addOnNewIntentListener(listener: androidx.core.util.Consumer<Intent>) {
		(activity as? ComponentActivity)?.addOnNewIntentListener(listener)
	}

	final override fun onTypeRequested(type: DialogType) {
		when (type) {
			DialogType.BATTERY_POWER_MODE_SETUP -> onResult?.invoke(false)
			else -> super.onTypeRequested(type)
		}
	}

	final override fun onNegativeButtonClick(type: DialogType) {
		when (type) {
			DialogType.BATTERY_POWER_MODE_SETUP -> onResult?.invoke(false)
			// Declining manual optimization sets the presenter's enabled state back to true
			// instead of running onConfirm.
			DialogType.BASE_FS_OPTIMIZATION_ATTENTION_ABOUT_MANUAL_OPTIMIZATION -> {
				getPresenter().setEnabledState(true)
			}
			else -> super.onNegativeButtonClick(type)
		}
	}

	final override fun onPositiveButtonClick(type: DialogType) {
		when (type) {
			// Cleared once answered, since the closing dialog reports itself as declined too.
			DialogType.BATTERY_POWER_MODE_SETUP -> onResult?.invoke(true).also { onResult = null }
			DialogType.BASE_FS_OPTIMIZATION_ATTENTION_ABOUT_MANUAL_OPTIMIZATION -> onConfirm?.invoke()
			// remaining dialog types are matched by their position in DialogType
			else -> when (type.ordinal) {
				37 -> getPresenter().showEmpty()
				38 -> getPresenter().hideProgress()
				else -> super.onPositiveButtonClick(type)
			}
		}
	}

	// The listener is stored before the dialog opens so the button callbacks above can reach it; a
	// later call replaces a listener that was never answered.
	final override fun showAutoModeDialog(listener: (Boolean) -> Unit) {
		val title = getString(R.string.auto_mode)
		val text = FileSizeHelper.getStringFormatted(
				R.string.text_use_force_stop_accessibility_permission,
				FileSizeHelper.getString2(R.string.clear_cache_accessibility_service_label)
		)
		val positiveText = getString(R.string.ok)
		val negativeText = getString(R.string.cancel)
		onResult = listener
		SimpleDialog.show(
				this,
				DialogType.BATTERY_POWER_MODE_SETUP,
				title,
				text,
				positiveText,
				negativeText,
				false
		)
	}

	override fun showAboutForceStopDialog(prefNotShowAgain: AppSettings.DialogPref, result: () -> Unit) {
		this.showDialogWithPref(
				DialogType.BASE_OPTIMIZATION_ABOUT_ADVANCED_OPTIMIZATION,
				title = getString(R.string.accelerating_force_stop),
				text = getString(R.string.text_about_accelerating_force_stop_dialog),
				prefsDialogResult = prefNotShowAgain
		)
	}

	final override fun showAttentionForceStopDialog(prefNotShowAgain: AppSettings.DialogPref, confirm: () -> Unit) {
		this.showDialogWithPref(
				DialogType.BASE_OPTIMIZATION_ATTENTION_ADVANCED_OPTIMIZATION,
				title = getString(R.string.text_title_attention_dialog),
				text = getString(R.string.text_attention_accelerating_force_stop_dialog),
				prefsDialogResult = prefNotShowAgain
		)

	}
	// The button text stays fixed and only its selected state follows the count, e.g. 3 gives
	// isSelected true and 0 gives false; any Throwable from getting or updating the button is
	// logged rather than thrown.
	final override fun onProgressUpdated(countSelectedItems: Int) {
		try {
			getActionButton().apply {
				text = selectionButtonText
				isSelected = countSelectedItems > 0
			}
		} catch (e: Throwable) {
			Tools.Static.logCrash(
					getTAG(),
					"Failed to set selected items count",
					e
			)
		}
	}

	// confirm is kept in onConfirm so onPositiveButtonClick can run it; the negative button uses
	// the enable-auto-mode label and leads to onNegativeButtonClick instead.
	final override fun onForceStopResult(prefNotShowAgain: AppSettings.DialogPref, confirm: () -> Unit) {
		val title = getString(R.string.manual_stop_dialog_title)
		val text = getString(R.string.manual_stop_dialog_text_new)
		val positiveText = getString(R.string.proceed)
		val negativeText = getString(R.string.manual_stop_dialog_enable_auto_mode)
		val style = ButtonStyle(false, 2, R.dimen.large_margin)
		onConfirm = confirm
		showDialogWithPrefAndButtons(
				DialogType.BASE_FS_OPTIMIZATION_ATTENTION_ABOUT_MANUAL_OPTIMIZATION,
				title,
				text,
				positiveText,
				negativeText,
				prefsDialogResult = prefNotShowAgain,
				style = style,
		)
	}
}
