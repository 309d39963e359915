/*
 * Pager adapter that shows each GeneralFile as a zoomable PhotoView page. It keeps its own copy of
 * the given list. Each page loads its image from the document URI or file URI through IconLoader,
 * and single taps reach the optional listener through ImageViewerTapListener. Removing an image
 * changes that copy and notifies the pager.
 */
package code.ui.main_more._common.image_viewer

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.GeneralFile
import code.data.OriginalDocumentFile
import code.data.OriginalFile
import code.utils.interfaces.TaggedMarker
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.internal.measurement.W1

class ImageViewerAdapter(
    val context: Context,
    val listener: OnSingleTapListener?,
    list: ArrayList<GeneralFile>
) : PagerAdapter(), TaggedMarker {

    val images = arrayListOf<GeneralFile>()

    init {
        images.addAll(list)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        Tools.log(getTAG())

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val imageView = inflater.inflate(R.layout.view_image_page, collection, false)
            .findViewById<PhotoView>(R.id.imageView)

        imageView?.let {
            val uri = when (val original = images[position].original) {
                is OriginalDocumentFile -> original.documentFile.uri
                else -> Uri.fromFile((original as OriginalFile).file)
            }
            setupPhotoView(it, uri)
        }

        // The PhotoView is expected to be found; when it sits inside the inflated layout, its
        // direct parent becomes the page that is added to the container and returned.
        var layout: View = imageView!!

        if (layout.parent != null) {
            layout = layout.parent as View
        }

        collection.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return layout
    }

    private fun setupPhotoView(imageView: PhotoView, uri: Uri?) {
        // Images load without disk caching, animation or transformation, at high priority, and
        // zoom is limited to between 0.3x and 100x.
        IconLoader.loadImage(context, uri, imageView, RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().priority(Priority.HIGH).dontTransform(), null)

        imageView.apply {
            maximumScale = 100f
            minimumScale = 0.3f

            setOnTouchListener(PhotoViewTouchListener(imageView))
            setOnDoubleTapListener(ImageViewerTapListener(this@ImageViewerAdapter, imageView))
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * The object here is the page view returned by instantiateItem, not a GeneralFile, so the
     * lookup finds no match. POSITION_NONE then makes the pager rebuild every page after
     * notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        val indexOf = images.indexOf(`object`)
        return if (indexOf == -1) POSITION_NONE else indexOf
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        Tools.log(getTAG())

        collection.removeView(view as View)
    }

    override fun getTAG(): String {
        return W1.r(this)
    }

    /**
     * Positions outside the list, and any call on an empty list, are ignored without notifying the
     * pager.
     */
    fun removeImage(position: Int) {
        if (images.size > 0 && position >= 0 && position < images.size) {
            images.removeAt(position)
            notifyDataSetChanged()
        }
    }

    interface OnSingleTapListener {
        fun onSingleTap()
    }

}
