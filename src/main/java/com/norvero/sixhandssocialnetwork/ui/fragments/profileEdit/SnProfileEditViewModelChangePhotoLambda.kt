/*
 * Hands the image pick handler to the selection callback, which starts the activity's image
 * picker.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profileEdit

import app.profile.edit.ImagePickHandler
import app.profile.edit.ImageSelectionCallback

class SnProfileEditViewModelChangePhotoLambda(private val handler: ImagePickHandler) :
    Function1<ImageSelectionCallback, Unit> {
    override operator fun invoke(callback: ImageSelectionCallback) {
        callback.setImageListener(handler)
    }
}
