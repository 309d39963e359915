/*
 * Shows one permission request as a bottom-sheet dialog, rebuilding a PermissionItem from the
 * fragment arguments and filling name, icon, description, instructions, an optional Rive animation
 * and an "n of m" counter from it. bindContent does all the view work and then calls
 * finishContentSetup, reading the permission through getPermission, which parses the arguments
 * once and caches the result. Button clicks, cancellation and the host callback all report to the
 * PMDialogOwner's permissionListener. A dialog recreated from saved state is closed in
 * restoreState instead of being restored.
 */
package com.belreren.permissions_manager.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.errors.TextValueRunException
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.data.PermissionItem
import com.belreren.permissions_manager.data.SkippablePermission
import com.belreren.permissions_manager.managers.PermissionsManager
import com.belreren.permissions_manager.tools.AutoStartPermissionTools
import com.belreren.permissions_manager.tools.PermissionIntentHelper
import com.belreren.permissions_manager.ui.DebouncedClickListener
import com.belreren.permissions_manager.ui.animation.AnimationView
import com.belreren.permissions_manager.ui.animation.RiveAnimationSpec
import com.belreren.permissions_manager.utils.AppTools
import antivirus.virus.cleaner.clean.vpn.booster.R

class PermissionDialog : PMDialogBase<PMDialogFragmentHost>(), DialogHandle {

    override val rootLayout: ExpandableBottomSheetDialogLayout?
        get() = view?.findViewById(R.id.root)

    override val title = "Permissions"

    override fun getTAG() = "PermissionDialog"

    override val layoutRes = R.layout.dialog_fragment_permission

    /**
     * Each lazy view is looked up on first access and the result, including null if the view did
     * not exist yet, is kept for the life of this fragment instance.
     */
    private val nameView by lazy {
        view?.findViewById<AppCompatTextView>(R.id.tvName)
    }

    private val iconView by lazy {
        view?.findViewById<AppCompatImageView>(R.id.ivIcon)
    }

    private val contentView by lazy {
        view?.findViewById<AppCompatTextView>(R.id.tvContent)
    }

    private val instructionsView by lazy {
        view?.findViewById<AppCompatTextView>(R.id.tvInstructions)
    }

    private val instructionsLayout by lazy {
        view?.findViewById<LinearLayoutCompat>(R.id.vInstructions)
    }

    private val questionMarkView by lazy {
        view?.findViewById<AppCompatImageView>(R.id.ivQuestionMark)
    }

    private val imageView by lazy {
        view?.findViewById<ImageView>(R.id.ivImage)
    }

    private val animationView by lazy {
        view?.findViewById<AnimationView>(R.id.scanningAnimationView)
    }

    private val animationContainer by lazy {
        view?.findViewById<FrameLayout>(R.id.flAnimationView)
    }

    private val dialogLayout by lazy {
        view?.findViewById<ExpandableBottomSheetDialogLayout>(R.id.root)
    }

    private val cancelButton by lazy {
        view?.findViewById<AppCompatButton>(R.id.btnCancel)
    }

    private val okButton by lazy {
        view?.findViewById<AppCompatButton>(R.id.btnOk)
    }

    private val orderNumberView by lazy {
        view?.findViewById<AppCompatTextView>(R.id.tvSequenceNumber)
    }

    /**
     * -1 marks "not read from arguments yet", so a later bindContent keeps the values from the
     * first bind.
     */
    private var orderAmount: Int = -1

    private var orderNumber: Int = -1

    /**
     * Filled by getPermission; stays null while arguments are missing or the type string does not
     * resolve, so later calls retry.
     */
    private var cachedPermission: PermissionItem? = null

