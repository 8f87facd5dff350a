/*
 * Main-thread consumer for a scaled image URI. It records the URI on the view model, then hands
 * the message subject an action built from that URI.
 */
package app.profile.edit;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModelImageLambda;

import io.reactivex.functions.Consumer;

public final class UriConsumer<T> implements Consumer<Uri> {

    public final ProfileEditViewModel viewModel;

    public UriConsumer(ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Uri uri) {
        // Stored first, so selectedImageUri is already current when the action runs.
        viewModel.selectedImageUri = uri;
        viewModel.messages.subscribe(new SnProfileEditViewModelImageLambda(uri));
    }
}
