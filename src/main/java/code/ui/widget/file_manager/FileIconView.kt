/*
 * Shows the icon for one IFileIconItem in a file list: a folder glyph, an image or video preview,
 * an app icon, a document drawable, or a short extension label. Any change to fileItem,
 * selectable, iconPadding or useStroke reruns initContent. initContent first drops the pending
 * icon job on setIcon, then picks a branch by the item's type and calls bindIcon. bindIcon sets
 * the background, foreground, label and margins right away and gives the drawable lookup to
 * setIcon as a block. Preview branches then give setIcon their own loading block through
 * replaceBlock.
 */
package code.ui.widget.file_manager

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.StyleableIds
import code.data.FileItem
import code.data.FilePreviewGlideLoadable
import code.data.FilePreviewPath
import code.data.IFileIconItem
import code.databinding.ImageTextBinding
import code.ui.widget.BindingConstraintLayout
import code.utils.FileSizeHelper as Res
import code.utils.coroutines.ViewCoroutineLauncher
import code.utils.extensions.setGone
import code.utils.extensions.setMargins
import code.utils.extensions.setVisible
import code.utils.storage.extensions.getExtension
import code.utils.tools.FileTools
import code.utils.tools.StorageTools

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers

import retrofit2.adapter.rxjava2.d

