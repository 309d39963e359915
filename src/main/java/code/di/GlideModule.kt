/*
 * Glide configuration applied when Glide builds its instance. Still images and GIF frames prefer
 * RGB_565 decoding, the memory cache and the bitmap pool are each capped at a fixed byte size, and
 * logging is limited to errors.
 */
package code.di

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class GlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565) as RequestOptions
        // The GIF option is set on top of requestOptions, so the defaults passed to the builder
        // carry both decode-format settings.
        val gifDecoderOptions = requestOptions
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565) as RequestOptions
        builder.setDefaultRequestOptions(gifDecoderOptions)
        // 20 * 1024 * 1024L is 20,971,520 bytes (20 MiB); the trailing L makes the product a Long.
        builder.setMemoryCache(LruResourceCache(20 * 1024 * 1024L))
        // The bitmap pool gets the same 20 MiB cap as the memory cache.
        builder.setBitmapPool(LruBitmapPool(20 * 1024 * 1024L))
        builder.setLogLevel(Log.ERROR)
    }
}
