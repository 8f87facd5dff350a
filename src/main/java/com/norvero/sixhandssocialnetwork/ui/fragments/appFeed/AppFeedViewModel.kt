/*
 * Loads content one page at a time from a ContentStore and exposes the growing list as LiveData.
 * nextContentPage starts a request after the lastDocument cursor, forwards its LOADING, ERROR and
 * SUCCESS events into contentResult, and detaches the request once it ends. feed maps those events
 * and appends each successful page to the shared contents list. On a network error, a retry is
 * registered with the ConnectivityMonitor, and destroy withdraws all such retries. userId and app
 * must be set before the first page is requested.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.appFeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.DocumentSnapshot
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.appdata.AppData
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.models.App
import com.norvero.sixhandssocialnetwork.models.Content
import app.binding.ConnectivityMonitor
import app.binding.Event
import app.binding.SubscriptionConfig
import d.a.a.di.AppComponent
import app.cloud.ContentStore
import app.util.NetworkErrors

class AppFeedViewModel : ViewModel(), LifecycleObserver {
    var app: App? = null
    private val taskQueue: ConnectivityMonitor = SnAppBase.getAppComponent().getFDatabase()
    private val feedRepository: ContentStore = SnAppBase.getAppComponent().getFContentStore()
    val appData: AppData = SnAppBase.getAppComponent().getAppData()
    /**
     * Holds retry callbacks given to taskQueue, so destroy can remove them even if they never ran.
     */
    private val pendingTasks = ArrayList<Function0<Unit>>()
    /**
     * feed emits this same list instance, so earlier pages stay in it and each new page is
     * appended.
     */
    val contents: ArrayList<Content> = ArrayList()
    private val contentResult = MediatorLiveData<Event<List<Content>>>()
    var pageSize: Int = 0
    lateinit var userId: String
    /**
     * Null before the first load and after a short page; the guard in nextContentPage treats null
     * with existing contents as the end of the feed.
     */
    var lastDocument: DocumentSnapshot? = null
    val controlsShown: LiveData<Boolean> = appData.controlsShownLiveData
    /**
     * ERROR re-emits the contents gathered so far along with the error, so a failed page does not
     * blank the list; SUCCESS without data clears the list.
     */
    val feed: LiveData<Event<List<Content>>> = contentResult.switchMap { event ->
        val result = MutableLiveData<Event<List<Content>>>()
        when (event.status) {
            Status.SUCCESS -> {
                event.data?.let {
                    contents.addAll(it)
                    result.value = Event(Status.SUCCESS, contents)
                }
                    ?: run {
                        contents.clear()
                        result.value = Event(Status.SUCCESS, null)
                    }
            }
            Status.LOADING -> result.value = Event(Status.LOADING, null)
            Status.ERROR -> result.value = Event(Status.ERROR, contents, event.error)
        }
        result
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        for (task in pendingTasks) taskQueue.removeTask(task)
        pendingTasks.clear()
    }

    fun nextContentPage() {
        // An empty feed always attempts a load, even offline; with contents shown, an in-flight
        // load, an exhausted cursor or being offline skips the call.
        if (contentResult.value?.status == Status.LOADING) return
        if (lastDocument == null && contents.isNotEmpty()) return
        if (!taskQueue.isOnline && contents.isNotEmpty()) return

        val contentResultOrder = feedRepository.loadContentPage(lastDocument, SubscriptionConfig.defaultLimit, userId, app!!.title)
        contentResult.addSource(contentResultOrder) {
            when (it.status) {
                Status.LOADING -> contentResult.value = Event(Status.LOADING, null)
                Status.ERROR -> {
                    it.error!!.let {
                        if (NetworkErrors.isNetworkError(it)) {
                            // Retry once the connection is back
                            val task = {
                                nextContentPage()
                            }
                            pendingTasks.add(task)
                            taskQueue.addTask(task)
                        }
                        contentResult.value = Event(Status.ERROR, null, it)
                        // Detaching keeps a finished request from feeding contentResult again;
                        // each later page adds its own fresh source.
                        contentResult.removeSource(contentResultOrder)
                    }
                }
                Status.SUCCESS -> {
                    it.data?.let {
                        // A full page means more content may follow
                        lastDocument = if (it.content.size == it.limit) it.lastDocumentSnapshot else null
                        appData.contentHelper.deduplicateContent(it.content)
                        appData.contentHelper.getContentLikes(it.content)
                        contentResult.value = Event(Status.SUCCESS, it.content)
                        contentResult.removeSource(contentResultOrder)
                    }
                }
            }
        }
    }
}
