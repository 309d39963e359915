/*
 * Generic message sheet with a title, a message, a main button, an optional second button and an
 * optional "do not show again" checkbox. The companion's show overloads pack the texts, a
 * DialogPref's enum name and a ButtonStyle into arguments. onCreate reads the arguments back into
 * fields and counts the show in the pref. onViewCreated then applies the fields to the binding.
 * onSaveInstanceState saves only a DO_NOT_RESTORE flag, so a recreated instance closes itself
 * instead of appearing again.
 */
package code.ui.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.ButtonStyle
import code.ui._base.DispatchingClickListener
import code.ui.dialogs._base.BaseDialogFragment
import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout
import code.utils.AppSettings.DialogPref
import code.utils.FileSizeHelper as Res
import code.utils.extensions.setMarginsOptional
import code.utils.extensions.setPaddingTop
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TypeListener
import code.utils.tools.Tools
import code.databinding.SheetFormBinding

import com.google.android.gms.internal.measurement.W1

class SimpleDialog : BaseDialogFragment<TypeListener, SheetFormBinding> {

    companion object : TaggedMarker {

        /**
         * This overload has no pref, so no checkbox is shown; it passes canBeShown through and
         * returns the dialog or null.
         */
        fun show(parent: TypeListener, type: DialogType, title: String, message: String?,
                 btnOk: String, secondButtonText: String?,
                 canBeShown: Boolean = true): SimpleDialog? =
            showInternal(parent, type, title, message, btnOk,
                secondButtonText, null, canBeShown)

        /**
         * This overload always passes canBeShown as true, ties the checkbox to the given pref and
         * discards the created dialog.
         */
        fun show(parent: TypeListener, type: DialogType, title: String?, message: String?,
                 btnOk: String?, secondButtonText: String?,
                 prefNotShowAgain: DialogPref, buttonStyle: ButtonStyle? = null) {
            showInternal(parent, type, title,
                message, btnOk,
                secondButtonText, prefNotShowAgain, true, buttonStyle)
        }

        private fun showInternal(listener: TypeListener, type: DialogType, title: String?, message: String?,
                                 okButtonText: String?, secondButtonText: String?, pref: DialogPref?,
                                 canBeShown: Boolean, buttonStyle: ButtonStyle? = null
        ): SimpleDialog? {
            // Without a transaction from the listener, null is returned before any dialog is
            // built.
            val fM = listener.getTransaction() ?: return null
            val dialog = SimpleDialog(type, canBeShown)
            try {
                // When shouldSkipShow reports true, null is returned and no arguments are set.
                if (dialog.shouldSkipShow()) return null
                val args = Bundle().apply {
                    putString("EXTRA_TITLE", title)
                    putString("EXTRA_MESSAGE", message)
                    putString("EXTRA_BUTTON_OK", okButtonText)
                    putString("EXTRA_BUTTON_SECOND", secondButtonText)
                    // The pref travels as its enum name, and onCreate turns it back with
                    // DialogPref.valueOf.
                    putString("EXTRA_PREF_NOT_SHOW_AGAIN", pref?.name)
                    putParcelable("EXTRA_BUTTON_SECOND_STYLE", buttonStyle)
                }
                dialog.arguments = args
                dialog.showDialog(listener, fM)
            } catch (t: Throwable) {
                // a failed show still returns the created dialog
            }
            return dialog
        }

        override fun getTAG(): String = W1.r(this)
    }

    /**
     * Android recreates fragments through a no-argument constructor; this one uses DialogType.NONE
     * and allows showing.
     */
    constructor() : this(DialogType.NONE, true) //required

    constructor(type: DialogType, canBeShown: Boolean) : super(type, canBeShown)

    /**
     * Empty strings mean "not supplied", and onViewCreated keeps the layout defaults for them.
     */
    var title = ""
    var message = ""
    var okButtonText = ""
    var secondButtonText = ""
    var buttonStyle: ButtonStyle? = null
    private var prefNotShowAgain: DialogPref? = null
    override val dialogLayoutId: Int = 0

