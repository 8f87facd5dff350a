package app.profile.edit;

import android.net.Uri;

import app.billing.callback.UriCallback;

/**
 * Receives the picked Uri, but only the scaled copy reaches the view model, never the original.
 */
public final class ImagePickHandler implements UriCallback {

    public final ProfileEditViewModel viewModel;

    public ImagePickHandler(ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onUriReceived(Uri uri) {
        // Scale the picked image off the main thread, then hand the copy to the view model
        x.c.j.a(new ScaledImageWriter<>(uri))
                .f(x.c.r.a.b_3)
                .b(x.c.n.a.a.a())
                .c(new UriConsumer<>(viewModel), ErrorPrinter.instance);
    }
}
