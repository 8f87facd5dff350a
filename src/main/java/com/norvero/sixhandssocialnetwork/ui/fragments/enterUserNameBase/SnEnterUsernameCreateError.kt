package com.norvero.sixhandssocialnetwork.ui.fragments.enterUserNameBase

import app.binding.StringResources
import app.social.client.data.results.RegistrationResult
import app.social.client.ui.screens.username.UsernameView

/**
 * View event for a failed create; the status ordinal picks between the taken-name message and a
 * generic error.
 */
class SnEnterUsernameCreateError(val result: RegistrationResult) : (UsernameView) -> Unit {

    override fun invoke(view: UsernameView) {
        // Status ordinal 2 means the name is already taken
        val resId = if (result.status.ordinal == 2)
            StringResources.usernameExistsError
        else
            StringResources.unknownError
        view.showUsernameError(resId)
    }
}
