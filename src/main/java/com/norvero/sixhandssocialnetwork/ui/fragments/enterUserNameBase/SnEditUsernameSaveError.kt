/*
 * Turns a failed username edit result into a username error message shown on the view.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase

import app.binding.StringResources
import app.repo.firestore.model.PurchaseReasonResult as RegistrationResult
import com.norvero.sixhandssocialnetwork.enums.Reason
import app.usernames.viewmodel.UsernameView

class SnEditUsernameSaveError(val result: RegistrationResult) : (UsernameView) -> Unit {

    override fun invoke(view: UsernameView) {
        // Only USER_NAME_EXISTS gets its own message; any other reason value falls back to the
        // generic unknown error.
        val resId = if (result.reason == Reason.USER_NAME_EXISTS)
            StringResources.usernameExistsError
        else
            StringResources.unknownError
        view.showUsernameError(resId)
    }
}
