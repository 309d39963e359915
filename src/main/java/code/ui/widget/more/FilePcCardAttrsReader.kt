package code.ui.widget.more

import android.content.res.TypedArray

class FilePcCardAttrsReader(private val view: MoreFilePcCardView) : (TypedArray) -> Unit {

    override fun invoke(array: TypedArray) {
        view.run {
            title = array.getString(7)
            desc = array.getString(1)
            imageRes = array.getResourceId(2, imageRes)
            // The first Status whose boolean attribute is true wins. If none is true, the
            // current state stays.
            state = MoreFilePcCardView.Status.entries.firstOrNull {
                array.getBoolean(it.attrIndex, false)
            } ?: state
            buttonText = array.getString(0)
        }
    }
}
