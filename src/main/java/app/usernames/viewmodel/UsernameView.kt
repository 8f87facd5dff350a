package app.usernames.viewmodel

/**
 * The username screen as its view model's events see it.
 */
interface UsernameView {
    fun showSaveButton()
    fun showProgress()
    fun setBlocked(blocked: Boolean)
    fun hideUsernameError()
    fun showUsernameError(messageRes: Int)
    fun hideErrorIcon()
    fun showErrorIcon()
}
