/*
 * Subclass of d.c.a.g that overrides chainable methods so each returns this subclass type. Most
 * overrides call the same-named super method and cast the result. A few write fields directly, or
 * route to a different super method, instead of delegating. Instances are created by
 * GlideRequestManager.f.
 */
package app.binding;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import d.c.a.p.a;

public class GlideRequestBuilder<TranscodeType> extends d.c.a.g<TranscodeType>
        implements Cloneable {
    public GlideRequestBuilder(
            d.c.a.c glide,
            d.c.a.h requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public d.c.a.g I(d.c.a.p.e requestListener) {
        L = null;
        super.B(requestListener);
        return this;
    }

    @Override
    public d.c.a.g B(d.c.a.p.e requestListener) {
        super.B(requestListener);
        return this;
    }

    @Override
    public d.c.a.g C_2(a options) {
        // The cast throws ClassCastException if super.C_2 returns an object that is not a
        // GlideRequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) super.C_2(options);
    }

    @Override
    public d.c.a.g J(Uri resourceUri) {
        // J, L and M all store their argument in K and set P to true without calling super. The
        // result does not depend on whether a Uri, Object or String is passed.
        K = resourceUri;
        P = true;
        return this;
    }

    @Override
    public d.c.a.g L(Object resourceModel) {
        K = resourceModel;
        P = true;
        return this;
    }

    @Override
    public d.c.a.g M(String resourceModel) {
        K = resourceModel;
        P = true;
        return this;
    }

    @Override
    public d.c.a.g K(Integer resourceId) {
        // Unlike J, L and M, the Integer overload delegates to super.K rather than writing K and P
        // itself.
        return (GlideRequestBuilder<TranscodeType>) super.K(resourceId);
    }

    @Override
    public d.c.a.g P(float sizeMultiplier) {
        super.P(sizeMultiplier);
        return this;
    }

    @Override
    public d.c.a.g Q(d.c.a.g thumbnailRequest) {
        // Q only stores the given builder in M and returns this. Nothing else is copied or
        // checked.
        M = thumbnailRequest;
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public a a(a o) {
        // The base-type a overload is routed to super.C_2, not super.a, so it behaves the same as
        // C_2.
        return (GlideRequestBuilder<TranscodeType>) super.C_2(o);
    }

    @Override
    public a d() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public a e_4() {
        // e_4 returns clone(), which gives a copy rather than this builder.
        return this.clone();
    }

    @Override
    public a f(Class decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.f(decodeClass);
    }

    @Override
    public a g(d.c.a.l.p.i strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @Override
    public a h(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.h(strategy);
    }

    @Override
    public a k() {
        return (GlideRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    public a l() {
        return (GlideRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public a m() {
        return (GlideRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    public a o(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.o(width, height);
    }

    @Override
    public a p(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.p(priority);
    }

    @Override
    public a s(d.c.a.l.j option, Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.s(option, value);
    }

    @Override
    public a t(d.c.a.l.i signature) {
        return (GlideRequestBuilder<TranscodeType>) super.t(signature);
    }

    @Override
    public a u(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.u(sizeMultiplier);
    }

    @Override
    public a v(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.v(skipMemoryCache);
    }

    @Override
    public a w(d.c.a.l.n_2 transformation) {
        // w delegates to x with true as the second argument, not to super.w.
        return (GlideRequestBuilder<TranscodeType>) x(transformation, true);
    }

    @Override
    public a A(boolean isTransformationRequired) {
        return (GlideRequestBuilder<TranscodeType>) super.A(isTransformationRequired);
    }
}
