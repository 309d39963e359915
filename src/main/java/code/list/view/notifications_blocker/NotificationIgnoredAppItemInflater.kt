/*
 * Holds the notifications-ignored-app row binding's inflate function in a static field, so Java
 * callers can read it as a plain field.
 */
package code.list.view.notifications_blocker

import android.view.LayoutInflater
import android.view.ViewGroup
import code.databinding.ViewNotificationsIgnoredAppItemBinding

object NotificationIgnoredAppItemInflater {

    @JvmField
    val INFLATER: (LayoutInflater, ViewGroup) -> ViewNotificationsIgnoredAppItemBinding =
        ViewNotificationsIgnoredAppItemBinding::inflate

}
