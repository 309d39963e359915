package code.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Overrides cast the superclass results so that chained builder calls stay typed as
 * GlideRequestBuilder.
 */
public final class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.j {
    @Override
    public final com.bumptech.glide.request.a C() {
        return (GlideRequestBuilder) super.C();
    }

    @Override
    public final com.bumptech.glide.j F(com.bumptech.glide.request.f listener) {
        return (GlideRequestBuilder) super.F(listener);
    }

    @Override
    public final com.bumptech.glide.j G_3(com.bumptech.glide.request.a options) {
        return (GlideRequestBuilder) super.G_3(options);
    }

    /**
     * I_3, clone and d_4 all end in super.I_3, so every copy path yields the same kind of copy.
     */
    @Override
    public final com.bumptech.glide.j I_3() {
        return cloneBuilder();
    }

    @Override
    public final com.bumptech.glide.j L(com.bumptech.glide.request.f listener) {
        return (GlideRequestBuilder) super.L(listener);
    }

    /**
     * M and N both go through O, so Object and String models share one loading path.
     */
    @Override
    public final com.bumptech.glide.j M(Object model) {
        return (GlideRequestBuilder) O(model);
    }

    @Override
    public final com.bumptech.glide.j N(String model) {
        return (GlideRequestBuilder) O(model);
    }

    public final GlideRequestBuilder<TranscodeType> cloneBuilder() {
        return (GlideRequestBuilder) super.I_3();
    }

    /**
     * a() goes through G_3 rather than super.a, so options applied either way are merged by the
     * same method.
     */
    @Override
    public final com.bumptech.glide.request.a a(com.bumptech.glide.request.a options) {
        return (GlideRequestBuilder) super.G_3(options);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideRequestBuilder) super.I_3();
    }

    @Override
    public final com.bumptech.glide.request.a d_4() {
        return (GlideRequestBuilder) super.I_3();
    }

    @Override
    public final com.bumptech.glide.request.a e(Class resourceClass) {
        return (GlideRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final com.bumptech.glide.request.a f(com.bumptech.glide.load.engine.l strategy) {
        return (GlideRequestBuilder) super.f(strategy);
    }

    @Override
    public final com.bumptech.glide.request.a h() {
        return (GlideRequestBuilder) super.h();
    }

    @Override
    public final com.bumptech.glide.request.a i(com.bumptech.glide.load.resource.bitmap.l downsample) {
        return (GlideRequestBuilder) super.i(downsample);
    }

    @Override
    public final com.bumptech.glide.request.a j(Drawable drawable) {
        return (GlideRequestBuilder) super.j(drawable);
    }

    @Override
    public final com.bumptech.glide.request.a l() {
        u = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.request.a m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final com.bumptech.glide.request.a n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final com.bumptech.glide.request.a o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public final com.bumptech.glide.request.a q(int width, int height) {
        return (GlideRequestBuilder) super.q(width, height);
    }

    @Override
    public final com.bumptech.glide.request.a r(Drawable drawable) {
        return (GlideRequestBuilder) super.r(drawable);
    }

    @Override
    public final com.bumptech.glide.request.a s(com.bumptech.glide.h priority) {
        return (GlideRequestBuilder) super.s(priority);
    }

    @Override
    public final com.bumptech.glide.request.a v(com.bumptech.glide.load.i option, Object value) {
        return (GlideRequestBuilder) super.v(option, value);
    }

    @Override
    public final com.bumptech.glide.request.a w(com.bumptech.glide.load.g key) {
        return (GlideRequestBuilder) super.w(key);
    }

    @Override
    public final com.bumptech.glide.request.a x() {
        return (GlideRequestBuilder) super.x();
    }

    @Override
    public final com.bumptech.glide.request.a z(com.bumptech.glide.load.resource.bitmap.e sub) {
        return (GlideRequestBuilder) y(sub, true);
    }

    public GlideRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * The only constructor that completes. GlideRequestManager.c builds every instance through it.
     */
    public GlideRequestBuilder(com.bumptech.glide.c glideInstance, com.bumptech.glide.k requestManager, Class class1, Context context) {
        super(glideInstance, requestManager, class1, context);
    }
}
