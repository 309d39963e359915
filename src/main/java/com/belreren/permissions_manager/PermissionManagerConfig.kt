/*
 * Holds the permissions manager settings. @JvmOverloads generates Java constructors that leave out
 * the defaulted listener, request code origin and notification listener service class.
 */
package com.belreren.permissions_manager

import android.service.notification.NotificationListenerService
import com.belreren.permissions_manager.ui.animation.RiveAnimationSpec

data class PermissionManagerConfig
@JvmOverloads
constructor(
    val appSupport: PermissionHost,
    val instructionAnimations: InstructionAnimations,
    val listener: Any? = null,
    val permissionActivityRequestCodeOrigin: Int = 0x2AF8, // 11000
    val notificationManagerServiceClass:
    Class<out NotificationListenerService>? = null
) {

    data class InstructionAnimations(
        val list: List<RiveAnimationSpec>
    )
}
