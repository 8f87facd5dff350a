package app.profile.edit;

import android.net.Uri;

import com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit.SnProfileEditViewModel$onImageSelected$2$1;

import x.c.p.c;

/**
 * Success handler for the scaled image: it stores the Uri on the view model, then posts a message
 * to the view.
 */
public final class UriConsumer<T> implements c {

    public final ProfileEditViewModel viewModel;

    public UriConsumer(ProfileEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object t) {
        Uri uri = (Uri) t;
        viewModel.selectedImageUri = uri;
        viewModel.messages.subscribe(new SnProfileEditViewModel$onImageSelected$2$1(uri));
    }
}
