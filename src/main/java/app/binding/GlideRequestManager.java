/*
 * Subclass of d.c.a.h whose f creates GlideRequestBuilder instances, passing a_4, b and this
 * manager. The other overrides cast super results to that builder type. The model-taking methods
 * build on n(). Default options passed to w are always handed to super as a GlideRequestOptions.
 */
package app.binding;

import android.content.Context;

public class GlideRequestManager extends d.c.a.h {
    public GlideRequestManager(
            d.c.a.c glide,
            d.c.a.m.h lifecycle,
            d.c.a.m.m requestManagerTreeNode,
            Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public d.c.a.g f(Class resourceClass) {
        return new GlideRequestBuilder<>(a_4, this, resourceClass, b);
    }

    @Override
    public d.c.a.g m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public d.c.a.g n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public d.c.a.g o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public d.c.a.g r(Integer resourceId) {
        // r, s and t each start from n() and then set the model on the returned builder. Their
        // results carry whatever n configured.
        return (GlideRequestBuilder) n().K(resourceId);
    }

    @Override
    public d.c.a.g s(Object o) {
        d.c.a.g builder = n();
        builder.L(o);
        return (GlideRequestBuilder) builder;
    }

    @Override
    public d.c.a.g t(String string) {
        d.c.a.g builder = n();
        builder.M(string);
        return (GlideRequestBuilder) builder;
    }

    @Override
    public void w(d.c.a.p.f defaultOptions) {
        // Options that are already a GlideRequestOptions go to super unchanged. Any other options
        // are merged into a fresh GlideRequestOptions through a, so super always receives this
        // subclass.
        if (defaultOptions instanceof GlideRequestOptions) {
            super.w(defaultOptions);
        } else {
            super.w(
                    new GlideRequestOptions()
                            .a(defaultOptions));
        }
    }
}
