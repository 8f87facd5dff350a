package app.usernames.viewmodel

import app.binding.ActionSubject

/**
 * A username screen's view model: ENTER creates the name, EDIT changes it.
 */
interface UsernameViewModel {
    /**
     * View updates and navigation are separate subjects, each with its own subscriber.
     */
    val viewEvents: ActionSubject<UsernameView>
    val navigationEvents: ActionSubject<UsernameNavigation>
    fun onSaveBtnClick(userName: String)
}
