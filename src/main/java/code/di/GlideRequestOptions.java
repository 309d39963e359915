package code.di;

import android.graphics.drawable.Drawable;

/**
 * Overrides return this subclass so that chained calls keep the GlideRequestOptions type. Each
 * cast holds only while the superclass returns this instance or a copy of the same class.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.g {
    @Override
    public final com.bumptech.glide.request.a C() {
        return (GlideRequestOptions) super.C();
    }

    /**
     * Typed public entry to a(). GlideRequestManager.q uses it to copy foreign options into this
     * type.
     */
    public final GlideRequestOptions applyOptions(com.bumptech.glide.request.a<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final com.bumptech.glide.request.a a(com.bumptech.glide.request.a options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final com.bumptech.glide.request.a b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * clone and d_4 share one copy path, so both produce the same kind of copy.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    public final com.bumptech.glide.request.a d_4() {
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    public final com.bumptech.glide.request.a e(Class resourceClass) {
        return (GlideRequestOptions) super.e(resourceClass);
    }

    @Override
    public final com.bumptech.glide.request.a f(com.bumptech.glide.load.engine.l strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public final com.bumptech.glide.request.a g() {
        return (GlideRequestOptions) super.g();
    }

    @Override
    public final com.bumptech.glide.request.a h() {
        return (GlideRequestOptions) super.h();
    }

    @Override
    public final com.bumptech.glide.request.a i(com.bumptech.glide.load.resource.bitmap.l downsample) {
        return (GlideRequestOptions) super.i(downsample);
    }

    @Override
    public final com.bumptech.glide.request.a j(Drawable drawable) {
        return (GlideRequestOptions) super.j(drawable);
    }

    /**
     * This sets u and returns this instance without calling super.l.
     */
    @Override
    public final com.bumptech.glide.request.a l() {
        u = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.request.a m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final com.bumptech.glide.request.a n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final com.bumptech.glide.request.a o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public final com.bumptech.glide.request.a q(int width, int height) {
        return (GlideRequestOptions) super.q(width, height);
    }

    @Override
    public final com.bumptech.glide.request.a r(Drawable drawable) {
        return (GlideRequestOptions) super.r(drawable);
    }

    @Override
    public final com.bumptech.glide.request.a s(com.bumptech.glide.h priority) {
        return (GlideRequestOptions) super.s(priority);
    }

    @Override
    public final com.bumptech.glide.request.a v(com.bumptech.glide.load.i option, Object value) {
        return (GlideRequestOptions) super.v(option, value);
    }

    @Override
    public final com.bumptech.glide.request.a w(com.bumptech.glide.load.g key) {
        return (GlideRequestOptions) super.w(key);
    }

    @Override
    public final com.bumptech.glide.request.a x() {
        return (GlideRequestOptions) super.x();
    }

    /**
     * Goes through y with true instead of super.z, so the result is cast from y's return.
     */
    @Override
    public final com.bumptech.glide.request.a z(com.bumptech.glide.load.resource.bitmap.e sub) {
        return (GlideRequestOptions) y(sub, true);
    }

    @Override
    public final com.bumptech.glide.request.a c() {
        throw null;
    }
}
