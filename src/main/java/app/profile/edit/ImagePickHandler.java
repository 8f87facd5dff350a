package app.profile.edit;

import android.net.Uri;

import app.billing.callback.UriCallback;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
        Single.create(new ScaledImageWriter<>(uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UriConsumer<>(viewModel), ErrorPrinter.instance);
    }
}
