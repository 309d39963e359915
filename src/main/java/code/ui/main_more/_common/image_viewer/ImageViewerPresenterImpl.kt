/*
 * Presenter of the image viewer. loadImages lists the folder of the shown image through
 * ImageListLoadTask with a pager setup. showPagerItems reads size, bounds and EXIF data inside
 * launchSafety, then pushes every field to the view at once in withContextSafety. showImage shares
 * a file. The pager setup is either the one given through setSlideshow or one built from the
 * viewer activity. View calls check for a detached view first, so results that arrive after the
 * viewer closed are dropped.
 */
package code.ui.main_more._common.image_viewer

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.text.format.Formatter
import androidx.documentfile.provider.DocumentFile
import androidx.exifinterface.media.ExifInterface
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.GeneralFile
import code.data.OriginalDocumentFile
import code.data.OriginalFile
import code.ui._base.BasePresenter
import code.utils.tools.FileTools
import code.utils.tools.Tools
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Pages through the images of the shown image's folder and fills the details sheet of the current
 * one: folder, name, size and resolution, dates, camera and the place it was taken.
 */
class ImageViewerPresenterImpl : BasePresenter<ImageViewerCallbacks>(), ImageViewerView {

    /**
     * Index of the shown image in the folder's list; -1 when it is not there.
     */
    var position: Int = 0

    /**
     * Null until setSlideshow is called. loadImages then tries to build a setup from the activity
     * instead.
     */
    private var slideshow: PagerSetupAction? = null

    /**
     * The attached view, or null when none is attached.
     */
    val callbacks: ImageViewerCallbacks?
        get() = view

    /**
     * A setup given here takes precedence in loadImages over one built from the activity.
     */
    override fun setSlideshow(setup: PagerSetupAction) {
        slideshow = setup
    }

    /**
     * Runs update only while a view is attached. Otherwise the update is dropped, not queued.
     */
    override fun attachViewAndUpdate(update: () -> Unit) {
        if (view != null) update()
    }

    /**
     * Loading needs an attached view with an image and a pager setup. Without a set setup and with
     * a view that is not an ImageViewerActivity, nothing loads.
     */
    override fun loadImages() {
        val file = view?.getImage() ?: return
        val setup = slideshow ?: (view as? ImageViewerActivity)?.let { PagerSetupAction(it) } ?: return
        launchSafety {
            ImageListLoadTask(file, this@ImageViewerPresenterImpl, setup).load()
        }
    }

    /**
     * Subfolders are dropped, and a null folder gives an empty list.
     */
    fun getImageListFromDocumentFile(dir: DocumentFile?): List<DocumentFile> =
        dir?.listFiles()?.filter { it.isFile }.orEmpty()

    /**
     * A null folder, or one File.listFiles cannot read (it returns null), becomes an empty array.
     * Entries the task gives back as null are left out.
     */
    suspend fun getImageListFromDir(dir: File?): List<GeneralFile> = coroutineScope {
        ImageListFromDirTask(dir?.listFiles() ?: emptyArray()).load(this).filterNotNull()
    }

    /**
     * Runs block through the presenter's launch, not at once.
     */
    fun callOnMain(block: () -> Unit) {
        launch { block() }
    }

    /**
     * Returns the stored index as it is; nothing in this class changes it.
     */
    override fun getCurrentPosition(): Int = position

    override fun showPagerItems() {
        val image = view?.getImage() ?: return
        val context = view?.getContextProvider()?.getContext() ?: return
        launchSafety {
            val size = Formatter.formatFileSize(context, image.length)
            // inJustDecodeBounds reads only the width and height into bounds; no bitmap is
            // allocated.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(image.uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            // outWidth stays at or below 0 when decoding fails or no stream opens, and the
            // resolution is then empty. For example, a 4000 by 3000 photo gives "4000x3000".
            val resolution = if (bounds.outWidth > 0) "${bounds.outWidth}x${bounds.outHeight}" else ""
            // A second stream is opened because the bounds decode consumed the first. A missing
            // stream leaves exif null, so every EXIF field is empty.
            val exif = context.contentResolver.openInputStream(image.uri)?.use { ExifInterface(it) }
            // Make and model are joined by a space. With only one present it stands alone, and
            // with neither the title is empty.
            val camera = listOfNotNull(
                exif?.getAttribute(ExifInterface.TAG_MAKE),
                exif?.getAttribute(ExifInterface.TAG_MODEL)
            ).joinToString(" ").trim()
            // Date takes lastModified as milliseconds since the epoch; it is formatted in the
            // default locale.
            val modified = DateFormat.getDateTimeInstance().format(Date(image.lastModified))
            val taken = exif?.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL).orEmpty()
            val latLong = exif?.latLong
            // latLong is latitude then longitude, and null without GPS tags. In that case no
            // geocoder lookup is made and the address is empty.
            val address = latLong?.let { findAddress(context, it[0], it[1]) }.orEmpty()
            withContextSafety {
                // The view may have detached while the data was read; then nothing is shown.
                val v = view ?: return@withContextSafety
                // The parent folder's name, not its full path, is passed alongside the image path.
                v.showImageUri(image.path, File(image.parent).name)
                v.showCaption(image.name)
                v.showDetails(size, resolution)
                v.showTitle(camera)
                // The four camera settings pass as their raw EXIF strings, empty when absent.
                v.showShareDialog(
                    exif?.getAttribute(ExifInterface.TAG_F_NUMBER).orEmpty(),
                    exif?.getAttribute(ExifInterface.TAG_EXPOSURE_TIME).orEmpty(),
                    exif?.getAttribute(ExifInterface.TAG_FOCAL_LENGTH).orEmpty(),
                    exif?.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY).orEmpty()
                )
                v.showSnackbar(modified, taken)
                v.showAddress(address)
            }
        }
    }

    /**
     * The list-returning getFromLocation blocks until it answers. Any failure, such as no geocoder
     * service or no network, yields an empty address.
     */
    @Suppress("DEPRECATION")
    private fun findAddress(context: Context, latitude: Double, longitude: Double): String = try {
        Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            ?.firstOrNull()?.getAddressLine(0).orEmpty()
    } catch (e: Throwable) {
        Tools.logE(tag, "ERROR!!! findAddress()", e)
        ""
    }

    /**
     * Shares the image through the app the user picks.
     */
    override fun showImage(f: GeneralFile) {
        val context = view?.getActivity() ?: return
        try {
            // A document file gives its own content URI, and a plain file is turned into a
            // shareable URI by FileTools. Anything else uses the file's uri.
            val uri = when (val original = f.original) {
                is OriginalDocumentFile -> original.documentFile.uri
                is OriginalFile -> FileTools.getFileUri(context, original.file)
                else -> f.uri
            }
            // Read permission on the URI lets the receiving app open the image.
            val intent = Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Any error while building or starting the chooser is only logged; the user sees
            // nothing.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.text_share_file)))
        } catch (e: Throwable) {
            Tools.logE(tag, "ERROR!!! showImage(${f.path})", e)
        }
    }

    /**
     * The image is gone from the device: the viewer closes.
     */
    override fun onFileMissing() {
        // With no view or activity attached, nothing happens.
        view?.getActivity()?.finish()
    }

    /**
     * The viewer shows images that are already stored on the device; there is nothing to write.
     */
    override fun saveImage() {
    }
}