    override fun bindContent(view: View, savedInstanceState: Bundle?) {
        // Without a context nothing is bound, but finishContentSetup still runs so the base class
        // completes its setup on this path too.
        val ctx = context ?: run {
            finishContentSetup()
            return
        }
        val permission = getPermission()
        if (permission != null) {
            val pt = permission.type

            nameView?.text = ctx.getString(pt.nameResProvider(ctx))
            iconView?.setImageResource(pt.iconRes)
            contentView?.let { view ->
                val host = PermissionHost.FragmentPermissionHost(this)
                // The extra storage text is added only for STORAGE and only when the helper says
                // the storage permission should still be requested.
                val storageDescription: String? = when (pt) {
                    PermissionType.STORAGE ->
                        if (PermissionIntentHelper.shouldRequestStoragePermission(host)) {
                            host.context?.getString(R.string.text_storage_additional_description)
                        } else {
                            null
                        }
                    else -> null
                }
                // The key and the extra text are joined by a blank line only when both are
                // non-empty: key "A" with help "B" gives "A\n\nB", and an empty key gives just
                // "B".
                var message: String = permission.key.orEmpty()
                storageDescription?.let { help ->
                    if (message.isNotEmpty() && help.isNotEmpty()) {
                        message += "\n\n"
                    }
                    message += help
                }
                view.text = message
            }
            // Instruction text is chosen by the position of the permission type
            val instructionsText: String? = when (pt.ordinal) {
                // Matching is on ordinal, so reordering PermissionType entries changes which
                // permission gets which text.
                4, 17 -> ctx.getString(R.string.permission_instruction_find_app_text)
                19 -> ctx.getString(R.string.lorlebex_permission_instruction)
                10 -> ctx.getString(R.string.permission_instruction_restart_accessibility_service)
                // Uses a device-specific instruction resource when AutoStartPermissionTools finds
                // one, else the generic find-app text.
                11 -> AutoStartPermissionTools.findMatchingEntryValue(AutoStartPermissionTools.instructionResIds)
                    ?.let { ctx.getString(it) }
                    ?: ctx.getString(R.string.permission_instruction_find_app_text)
                else -> null
            }
            instructionsText.let { instructions ->
                if (!instructions.isNullOrBlank()) {
                    instructionsView?.text = instructions
                    instructionsLayout?.isVisible = true
                    questionMarkView?.isVisible = true
                } else {
                    instructionsLayout?.isVisible = false
                    questionMarkView?.isVisible = false
                }
            }

            pt.imageRes?.let { imageRes ->
                imageView?.setImageResource(imageRes)
            }

            // Takes the first configured animation whose stateMachine equals this permission type;
            // with none, the animation container is hidden.
            val animation: RiveAnimationSpec? = PermissionsManager.instance.config.instructionAnimations.list.firstOrNull { animations -> animations.stateMachine == pt }
            if (animation != null) {
                AppTools.logDebug(TAG, "Setup animation by instructions $animation for permission ${pt.name}")
                // The asset loader is set before setRiveResource so the resource loads with it.
                animation.assetLoader?.let { assetLoader ->
                    animationView?.assetLoader = assetLoader
                }
                animationView?.setRiveResource(animation.stateMachineId, fit = Fit.FIT_WIDTH)
                // Text runs are set after the resource is loaded and before play; a
                // TextValueRunException is only logged, and the animation still plays.
                try {
                    animation.getReplaceableTexts()?.forEach { (textRunName, getText) ->
                        animationView?.setTextRunValue(textRunName, getText(ctx))
                    }
                } catch (e: TextValueRunException) {
                    AppTools.logCrash2(TAG, "Failed to set text for animation ${animation.artboardName}", e)
                }
                animationView?.play(animation.artboardName)
                animationContainer?.isVisible = true
            } else {
                animationContainer?.isVisible = false
            }
            dialogLayout?.let { root ->
                root.title = ctx.getString(if (pt == PermissionType.ACCESSIBILITY_SERVICE_RESTART) R.string.text_service_not_working else permission.getTitleRes())
            }
            cancelButton?.let { skipLogicRunner ->
                skipLogicRunner.text = permission.getCancelLabel(ctx)
            }
            okButton?.let { okButton ->
                okButton.text = ctx.getString(if (pt == PermissionType.ACCESSIBILITY_SERVICE_RESTART) R.string.restart else R.string.ok)
            }
        }
        if (orderAmount == -1) {
            // A missing EXTRA_AMOUNT reads as 0, which hides the counter.
            orderAmount = (arguments?.getInt("EXTRA_AMOUNT") ?: 0)
        }
        if (orderAmount > 1 && orderNumber == -1) {
            // EXTRA_NUMBER is zero-based and shifted by one for display: amount 3 with number 0
            // gives orderNumber 1, shown as 1 of 3; a missing number gives 0 and the counter stays
            // hidden.
            orderNumber = (arguments?.getInt("EXTRA_NUMBER", -1) ?: -1) + 1
        }
        if (orderAmount > 1 && orderNumber > 0) {
            orderNumberView?.let { view ->
                view.text = getString(R.string.order_number_of, orderNumber, orderAmount)
                view.isVisible = true
            }
        } else {
            orderNumberView?.let { view ->
                view.isVisible = false
            }
        }
        // The listener is read once here, so these click handlers keep using the owner's listener
        // as it was at bind time.
        val listener = (callback as PMDialogOwner?)?.permissionListener
        // Clicks are debounced, and each handler reports before dismiss so the permission is still
        // readable from the arguments.
        okButton?.setOnClickListener(DebouncedClickListener {
            getPermission()?.let { permission -> listener?.onPermissionDenied(permission) }
            dismiss()
        })
        cancelButton?.setOnClickListener(DebouncedClickListener {
            getPermission()?.let { permission ->
                if (permission is SkippablePermission) {
                    listener?.onLogicCompleted(permission)
                } else {
                    listener?.onPermissionRequested(permission)
                }
            }
            dismiss()
        })
        finishContentSetup()
    }

