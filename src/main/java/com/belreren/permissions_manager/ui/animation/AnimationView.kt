package com.belreren.permissions_manager.ui.animation

import android.content.Context
import android.util.AttributeSet
import app.rive.runtime.kotlin.RiveAnimationView

/** Rive animation view that does not attach in edit mode. */
class AnimationView(
    context: Context,
    attrs: AttributeSet?
) : RiveAnimationView(context, attrs) {

    /**
     * In layout editor previews super is skipped, so the Rive runtime is never attached.
     */
    override fun onAttachedToWindow() {
        if (isInEditMode) {
            return
        }
        super.onAttachedToWindow()
    }
}
