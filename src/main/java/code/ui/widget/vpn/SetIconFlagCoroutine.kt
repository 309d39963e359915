/*
 * Loads a country flag from a URL into an ImageView through IconLoader, cropped to a circle and
 * requested at high priority.
 */
package code.ui.widget.vpn

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.tools.IconLoader
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

suspend fun setIconFlag(app: Context, flagUrl: String?, view: ImageView) {
    // One default circular flag serves as both placeholder and error image, so a flag that failed
    // looks the same as one still loading.
    val requestOptions = RequestOptions()
        .circleCrop()
        .placeholder(ContextCompat.getDrawable(app, R.drawable.ic_flag_def_circle))
        .error(ContextCompat.getDrawable(app, R.drawable.ic_flag_def_circle))
        .priority(Priority.HIGH)
    IconLoader.loadImage(app, flagUrl, view, requestOptions)
}
