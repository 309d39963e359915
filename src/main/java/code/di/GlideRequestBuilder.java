/*
 * Narrows the return type of the Glide request-builder calls it overrides, so chains started from
 * GlideRequestManager keep the GlideRequestBuilder type: each override forwards to the
 * RequestBuilder method of the same name and casts what comes back. Settings, loading and copying
 * stay in the superclass, and the class adds no state of its own. Instances come from
 * GlideRequestManager.as, so a chain such as load(url).placeholder(d).override(100, 100) yields
 * this type at every step and a later call needs no cast.
 */
package code.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * final on the class and on every override keeps these narrowed signatures fixed. The casts are
 * unchecked and rely on the superclass returning this builder or a clone of it; a copy made
 * through Object.clone keeps the runtime class.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    @Override
    public final GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        // addListener adds to the listeners already set on the builder, whereas listener below
        // replaces them with the one passed in.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    /**
     * clone and cloneBuilder both end in super.clone, so every copy path yields the same kind of
     * copy.
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> clone() {
        // Delegating keeps the single cast of the copy in cloneBuilder.
        return cloneBuilder();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(listener);
    }

    /**
     * Object and String models share one loading path.
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> load(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(String model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    public final GlideRequestBuilder<TranscodeType> cloneBuilder() {
        // Changes made to the returned copy leave this builder's settings as they were, so one
        // configured builder can seed several requests.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Values set in options take the place of the same values already on this builder; values
        // that options leaves unset stay as they were.
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> dontTransform() {
        return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsample) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(downsample);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> lock() {
        return (GlideRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional crops act only when the superclass has a matching transformation for the
        // decoded type and are skipped otherwise, rather than failing the request.
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // width and height are pixel sizes that the load uses in place of the size the target
        // would report.
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public final <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> signature(Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        // Passing true bypasses only the memory cache; disk caching still follows
        // diskCacheStrategy.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> sub) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(sub);
    }

    public GlideRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * The only constructor that completes. GlideRequestManager.as builds every instance through it.
     */
    public GlideRequestBuilder(Glide glideInstance, RequestManager requestManager, Class<TranscodeType> class1, Context context) {
        // class1 carries TranscodeType at run time, since the type parameter itself is erased; the
        // other three arguments go to RequestBuilder unchanged.
        super(glideInstance, requestManager, class1, context);
    }
}
