/*
 * Passes the chosen image URI to the edit view, which loads it as the avatar.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit

import android.net.Uri
import app.profile.edit.ProfileEditView

class SnProfileEditViewModelImageLambda(private val uri: Uri) :
    Function1<ProfileEditView, Unit> {
    override operator fun invoke(view: ProfileEditView) {
        view.showAvatar(uri)
    }
}
