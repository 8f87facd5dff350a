/*
 * Subclass of d.c.a.p.f whose overrides keep returning GlideRequestOptions when calls are chained.
 * Most delegate to super and cast. j sets a field directly, w routes through x, and clone reuses
 * e_4, so copying goes through one path. GlideRequestManager.w wraps foreign options into this
 * type through a.
 */
package app.binding;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import d.c.a.p.a;

public final class GlideRequestOptions extends d.c.a.p.f implements Cloneable {
    @Override
    public GlideRequestOptions a(a<?> o) {
        return (GlideRequestOptions) super.a(o);
    }

    @Override
    public a b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone is implemented with super.e_4 rather than Object.clone, so clone() and e_4()
        // produce copies the same way.
        return (GlideRequestOptions) super.e_4();
    }

    @Override
    public a d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public a e_4() {
        return (GlideRequestOptions) super.e_4();
    }

    @Override
    public a f(Class decodeClass) {
        return (GlideRequestOptions) super.f(decodeClass);
    }

    @Override
    public a g(d.c.a.l.p.i strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public a h(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    public a j() {
        // j does not call super. It sets t_3 to true and returns this same instance, not a copy.
        t_3 = true;
        return this;
    }

    @Override
    public a k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public a l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public a m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public a o(int width, int height) {
        return (GlideRequestOptions) super.o(width, height);
    }

    @Override
    public a p(Priority priority) {
        return (GlideRequestOptions) super.p(priority);
    }

    @Override
    public a s(d.c.a.l.j option, Object value) {
        return (GlideRequestOptions) super.s(option, value);
    }

    @Override
    public a t(d.c.a.l.i key) {
        return (GlideRequestOptions) super.t(key);
    }

    @Override
    public a u(float sizeMultiplier) {
        return (GlideRequestOptions) super.u(sizeMultiplier);
    }

    @Override
    public a v(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.v(skipMemoryCache);
    }

    @Override
    public a w(d.c.a.l.n_2 transformation) {
        // w passes true as the second argument of x, not delegating to super.w, matching the same
        // override in GlideRequestBuilder.
        return (GlideRequestOptions) x(transformation, true);
    }

    @Override
    public a A(boolean isTransformationRequired) {
        // As in the other overrides, the cast throws ClassCastException if super returns an object
        // that is not a GlideRequestOptions.
        return (GlideRequestOptions) super.A(isTransformationRequired);
    }
}
