package app.usernames.viewmodel

/**
 * Where the username screen goes once a name is created or changed.
 */
interface UsernameNavigation {
    fun navigateNext()
    fun onFinish()
}
