/*
 * Turns app icons, package-file icons and image files into bitmaps, or puts them into image views,
 * mostly through Glide. The bitmap methods all end in drawableToBitmap. Each falls back to the
 * default drawable and then to a blank 1x1 bitmap, so only getAppIcon can return null. The view
 * methods either set a drawable directly or hand a model to Glide, and clearIcon cancels a pending
 * Glide request before blanking the view. When a caller passes no context, the application context
 * from AppState is used.
 */
package code.utils.tools

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.AppState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * App icons and image previews, loaded through Glide into image views or read as bitmaps.
 */
object IconLoader {

    private const val TAG = "IconLoader"
    /**
     * Used as the edge for drawables without an intrinsic size, and as the lower bound when
     * downsampling previews.
     */
    private const val PREVIEW_SIZE = 256

    @DrawableRes
    private val defaultRes = R.drawable.ic_default_app_52dp

    private val app: Context
        get() = AppState.AppProvider.app

    // ---- bitmaps ----

    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        // When the drawable already holds a bitmap of exactly the requested size, that same bitmap
        // is returned without a copy, so recycling the result also affects the drawable.
        if (drawable is BitmapDrawable && drawable.bitmap != null &&
            drawable.bitmap.width == width && drawable.bitmap.height == height) {
            return drawable.bitmap
        }
        // Bitmap.createBitmap rejects zero sizes, so each edge is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Colour drawables and some others report -1 for their intrinsic size, and those are drawn at
     * 256 by 256.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap =
        drawableToBitmap(drawable, drawable.intrinsicWidth.takeIf { it > 0 } ?: PREVIEW_SIZE,
            drawable.intrinsicHeight.takeIf { it > 0 } ?: PREVIEW_SIZE)

    /** The icon of an installed app; null when it isn't installed. */
    fun getAppIcon(packageName: String): Bitmap? = try {
        // A package that isn't installed is an expected outcome and isn't logged. Any other
        // failure, such as an exception while drawing, is logged and also gives null.
        drawableToBitmap(app.packageManager.getApplicationIcon(packageName))
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } catch (e: Throwable) {
        Tools.logE(TAG, "ERROR!!! getAppIcon($packageName)", e)
        null
    }


    /** The app's icon, else the default icon (a blank bitmap if even that can't be drawn). */
    fun getIconBitmap(packageName: String): Bitmap =
        getAppIcon(packageName) ?: getDefaultIcon()

    /** The default app icon. */
    fun getDefaultIcon(): Bitmap = ContextCompat.getDrawable(app, defaultRes)?.let { drawableToBitmap(it) }
        ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    /** A preview of the image at path, scaled down; the default icon when it can't be read. */
    fun loadBitmap(context: Context, path: String): Bitmap {
        // This first pass reads only the image size and allocates no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // The sample doubles while both halved edges stay at least 256. Example: 4000x3000 gives
        // 2, 4, then 8, and 4000/16 = 250 stops the loop, so the decode is about 500x375. An
        // unreadable file leaves the sizes below 256, so sample stays 1, the second decode returns
        // null and the default icon is used.
        while (bounds.outWidth / (sample * 2) >= PREVIEW_SIZE && bounds.outHeight / (sample * 2) >= PREVIEW_SIZE) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: ContextCompat.getDrawable(context, defaultRes)?.let { drawableToBitmap(it) }
            ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    /** Downloads the image at url. */
    suspend fun getBitmapByUrl(context: Context, url: String): Bitmap = withContext(Dispatchers.IO) {
        // submit().get() blocks until Glide finishes and throws when the download fails, hence the
        // IO dispatcher. The error reaches the caller.
        Glide.with(context).asBitmap().load(url).submit().get()
    }

    // ---- into views ----

    /** The installed app's icon, or the default icon. */
    fun loadAppIcon(context: Context?, packageName: String, iconDrawable: ImageView) {
        // Only a missing package is caught. With a null context the application context is used.
        val icon = try {
            (context ?: app).packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (icon != null) iconDrawable.setImageDrawable(icon) else setDefaultIcon(iconDrawable)
    }


    /**
     * The icon of an app: the installed one, else the one in the package file at filePath, else
     * defaultRes.
     */
    fun loadAppIcon(
        context: Context?,
        filePath: String?,
        packageName: String?,
        view: ImageView,
        @DrawableRes defaultRes: Int,
        listener: RequestListener<Drawable>?
    ) {
        // The order is the installed app first, then the package file, then the defaultRes
        // argument, which shadows the object's own default.
        val ctx = context ?: app
        val pm = ctx.packageManager
        val icon = packageName?.let { runCatching { pm.getApplicationIcon(it) }.getOrNull() }
            ?: filePath?.let { path ->
                pm.getPackageArchiveInfo(path, 0)?.applicationInfo?.let { info ->
                    info.sourceDir = path
                    // Pointing both source dirs at the archive lets loadIcon read the icon
                    // resources out of the file itself, since an uninstalled package has no
                    // installed location.
                    info.publicSourceDir = path
                    info.loadIcon(pm)
                }
            }
        // Even a drawable found directly goes through Glide, so the listener fires and any earlier
        // request on the view is replaced.
        Glide.with(ctx).load(icon ?: ContextCompat.getDrawable(ctx, defaultRes)).listener(listener).into(view)
    }

    /** A ready preview, cached under signature. */
    fun loadBitmap(
        context: Context,
        target: ImageView,
        preview: Bitmap,
        @DrawableRes placeholderRes: Int,
        signature: Key
    ) {
        // The signature is part of the cache key, so a new signature makes Glide load a changed
        // preview again.
        Glide.with(context).load(preview)
            .apply(RequestOptions().placeholder(placeholderRes).error(placeholderRes).signature(signature))
            .into(target)
    }

    /** Any model Glide reads (path, uri, url, bitmap, resource), cached under _contentUrl. */
    fun loadImage(@DrawableRes _defStub: Int, context: Context, imageView: ImageView, _contentUrl: Key, pathResource: Any?) {
        Glide.with(context).load(pathResource)
            .apply(RequestOptions().placeholder(_defStub).error(_defStub).signature(_contentUrl))
            .into(imageView)
    }

    fun loadImage(context: Context, path: Any?, view: ImageView, options: RequestOptions, listener: RequestListener<Drawable?>? = null) {
        // The cast only drops the nullable type argument, so that Glide's listener parameter
        // accepts it.
        @Suppress("UNCHECKED_CAST")
        Glide.with(context).load(path).apply(options).listener(listener as RequestListener<Drawable>?).into(view)
    }

    fun clearIcon(view: ImageView) {
        // Cancelling first keeps a late Glide result from overwriting the emptied view.
        Glide.with(view).clear(view)
        view.setImageDrawable(null)
    }

    fun setDefaultIcon(view: ImageView) {
        view.setImageResource(defaultRes)
    }
}
