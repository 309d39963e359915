/*
 * When the animation ends, hides the overlay service's hint root view over 350 ms and then posts a
 * callback built from the service on the image view 400 ms later.
 */
package com.belreren.permissions_manager.services

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.e0
import com.belreren.permissions_manager.common.hideView

class HintFadeListener(
    val overlayService: OverlayViewService,
    val imageView: AppCompatImageView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        overlayService.hintRootView?.hideView(350)
        imageView.postOnAnimationDelayed(
            e0(5, overlayService),
            400
        )
    }
}
