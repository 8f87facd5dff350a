/*
 * Holds the profile screen's state and reacts to its clicks. The caller must assign the four
 * lateinit fields before use, because requestContentsIfEmpty reads userData directly. Tab changes
 * load the first content page only when the content list is still empty. Content clicks are turned
 * into a tab change on any ProfileTabsListener reached through clickActions.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.profile

import androidx.lifecycle.LiveData
import app.binding.ActionSubject
import app.binding.DisposableHolder
import app.binding.Event
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.UserData
import app.social.model.UserProfile
import com.norvero.sixhandssocialnetwork.models.Content
import app.profile.tabs.content.ContentClickListener
import app.profile.tabs.ProfileTabsListener
import com.norvero.sixhandssocialnetwork.ui.fragments.profile.tabs.Tab

class SnProfileViewModel : DisposableHolder(), ContentClickListener {

    /**
     * SnAppBase.getAppComponent() throws until the application has built the component; the same
     * holds for dataStore and the init block.
     */
    @JvmField val appData = SnAppBase.getAppComponent().appData
    val dataStore = SnAppBase.getAppComponent().fAnalytics
    lateinit var userLiveData: LiveData<Event<UserProfile>>
    lateinit var contentsLiveData: LiveData<Event<List<Content>>>
    lateinit var followingIdsLiveData: LiveData<Event<HashSet<String>>>
    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var userData: UserData

    fun requestContentsIfEmpty(tab: Tab) {
        // Other tabs, or a content list that already has items, request nothing, so returning to
        // the content tab does not reload page one.
        if (tab == Tab.CONTENT && userData.contents.isEmpty()) {
            userData.nextContentPage()
        }
    }

    init {
        SnAppBase.getAppComponent().fRepository
    }

    @JvmField val clickActions = ActionSubject<ProfileTabsListener>()

    override fun onContentClicked(position: Int) {
        // The clicked position is passed as the tab index, so position 2 calls onTabChanged(2).
        clickActions.subscribe { it.onTabChanged(position) }
    }
}
