/*
 * A Rive animation view that loads font assets from the bundled Roboto raw resource and skips
 * attach work in layout previews.
 */
package code.ui.widget.animation

import android.content.Context
import android.util.AttributeSet
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.FileAsset
import app.rive.runtime.kotlin.core.FileAssetLoader
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.AppState

class AnimationView : RiveAnimationView {

    object RobotoFontLoader : FileAssetLoader() {
        override fun loadContents(asset: FileAsset, inBandBytes: ByteArray): Boolean {
            // Ignores inBandBytes and decodes the same raw font for every asset requested,
            // returning whether decode succeeded.
            val stream = AppState.AppProvider.app.resources.openRawResource(R.raw.roboto_regular)
            stream.use {
                val bytes = stream.readBytes()
                return asset.decode(bytes)
            }
        }
    }

    init {
        setAssetLoader(RobotoFontLoader)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onAttachedToWindow() {
        // In edit mode the superclass attach is skipped entirely.
        if (isInEditMode) return
        super.onAttachedToWindow()
    }

}