    override val rootView: ExpandableBottomSheetDialogLayout get() = requireBinding().rootView

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        SheetFormBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The message is set even when empty, which leaves the content blank.
        requireBinding().tvContent.text = message
        if (title.isNotEmpty()) requireBinding().rootView.title = title
        if (okButtonText.isNotEmpty()) requireBinding().btnOk.text = okButtonText
        // The second button stays in its layout state unless it has text, and the style is applied
        // only in that case.
        if (secondButtonText.isNotEmpty()){
            requireBinding().btnSecond.text = secondButtonText
            requireBinding().btnSecond.visibility = View.VISIBLE
            buttonStyle?.run {
                isAllCaps?.let { requireBinding().btnSecond.isAllCaps = it }
                maxLines?.let { requireBinding().btnSecond.maxLines = it }
                // The bottom margin resource id is converted through Res.dimen before it is
                // applied.
                marginBottomResId?.let { requireBinding().btnSecond.setMarginsOptional(bottom = Res.dimen(it))}
            }
        }
        // the checkbox only appears once the dialog has been shown more than once
        requireBinding().notShowAgainCheckbox.run {
            val pref = prefNotShowAgain
            // The count has already been raised in onCreate, so the first show sees 1 and hides
            // the box, while the second sees 2 and shows it.
            if (pref != null && pref.showCount.value > 1) {
                // Tag 0 makes the listener store !isChecked into this pref's canShow.
                setOnCheckedChangeListener(CheckedChangeListener(0, pref))
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // The main button closes with the result; the second one closes and tells the owner so.
        requireBinding().btnOk.setOnClickListener {
            closeWithResult()
        }
        requireBinding().btnSecond.setOnClickListener(DispatchingClickListener(1, this))
        // Without the handle, the background switches to the handle-less drawable and top padding
        // is added.
        if (!withHandle) requireBinding().llMain.run {
            setBackgroundResource(R.drawable.bg_bottom_dialog_blue_without_handle)
            setPaddingTop(Res.dimen(R.dimen.large_margin))
        }
        // The base is notified only after every view has been filled and wired.
        onLayoutReady()
    }

    override fun onSaveInstanceState( outState: Bundle) {
        // Only the flag is written, so the texts are not kept across recreation.
        outState.putBoolean("DO_NOT_RESTORE", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // a recreated instance closes itself instead of showing again
            if (savedInstanceState.getBoolean("DO_NOT_RESTORE")) {
                try {
                    // The dialog is dropped from openDialogs by its tag and closed without
                    // animation. The early return skips argument parsing and the show count.
                    openDialogs.remove(dialogTag)
                    bottomSheetDialog?.dismissWithAnimation = false
                    closeDialog()
                } catch (t: Throwable) {
                    Tools.logWarning(W1.r(this), "FAILED to close simple dialog on restoration attempt", t)
                }
                return
            }
        }
        arguments.let { args ->
            if (args != null) {
                // getString with a default returns "" for a missing key or a null value, so a null
                // title passed to show becomes "".
                title = args.getString("EXTRA_TITLE","")
                message = args.getString("EXTRA_MESSAGE","")
                okButtonText = args.getString("EXTRA_BUTTON_OK","")
                prefNotShowAgain = args.getString("EXTRA_PREF_NOT_SHOW_AGAIN")?.let { DialogPref.valueOf(it) }
                secondButtonText = args.getString("EXTRA_BUTTON_SECOND","")
                // From API 33 the typed getParcelable is used; older versions use the untyped
                // call.
                buttonStyle = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    args.getParcelable("EXTRA_BUTTON_SECOND_STYLE", ButtonStyle::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable("EXTRA_BUTTON_SECOND_STYLE")
                }
            }
        }
        // The count grows only on a fresh creation, for example from 2 to 3, and never when the
        // instance is restored.
        if (savedInstanceState == null) {
            prefNotShowAgain?.run { showCount.update(showCount.value + 1) }
        }
    }
}
