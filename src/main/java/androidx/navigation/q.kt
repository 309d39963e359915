package androidx.navigation

import android.content.res.TypedArray

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.ui.widget.common.DummyWithImageView

/**
 * Mode 3: reads the styled attributes of DummyWithImageView b; an absent attribute keeps the
 * view's current value (an absent text reads null). Mode 5: an update that makes the scan result b
 * the new state, whatever the state was.
 */
class q(private val a: Int, private val b: Any) : (Any?) -> Any? {
    /**
     * Only mode 5 is tested; every other mode takes the attribute branch, where item must be a
     * TypedArray and b a DummyWithImageView or the casts throw. That branch returns Unit, and mode
     * 5 returns b itself.
     */
    override fun invoke(item: Any?): Any? {
        if (a == 5) {
            return b
        }
        val attrs = item as TypedArray
        (b as DummyWithImageView).apply {
            imageRes = attrs.getResourceId(R.styleable.DummyWithImageView_imageRes, imageRes)
            // getString takes no default, so text is overwritten on every call, unlike the other
            // fields.
            text = attrs.getString(R.styleable.DummyWithImageView_text)
            // getDimension returns pixels already scaled from dp or sp.
            textSize = attrs.getDimension(R.styleable.DummyWithImageView_textSize, textSize)
            lineSpacingMultiplier = attrs.getFloat(R.styleable.DummyWithImageView_lineSpacingMultiplier, lineSpacingMultiplier)
            // getLayoutDimension also returns match_parent as -1 and wrap_content as -2, not as
            // pixel sizes.
            imageWidth = attrs.getLayoutDimension(R.styleable.DummyWithImageView_imageWidth, imageWidth)
            imageHeight = attrs.getLayoutDimension(R.styleable.DummyWithImageView_imageHeight, imageHeight)
        }
        return Unit
    }
}
