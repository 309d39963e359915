/*
 * Makes Glide's request manager build GlideRequestBuilder objects and keep its default options as
 * GlideRequestOptions. The overrides other than setRequestOptions only cast results to the
 * narrower builder type, and setRequestOptions is the one method that changes what is stored.
 */
package code.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {
    /**
     * Single creation point. asDrawable() and the superclass loaders rely on it returning
     * GlideRequestBuilder.
     */
    @Override
    public final <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> class1) {
        return new GlideRequestBuilder<>(this.glide, this, class1, this.context);
    }

    @Override
    public final GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public final GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) as(Drawable.class);
    }

    @Override
    public final GlideRequestBuilder<Drawable> load(Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public final GlideRequestBuilder<Drawable> load(String model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    protected final synchronized void setRequestOptions(RequestOptions defaultOptions) {
        if (!(defaultOptions instanceof GlideRequestOptions)) {
            // A plain RequestOptions is copied into a fresh GlideRequestOptions through
            // applyOptions, so the defaults handed to the superclass here are always of that type;
            // an argument already of that type is passed on as is, without a copy. The
            // synchronized modifier means this manager's lock is held while the options are
            // converted and stored.
            defaultOptions = (new GlideRequestOptions()).applyOptions(defaultOptions);
        }
        super.setRequestOptions(defaultOptions);
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
