/*
 * Shows a cancelable centered dialog with a title, a message, a mascot image and an optional
 * action button, all fed through fragment arguments. The companion's show() packs the texts into a
 * Bundle and shows the dialog only while the shared isShown flag is false. The flag is set on
 * attach and cleared on detach, on dismiss and on an action click. onCreate reads the arguments
 * back before onViewCreated binds them.
 */
package code.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.DialogSimpleMascotBinding
import code.ui.dialogs._base.BaseDialog
import code.utils.extensions.setGone
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setVisible
import code.utils.interfaces.DialogType
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.TypeListener
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class SimpleMascotDialog(
    type: DialogType
    ) : BaseDialog<TypeListener, DialogSimpleMascotBinding>(
    type,
    bottomSheet = false,
    cancelable = true
) {

    /**
     * A fragment re-created through this constructor falls back to SIMPLE_MASCOT, which shows the
     * idea image.
     */
    constructor() : this(DialogType.SIMPLE_MASCOT)

    private val themeRes = -1
    private val styleRes = -1

    override fun getThemeRes(): Int = themeRes
    override fun getStyleRes(): Int = styleRes

    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?): DialogSimpleMascotBinding =
            DialogSimpleMascotBinding.inflate(inflater, root, false)

    override val defaultFocusView: View
        get() = getBinding().closeButton
    private var title = ""
    private var message = ""
    private var actionLabel = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // isShown lives in the companion, so it is one flag shared by every instance; show()
        // checks it to avoid stacking a second dialog.
        isShown = true
    }

    override fun onDetach() {
        super.onDetach()
        isShown = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShown = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // show() may store a null title or action label; getString with a default turns both a
            // missing key and a stored null into an empty string.
            title = getString("EXTRA_TITLE", "")
            message = getString("EXTRA_MESSAGE", "")
            actionLabel = getString("EXTRA_ACTION_BUTTON_LABEL", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = getBinding()
        binding.titleView.text = title
        binding.textView.text = message
        // An empty label, including one passed to show() as null, hides the button.
        if (actionLabel.isNotEmpty()){
            binding.actionButton.text = actionLabel
            binding.actionButton.setVisible()
        }
        else binding.actionButton.setGone()

        // Example: SIMPLE_MASCOT_SAD gives img_robot_sad, while SIMPLE_MASCOT and every other type
        // fall through to img_robot_idea.
        val imageResource = when (type) {

            DialogType.SIMPLE_MASCOT_COOL -> R.drawable.img_robot_cool
            DialogType.SIMPLE_MASCOT_SAD -> R.drawable.img_robot_sad
            else -> R.drawable.img_robot_idea
        }

        binding.ivRobot.setImageResource(imageResource)

        binding.actionButton.setOnSingleClickListener {
            try {
                // The flag is cleared before the callback, so a listener that calls show() from
                // onTypeRemoved is not blocked; a throwing listener is logged and the dialog still
                // dismisses.
                isShown = false
                try {
                    listener?.onTypeRemoved(type)
                } catch (e: Throwable) {
                    Tools.Static.logE(W1.r(this@SimpleMascotDialog), "ERROR!!! [actionButton] on invoke callback", e)
                }
                dismiss()
            } catch (e: Throwable) {
                Tools.Static.logE(W1.r(this@SimpleMascotDialog), "ERROR!!! [actionButton] dismissAndInvoke()", e)
            }
        }
    }

    companion object : TaggedMarker {

        var isShown = false
            private set

        override fun getTAG(): String = W1.r(this)

        fun show(parent: TypeListener, type: DialogType, title: String?, message: String, actionLabel: String?) {

            // Without a fragment manager from the parent, nothing is shown.
            val fragmentManager = parent.getTransaction() ?: return

            val dialog = SimpleMascotDialog(type)

            fun showDialog() {
                if (!isShown) {
                    val bundle = Bundle()
                    bundle.putString("EXTRA_TITLE", title)
                    bundle.putString("EXTRA_MESSAGE", message)
                    bundle.putString("EXTRA_ACTION_BUTTON_LABEL", actionLabel)
                    dialog.setArgs(bundle)

                    dialog.show(parent, fragmentManager)
                }
            }

            // runCatching discards any exception thrown while setting arguments or showing.
            runCatching { showDialog() }
        }
    }

}
