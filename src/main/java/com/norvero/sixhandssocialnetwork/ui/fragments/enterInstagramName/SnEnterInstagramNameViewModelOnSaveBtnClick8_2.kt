package com.norvero.sixhandssocialnetwork.ui.fragments.enterInstagramName

import app.binding.StringResources
import app.repo.firestore.model.PurchaseReasonResult
import app.ui.enterinstagram.EnterInstagramView
import com.norvero.sixhandssocialnetwork.enums.Reason

/** After a refused Instagram name: shows why (the name is taken, or an unknown error). */
class SnEnterInstagramNameViewModelOnSaveBtnClick8_2(private val result: PurchaseReasonResult) : (EnterInstagramView) -> Unit {
    override fun invoke(view: EnterInstagramView) {
        view.showMessage(
            if (result.reason == Reason.REASON_INSTAGRAM_NAME_EXISTS) StringResources.intagramNameExistsError
            else StringResources.unknownError)
    }
}
