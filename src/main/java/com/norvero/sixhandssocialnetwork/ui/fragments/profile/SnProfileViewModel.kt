package com.norvero.sixhandssocialnetwork.ui.fragments.profile

import androidx.lifecycle.LiveData
import app.binding.ActionSubject
import app.binding.DisposableHolder
import app.binding.Event
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.UserData
import app.social.model.UserProfile
import d.a.a.di.AppComponent
import com.norvero.sixhandssocialnetwork.models.Content
import app.profile.tabs.content.ContentClickListener

class SnProfileViewModel : DisposableHolder(), ContentClickListener {

    /**
     * The cast throws ClassCastException unless SnAppBase.component is an AppComponent; the same
     * holds for dataStore and the init block.
     */
    val appData = (SnAppBase.component as AppComponent).appData
    val dataStore = (SnAppBase.component as AppComponent).dataStore
    /**
     * These lateinit fields must be assigned before first read, or reading throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userLiveData: LiveData<Event<UserProfile>>
    lateinit var contentsLiveData: LiveData<Event<List<Content>>>
    lateinit var followingIdsLiveData: LiveData<Event<HashSet<String>>>
    lateinit var userData: UserData

    init {
        (SnAppBase.component as AppComponent).userRepository
    }

    val clickActions = ActionSubject<ProfileTabsListener>()

    override fun onContentClicked(position: Int) {
        // The clicked position is handed unchanged to onTabChanged.
        clickActions.subscribe { it.onTabChanged(position) }
    }
}
