package code.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Creates request builders that are typed as GlideRequestBuilder.
 */
public final class GlideRequestManager extends com.bumptech.glide.k {
    /**
     * Single creation point. e() and the superclass loaders rely on it returning
     * GlideRequestBuilder.
     */
    @Override
    public final com.bumptech.glide.j c(Class class1) {
        return new GlideRequestBuilder<>(this.b, this, class1, this.c);
    }

    @Override
    public final com.bumptech.glide.j d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public final com.bumptech.glide.j e() {
        return (GlideRequestBuilder) c(Drawable.class);
    }

    @Override
    public final com.bumptech.glide.j m(Object model) {
        return (GlideRequestBuilder) super.m(model);
    }

    @Override
    public final com.bumptech.glide.j n(String model) {
        return (GlideRequestBuilder) super.n(model);
    }

    /**
     * Defaults of any other type are copied into a new GlideRequestOptions, so the stored defaults
     * always have that type.
     */
    @Override
    public final void q(com.bumptech.glide.request.g defaultOptions) {
        if (!(defaultOptions instanceof GlideRequestOptions)) {
            defaultOptions = (new GlideRequestOptions()).applyOptions(defaultOptions);
        }
        super.q(defaultOptions);
    }

    public GlideRequestManager(com.bumptech.glide.c glide, com.bumptech.glide.manager.h lifecycle, com.bumptech.glide.manager.m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
