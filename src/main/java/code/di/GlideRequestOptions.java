/*
 * Does for Glide's RequestOptions what GlideRequestBuilder does for requests: every override calls
 * the RequestOptions method of the same name and casts the result, so option chains keep the
 * GlideRequestOptions type. No state is added beyond the superclass's. GlideRequestManager relies
 * on applyOptions to turn any default options it receives into this type before storing them.
 */
package code.di;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The casts rely on the superclass returning this object or a copy made through clone, and such a
 * copy keeps the GlideRequestOptions runtime class.
 */
public final class GlideRequestOptions extends RequestOptions {
    @Override
    public final GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Typed public entry to apply(). GlideRequestManager.setRequestOptions uses it to copy foreign
     * options into this type.
     */
    public final GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        // Values set in options replace the matching values here and unset ones are kept; the body
        // matches apply below, so both give the same result.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions autoClone() {
        // Locks these options and makes each later change work on a fresh copy instead of this
        // object, so shared defaults can still be extended per request.
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Every copy goes through super.clone, so it has the same kind.
     */
    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public final GlideRequestOptions downsample(DownsampleStrategy downsample) {
        return (GlideRequestOptions) super.downsample(downsample);
    }

    @Override
    public final GlideRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    public final GlideRequestOptions lock() {
        // After lock, changing this object through the superclass fails unless autoClone was used,
        // which keeps options shared between requests from being altered.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public final GlideRequestOptions optionalCenterCrop() {
        // Skipped when the superclass has no matching transformation for the decoded type, instead
        // of failing the load.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public final GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideRequestOptions transform(Transformation<Bitmap> sub) {
        return (GlideRequestOptions) super.transform(sub);
    }

    @Override
    public final GlideRequestOptions centerCrop() {
        // Of the crop calls, only centerCrop is overridden in its required form; the others here
        // are the optional variants.
        return (GlideRequestOptions) super.centerCrop();
    }
}