class FileIconView(
    ctx: Context,
    attrs: AttributeSet?,
) : BindingConstraintLayout<ImageTextBinding>(
    ctx,
    attrs,
    0
) {

    /**
     * Holds the current job and block for this view. initContent clears both before binding, so a
     * loader started for a previous item is cancelled when the view is rebound.
     */
    private val setIcon: ViewCoroutineLauncher by lazy {
        ViewCoroutineLauncher(this)
    }

    /**
     * Shown when fileItem is null, where zero means no drawable. Its setter does not rebind, so a
     * new value appears only at the next initContent.
     */
    var defaultIconRes: Int = 0

    /**
     * Controls whether selectorView is visible. Like the properties below, assigning an equal
     * value skips initContent.
     */
    var selectable: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                initContent()
            }
        }

    var iconPadding: Int = 0
        set(value) {
            if (field != value) {
                field = value
                initContent()
            }
        }

    /**
     * Compared with !=, so an item equal by equals does not trigger a rebind, even if it is a
     * different instance.
     */
    var fileItem: IFileIconItem? = null
        set(value) {
            if (field != value) {
                field = value
                initContent()
            }
        }

    var useStroke: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                initContent()
            }
        }

    /**
     * The styleable values are read through the property setters, so any value that differs from
     * its field default triggers initContent.
     */
    init {
        initLayout(
            ImageTextBinding::inflate,
            code.ui.widget.styleableSpec(StyleableIds.BindingIconStyleable) {
                useStroke = getBoolean(R.styleable.BindingIconStyleable_useStroke, true)
                selectable = getBoolean(R.styleable.BindingIconStyleable_iconSelectable, false)
                iconPadding = getDimensionPixelSize(R.styleable.BindingIconStyleable_iconPadding, 0)
            }
        )
    }

    override fun initContent() {
        with(layout) {
            // Drop the icon job of the previous item
            setIcon.job?.cancel(null)
            setIcon.job = null
            // Clearing the block as well as the job stops the launcher from holding a block built
            // for the old item.
            setIcon.block = null

            if (selectable) selectorView.setVisible() else selectorView.setGone()
            // Re-applies activation, since the selector state is otherwise updated only in
            // setActivated.
            selectorView.isSelected = isActivated
            val item = fileItem
            if (item != null) {
                val path = item.path
                val objectKey = item.objectKey
                // Caches the loaded preview on the item if it has none yet
                val onPreviewLoaded: ((FilePreviewGlideLoadable) -> Unit)? =
                    if (item.preview == null) {
                        { loadable: FilePreviewGlideLoadable -> item.preview = loadable }
                    } else {
                        // When a preview is already cached, the callback is null, so a reload does
                        // not overwrite it.
                        null
                    }
                when (item.type) {
                    FileItem.Type.FOLDER -> {
                        // The first match wins. Ringtone, alarm and notification folders share one
                        // glyph, as do music and podcast folders. Any other path gets a plain
                        // folder.
                        val specIdRes = when (path) {
                            StorageTools.getDCIMDirPath() -> R.drawable.ic_photo_black_18dp
                            StorageTools.getDownloadsDirPath() -> R.drawable.ic_download_black_18dp
                            StorageTools.getMoviesDirPath() -> R.drawable.ic_video_black_18dp
                            StorageTools.getPicturesDirPath() -> R.drawable.ic_image_black_18dp
                            StorageTools.getAndroidDirPath() -> R.drawable.ic_settings_black_18dp
                            StorageTools.getDocumentsDirPath() -> R.drawable.ic_document_black_18dp
                            StorageTools.getRingtonesDirPath(),
                            StorageTools.getAlarmsDirPath(),
                            StorageTools.getNotificationsDirPath() -> R.drawable.ic_notification_black_18dp
                            StorageTools.getMusicDirPath(),
                            StorageTools.getPodcastsDirPath() -> R.drawable.ic_audio_black_18dp
                            else -> null
                        }
                        val (folderIconRes, setupItemCoroutine) = if (specIdRes != null) {
                            // Negative layout widths such as MATCH_PARENT (-1) or WRAP_CONTENT
                            // (-2) also compare as small.
                            val isSmall =
                                root.layoutParams.width <= Res.getDimenPx(R.dimen.file_icon_small_size)
                            Pair(
                                first = if (isSmall) R.drawable.ic_spec_folder_small else R.drawable.ic_spec_folder,
                                second = { resId: Int ->
                                    ContextCompat.getDrawable(context, resId)?.apply {
                                        // Only a LayerDrawable can carry the inner glyph. Any
                                        // other drawable from the folder resource is returned
                                        // unchanged.
                                        if (this is LayerDrawable) {
                                            val layer = ContextCompat.getDrawable(context, specIdRes)?.apply {
                                                // Alpha becomes 51 of 255, since 255 × 0.2 = 51.0,
                                                // which rounds to 51.
                                                alpha = (255 * 0.2f).roundToInt()
                                            }
                                            // The glyph replaces the layer with id specIconLayer,
                                            // so the folder resource must define that id for the
                                            // glyph to appear.
                                            setDrawableByLayerId(
                                                R.id.specIconLayer,
                                                layer
                                            )
                                        }
                                    }
                                }
                            )
                        } else {
                            // For an ordinary folder there is no drawable builder, so bindIcon
                            // falls back to Res.getDrawable for ic_folder.
                            Pair(
                                first = R.drawable.ic_folder,
                                second = null
                            )
                        }
                        bindIcon(
                            view = this@FileIconView,
                            layout = this,
                            integer = folderIconRes,
                            showBackground = false,
                            setupItemCoroutine = setupItemCoroutine
                        )
                    }
                    FileItem.Type.IMAGE -> {
                        // bindIcon runs with no drawable and with the circle background. The
                        // preview block handed over next is what fills iconView.
                        bindIcon(this@FileIconView, this)
                        setIcon.replaceBlock {
                            // A cached preview is reused. Otherwise the file path is wrapped so
                            // the loader reads the file itself.
                            val filePreview = item.preview ?: FilePreviewPath(path)
                            FileTools.setIconPreviewForImage(
                                iconHelper = filePreview,
                                context = context,
                                imageView = iconView,
                                objectKey = objectKey,
                                onPreviewLoaded = onPreviewLoaded,
                            )
                        }
                    }
                    FileItem.Type.VIDEO -> {
                        // The video indicator goes into the foreground, so it is drawn over the
                        // preview.
                        bindIcon(
                            this@FileIconView,
                            this,
                            integer1 = R.drawable.ic_video_indicator
                        )
                        setIcon.replaceBlock {
                            val filePreview = item.preview ?: FilePreviewPath(path)
                            FileTools.setIconPreviewForVideo(
                                iconHelper = filePreview,
                                context = context,
                                imageView = iconView,
                                objectKey = objectKey,
                                onPreviewLoaded = onPreviewLoaded
                            )
                        }
                    }
                    FileItem.Type.APP -> {
                        bindIcon(
                            this@FileIconView, this,
                            showBackground = false
                        )
                        setIcon.replaceBlock {
                            // item.preview is passed as it is and may be null here.
                            FileTools.setPreviewForApp(
                                packageName = item.appPackage,
                                path = path,
                                iconHelper = item.preview,
                                context = context,
                                imageView = iconView,
                                objectKey = objectKey,
                            )
                        }
                    }
                    // Music files get a static drawable and no loading block of their own.
                    FileItem.Type.MUSIC -> bindIcon(
                        this@FileIconView,
                        this,
                        integer = R.drawable.ic_audio
                    )
                    FileItem.Type.MAIN_CHOOSE_INTERNAL -> bindIcon(
                        this@FileIconView, this,
                        showBackground = false,
                        integer = R.drawable.ic_internal_storage
                    )
                    FileItem.Type.NONE -> {
                        val iconHelper = item.preview
                        // A cached preview is shown through setPreview. No object key or caching
                        // callback is passed in this branch.
                        if (iconHelper != null) {
                            bindIcon(this@FileIconView, this)
                            setIcon.replaceBlock {
                                FileTools.setPreview(
                                    fileManagerType = iconHelper,
                                    context = context,
                                    imageView = iconView
                                )
                            }
                        } else {
                            val ext = item.name.getExtension()
                            var integer: Int? = null
                            var string: String? = null
                            // Matching is exact and case-sensitive. For example, "DOCX" falls to
                            // the else branch and is shown as the label ".docx", and "mp3" becomes
                            // ".mp3" with no drawable. A name with no extension gets the
                            // unknown-file drawable.
                            when (ext) {
                                "" -> integer = R.drawable.ic_unknown_file
                                "docx", "doc" -> integer = R.drawable.ic_word
                                "pdf" -> integer = R.drawable.ic_pdf
                                "xlsx", "xls" -> integer = R.drawable.ic_excel
                                "txt" -> integer = R.drawable.ic_text_file
                                else -> string = ".${ext.lowercase()}"
                            }
                            bindIcon(
                                this@FileIconView, this@with,
                                integer = integer,
                                string = string
                            )
                        }
                    }
                    else -> {}
                }
            } else {
                // With no item, the default icon is shown, or no drawable at all when
                // defaultIconRes is zero.
                bindIcon(this@FileIconView, this, integer = defaultIconRes.takeIf { it != 0 })
            }
        }
    }

    /**
     * Keeps selectorView in step with activation without a full rebind.
     */
    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        layout.selectorView.isSelected = activated
    }

    private companion object {
        /**
         * Applies the settings shared by every branch. integer is the main drawable resource,
         * string is a text label, integer1 is a foreground overlay, and setupItemCoroutine
         * optionally turns integer into a custom drawable.
         */
        fun bindIcon(
            view: FileIconView,
            layout: ImageTextBinding,
            integer: Int? = null,
            showBackground: Boolean = true,
            string: String? = null,
            setupItemCoroutine: ((Int) -> Drawable?)? = null,
            integer1: Int? = null
        ) {
            with(layout) {
                iconView.run {
                    if (showBackground) {
                        setBackgroundResource(
                            if (view.useStroke) R.drawable.bg_circle_file_icon_stroke
                            else R.drawable.bg_circle_file_icon
                        )
                    } else {
                        // Padding is reset to zero along with the background.
                        background = null
                        setPadding(0, 0, 0, 0)
                    }
                    // Always assigned, so a null integer1 clears an overlay left from a previously
                    // bound item.
                    foreground = integer1?.let { Res.getDrawable(it) }
                }

                iconTextView.run {
                    // A null or empty label hides the text view.
                    if (string != null && string.isNotEmpty()) {
                        text = string
                        setVisible()
                    } else {
                        setGone()
                    }
                }

                val margins = view.iconPadding
                iconView.setMargins(margins, margins, margins, margins)
                // The drawable is resolved inside the launcher block. A null integer sets a null
                // drawable, which clears the previous image. If setupItemCoroutine yields null,
                // the plain resource is used.
                view.setIcon.replaceBlock {
                    val drawable = integer?.let { resId ->
                        setupItemCoroutine?.invoke(resId) ?: Res.getDrawable(resId)
                    }
                    iconView.setImageDrawable(drawable)
                }
            }
        }
    }

    /**
     * getDimension returns a float that toInt truncates, so 12.75 px becomes 12. The assignment
     * rebinds only if the value changed.
     */
    fun setIconPaddingRes(@DimenRes resId: Int) {
        resources?.let {
            iconPadding = it.getDimension(resId).toInt()
        }
    }
}
