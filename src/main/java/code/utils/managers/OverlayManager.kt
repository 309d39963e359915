/*
 * Inflates views with the app theme and adds them as overlay windows above other apps. Callers
 * inflate first, then pass the view to addView with a gravity and a height. A MATCH_PARENT height
 * makes it a full-screen overlay that takes input.
 */
package code.utils.managers

import android.content.Context
import android.graphics.PixelFormat
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import antivirus.virus.cleaner.clean.vpn.booster.R

/**
 * Views shown over other apps (the hints of the permission screens).
 */
object OverlayManager {

    /** A service has no theme of its own: the views are inflated with the app's theme. */
    fun inflate(context: Context, @LayoutRes layout: Int): View? =
        LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(layout, null, false)

    /** Adds the view to the window manager, full width, at the gravity, with the height. */
    fun addView(context: Context, view: View, gravity: Int, height: Int) {
        // Because inflate passes no parent, the root's own layout size attributes are dropped, and
        // the window size comes only from these params. TRANSLUCENT keeps the transparent parts of
        // the view see-through.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            height,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            // A full-screen overlay takes input (the lock screen's key); a hint does not.
            if (height == WindowManager.LayoutParams.MATCH_PARENT) WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            else WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        )
        // The gravity places the window; for example, Gravity.BOTTOM with a fixed height pins a
        // hint to the bottom edge of the screen.
        params.gravity = gravity
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
    }
}
