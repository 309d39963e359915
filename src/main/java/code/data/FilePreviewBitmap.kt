/*
 * Preview variant that hands an already decoded Bitmap straight to loadObject.
 */
package code.data

import android.graphics.Bitmap

class FilePreviewBitmap(val bitmap: Bitmap): FilePreview()
