/*
 * Preview variant that returns its Drawable directly as the object to load.
 */
package code.data

import android.graphics.drawable.Drawable

class FilePreviewDrawable(val drawable: Drawable): FilePreview()