    /**
     * Requires the host to be a PMDialogOwner; the cast throws otherwise.
     */
    override fun setCallback(callback: PMDialogFragmentHost) {
        (callback as PMDialogOwner).addCallback(this)
    }

    override fun removeCallback(callback: PMDialogFragmentHost) {
        (callback as PMDialogOwner).removeCallback(this)
    }

    /**
     * Builds the permission from arguments on first successful call; a missing type string becomes
     * "" and the text defaults to "".
     */
    fun getPermission(): PermissionItem? {
        if (cachedPermission == null) {
            val args = arguments ?: return null

            val typeString = args.getString("EXTRA_TYPE_PERMISSION", "")

            val permissionType = PermissionType.fromString(typeString)

            val permissionText = args.getString("EXTRA_TEXT_PERMISSION", "")

            val permissionPayload = args.getBundle("EXTRA_PAYLOAD_PERMISSION")

            val skipLogicRunnerString = args.getString("EXTRA_PERMISSION_UNIQUE_CODE")

            cachedPermission = if (permissionType != null) {
                // The presence of EXTRA_PERMISSION_UNIQUE_CODE alone selects SkippablePermission
                // over a plain PermissionItem.
                if (skipLogicRunnerString != null) {
                    SkippablePermission(permissionType, permissionText, skipLogicRunnerString, permissionPayload)
                } else {
                    PermissionItem(permissionType, permissionText, permissionPayload)
                }
            } else {
                null
            }
        }
        return cachedPermission
    }

    /**
     * Back press or a tap outside the sheet reports the permission to the listener after the base
     * cancel handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getPermission()?.let { permission ->
            val listener = (callback as PMDialogOwner?)?.permissionListener
            listener?.onPermissionRequested(permission)
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A non-null saved state means the system recreated this dialog; it is dismissed
            // without animation, its callback is dropped so no listener is called, and the event
            // is logged.
            try {
                getBottomSheetDialog()?.dismissWithAnimation = false
                dismiss()
                callback = null
                AppTools.logCrash2(TAG, "Permission dialog should be restored only from PermissionManager", Error("Trying to restore permission dialog"))
            } catch (e: Throwable) {
                AppTools.logCrash2(TAG, "FAILED to close dialog on restoration attempt", e)
            }
        }
        // The base always gets null, so it never restores state for this dialog.
        super.restoreState(null)
    }
}
