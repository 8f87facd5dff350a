/*
 * Loads and pages two content feeds from Firestore and exposes them as LiveData. The for-you path
 * starts in nextFeedPage, which reads a page of ContentRef documents from the user's feed
 * collection into feedResult. forYouLiveData then resolves those refs into Content with a second
 * query, and feedLiveData appends each resolved page to forYouContent. The global path starts in
 * nextForYouContentPage, which reads content flagged showInGlobalFeed straight into
 * globalFeedResult, and globalLiveData appends it to globalContent. Each page of Content passes
 * through deduplicateContent, so one instance exists per contentId, and then through
 * getContentLikes, which sets each instance's liked flag and likeState. Setting LiveData values
 * requires the main thread, so the cursors, accumulated lists and mediators are shared state that
 * callers must touch only from there.
 */
package app.feed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.storage.StorageMetadata
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.appdata.AppData
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.models.App
import com.norvero.sixhandssocialnetwork.models.Content
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.Tab
import app.binding.Event
import app.binding.SubscriptionConfig
import app.cloud.ContentQueryListener
import app.cloud.ContentStore.ContentPage
import app.cloud.ContentStore.FeedPage
import app.cloud.LoadPageSuccessListener
import app.social.model.ContentLike
import app.social.model.ContentRef
import app.util.NetworkErrors
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID

class ContentHelper(val appData: AppData) {

    val tag: String = ContentHelper::class.java.simpleName
    var currentTab = Tab.FOR_YOU
    /**
     * Pages of feed references for the for-you feed, set by nextFeedPage and reset; each value
     * drives one content lookup in forYouLiveData.
     */
    val feedResult = MediatorLiveData<Event<List<ContentRef>>>()
    /**
     * Pages of global content from nextForYouContentPage, already deduplicated, before
     * globalLiveData appends them.
     */
    val globalFeedResult = MediatorLiveData<Event<List<Content>>>()
    /**
     * Running for-you list across pages; feedLiveData emits this same list instance each time
     * rather than a copy.
     */
    val forYouContent: ArrayList<Content> = arrayListOf()
    val globalContent: ArrayList<Content> = arrayListOf()
    /**
     * Canonical Content per contentId: the first instance seen is kept and later copies are
     * swapped for it. Nothing in this class removes entries.
     */
    val contentById = hashMapOf<String?, Content>()
    /**
     * Paging cursor for the ref feed: the last document of the latest full page, or null both
     * before the first page and after a short page has ended the feed.
     */
    var feedLastSnapshot: DocumentSnapshot? = null
    var globalLastSnapshot: DocumentSnapshot? = null
    val store = SnAppBase.getAppComponent().getFContentStore()
    val connectivity = SnAppBase.getAppComponent().getFDatabase()
    /**
     * Holds each in-flight like lookup's Disposable under a random request id until its result or
     * error arrives.
     */
    val pendingLikeRequests = hashMapOf<String, Disposable>()
    /**
     * Retry lambdas registered with connectivity after network failures of like lookups and
     * for-you feed pages.
     */
    val retryListeners = arrayListOf<() -> Unit>()

    /**
     * switchMap stops observing the previous lookup when a new ref page arrives, so a slow content
     * query for an older page cannot overwrite the newer one.
     */
    val forYouLiveData: LiveData<Event<List<Content>>> = feedResult.switchMap { refs ->
        val result = MediatorLiveData<Event<List<Content>>>()
        when (refs.status) {
            Status.SUCCESS -> {
                refs.data?.let { refList ->
                    val ids = ArrayList(refList.map { it.contentId })
                    val limit = SubscriptionConfig.defaultLimit
                    val contentsLiveData = MutableLiveData<Event<ContentPage>>()
                    // An empty ref page, such as the one reset posts, yields an empty successful
                    // page without any query.
                    if (ids.isEmpty()) {
                        contentsLiveData.value = Event(Status.SUCCESS, ContentPage(arrayListOf(), null, limit), null)
                    } else {
                        contentsLiveData.value = Event(Status.LOADING, null, null)
                        // Fetches the referenced content documents newest first, capped at the
                        // same page limit as the ref query.
                        val contentQuery = store.firestore.collection(store.contentCollection)
                            .whereIn("contentId", ids)
                            .orderBy("time", Query.Direction.DESCENDING)
                            .limit(limit.toLong())
                        val task = contentQuery.get()
                        task.addOnSuccessListener(LoadPageSuccessListener<QuerySnapshot>(store, contentsLiveData, limit))
                        task.addOnFailureListener {
                            contentsLiveData.value = Event(Status.ERROR, null, it)
                        }
                    }
                    // Both terminal branches detach the source, so the mediator stops listening to
                    // this one-shot query.
                    result.addSource(contentsLiveData) { page ->
                        when (page.status) {
                            Status.SUCCESS -> page.data?.let { data ->
                                deduplicateContent(data.content)
                                getContentLikes(data.content)
                                result.value = Event(Status.SUCCESS, data.content, null)
                                result.removeSource(contentsLiveData)
                            }
                            Status.ERROR -> {
                                result.value = Event(Status.ERROR, null, page.error)
                                result.removeSource(contentsLiveData)
                            }
                            Status.LOADING -> result.value = Event(Status.LOADING, null, null)
                        }
                    }
                }
            }
            Status.ERROR -> result.value = Event(Status.ERROR, emptyList(), refs.error)
            Status.LOADING -> result.value = Event(Status.LOADING, null, null)
        }
        result
    }

    /**
     * Turns each resolved page into the running for-you list: a page with data is appended, a
     * success with null data clears everything, and an error still carries what was loaded so far.
     */
    val feedLiveData: LiveData<Event<List<Content>>> = forYouLiveData.switchMap {
        val result = MutableLiveData<Event<List<Content>>>()
        when (it.status) {
            Status.SUCCESS -> {
                val items = it.data
                if (items != null) {
                    forYouContent.addAll(items)
                    result.value = Event(Status.SUCCESS, forYouContent, null)
                } else {
                    forYouContent.clear()
                    result.value = Event(Status.SUCCESS, null, null)
                }
            }
            Status.ERROR -> result.value = Event(Status.ERROR, forYouContent, it.error)
            Status.LOADING -> result.value = Event(Status.LOADING, null, null)
        }
        result
    }

    /**
     * Same accumulation for the global feed, except that a success with null data leaves
     * globalContent intact.
     */
    val globalLiveData: LiveData<Event<List<Content>>> = globalFeedResult.switchMap {
        val result = MutableLiveData<Event<List<Content>>>()
        when (it.status) {
            Status.SUCCESS -> {
                val items = it.data
                if (items != null) {
                    globalContent.addAll(items)
                    result.value = Event(Status.SUCCESS, globalContent, null)
                } else {
                    result.value = Event(Status.SUCCESS, null, null)
                }
            }
            Status.ERROR -> result.value = Event(Status.ERROR, globalContent, it.error)
            Status.LOADING -> result.value = Event(Status.LOADING, null, null)
        }
        result
    }

    /**
     * We should deduplicated content with same contentId and we should keep only one Content object
     * for all of them.
     * For example we have content with 'likeState' MutableLiveData and we can not afford to have 2
     * instances of this object.
     */
    fun deduplicateContent(list: ArrayList<Content>) {
        // Replaces entries in place. If contentById already holds a1 for id "a", the list [a2, b]
        // becomes [a1, b] and b is stored. Two copies of a new id in one list both end up as the
        // first copy.
        list.forEachIndexed { index, content ->
            if (contentById.containsKey(content.contentId)) {
                list[index] = contentById[content.contentId]!!
            } else {
                contentById[content.contentId] = content
            }
        }
    }

    /**
     * Finds the app whose title equals content.appId and reads the stored file's metadata to get
     * an extension from its MIME type. It then builds a file in the external cache through
     * ContentUriSingle and passes the resulting Uri with the app to onSuccess on the main thread.
     */
    fun downloadContent(context: Context, content: Content,
                        onSuccess: (Uri, App) -> Unit,
                        onError: (Throwable?) -> Unit) {
        Log.d(tag, "downloadContent: contentId=${content.contentId}")
        // A null error passed to onError means no app matched, including when the apps list has
        // not loaded yet.
        val app = appData.appsLiveData.value?.data?.find { it.title == content.appId }
        if (app != null) {
            // The lowercased package name plus the millisecond clock keeps repeated downloads
            // apart; a package com.example.app with image/png content gives
            // com.example.app<millis>.png.
            val fileName = app.packageName.lowercase() + System.currentTimeMillis()
            // Tasks.await blocks and is not allowed on the main thread, so the metadata fetch runs
            // inside a Single subscribed on the IO scheduler.
            Single.create<StorageMetadata> { it.onSuccess(Tasks.await(content.pathRef.metadata)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ metadata ->
                    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(metadata.contentType)
                    if (extension != null) {
                        val file = File(context.externalCacheDir, "$fileName.$extension")
                        Single.create(ContentUriSingle<Uri>(context, file, content))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ uri -> onSuccess(uri, app) }, { error -> onError(error) })
                    }
                }, { error -> onError(error) })
        } else {
            onError(null)
        }
    }

    /**
     * Queries the user's likes subcollection for the given contents on an IO thread. On the main
     * thread it then sets liked and likeState on every one of them, true only where a like
     * document exists.
     */
    fun getContentLikes(contents: Collection<Content>) {
        // Without a signed-in user nothing is queried and like states stay as they are.
        val user = appData.userLiveData.value?.data?.userId ?: return
        val requestId = UUID.randomUUID().toString()
        val ids = contents.map { it.contentId }
        // The Disposable is stored after subscribe returns. Results are posted through the
        // main-thread scheduler, so when this runs on the main thread, the callbacks that remove
        // the entry cannot run before it is stored.
        pendingLikeRequests[requestId] = Single.create<List<ContentLike>> {
            val result = arrayListOf<ContentLike>()
            val batch = arrayListOf<String?>()
            // likes are queried in batches of up to 10 content ids
            ids.forEachIndexed { index, id ->
                batch.add(id)
                // Sends a full batch, or the remainder at the last index; 23 ids give queries of
                // 10, 10 and 3. An empty list sends no query and reports no likes.
                if (batch.size == 10 || index == ids.size - 1) {
                    val snapshot = Tasks.await(
                        store.firestore.collection(store.usersCollection).document(user)
                            .collection(store.likesCollection)
                            .whereIn("contentId", batch)
                            .get()
                    )
                    // A document without data, or whose time is not a Timestamp, is skipped and
                    // logged rather than failing the whole lookup.
                    snapshot.documents.forEach { doc ->
                        try {
                            val data = doc.data!!
                            val contentId = data["contentId"].toString()
                            val time = (data["time"] as Timestamp).toDate().time
                            result.add(ContentLike(contentId, time))
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    batch.clear()
                }
            }
            it.onSuccess(result)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ likes ->
                val contentIds = hashSetOf(*likes.map { it.contentId }.toTypedArray())
                // Contents without a matching like document are set to not liked, so stale true
                // flags are cleared.
                contents.forEach { content ->
                    content.liked = contentIds.contains(content.contentId)
                    content.likeState.value = Event(Status.SUCCESS, content.liked, null)
                }
                pendingLikeRequests.remove(requestId)
            }, {
                // Only network failures are retried, by rerunning the lookup for the same contents
                // when connectivity runs the task; other errors leave like states unchanged.
                if (NetworkErrors.isNetworkError(it)) {
                    val listener = { getContentLikes(contents) }
                    retryListeners.add(listener)
                    connectivity.addTask(listener)
                }
                pendingLikeRequests.remove(requestId)
                it.printStackTrace()
            })
    }

    /**
     * Loads the next page of feed references into feedResult, starting after feedLastSnapshot when
     * there is one.
     */
    fun nextFeedPage() {
        // Busy means a load is in flight at either stage, or the feed already reached its end,
        // with no cursor but content loaded.
        val feedBusy = forYouLiveData.value?.status == Status.LOADING ||
                feedResult.value?.status == Status.LOADING ||
                (feedLastSnapshot == null && forYouContent.isNotEmpty())
        // an empty successful page still allows loading while nothing is loaded
        if (feedBusy && !(feedResult.value?.status == Status.SUCCESS && feedResult.value?.data?.isEmpty() == true && forYouContent.isEmpty())) return
        // Offline with content already shown, nothing is attempted. Offline with nothing shown,
        // the query still runs, and a network failure then schedules a retry below.
        if (!connectivity.isOnline && forYouContent.isNotEmpty()) return
        val user = appData.userLiveData.value?.data ?: return
        val limit = SubscriptionConfig.defaultLimit
        val lastSnapshot = feedLastSnapshot
        val liveData = MutableLiveData<Event<FeedPage?>>()
        val query = if (lastSnapshot != null) {
            store.firestore.collection(store.usersCollection).document(user.userId).collection(store.feedCollection)
                .orderBy("time", Query.Direction.DESCENDING)
                .startAfter(lastSnapshot)
                .limit(limit.toLong())
        } else {
            store.firestore.collection(store.usersCollection).document(user.userId).collection(store.feedCollection)
                .orderBy("time", Query.Direction.DESCENDING)
                .limit(limit.toLong())
        }
        val task = query.get()
        task.addOnSuccessListener(ContentQueryListener<QuerySnapshot>(store, liveData, limit))
        // A failed ref query sets an error on liveData, which reaches feedResult below.
        task.addOnFailureListener { liveData.value = Event(Status.ERROR, null, it) }
        // The per-request liveData is bridged into feedResult and detached when it reaches a
        // terminal value.
        feedResult.addSource(liveData) { page ->
            when (page.status) {
                Status.SUCCESS -> page.data?.let { data ->
                    feedLastSnapshot = if (data.feed.size == data.limit) data.lastDocumentSnapshot else null
                    feedResult.value = Event(Status.SUCCESS, data.feed, null)
                    feedResult.removeSource(liveData)
                }
                Status.ERROR -> {
                    // Network errors queue this same method to run again through connectivity; the
                    // error is still published to feedResult.
                    if (NetworkErrors.isNetworkError(page.error!!)) {
                        val listener = { nextFeedPage() }
                        retryListeners.add(listener)
                        connectivity.addTask(listener)
                    }
                    feedResult.value = Event(Status.ERROR, null, page.error)
                    feedResult.removeSource(liveData)
                }
                Status.LOADING -> feedResult.value = Event(Status.LOADING, null, null)
            }
        }
    }

    /**
     * Loads the next page of content flagged showInGlobalFeed into globalFeedResult, paging with
     * globalLastSnapshot the same way nextFeedPage pages the ref feed.
     */
    fun nextForYouContentPage() {
        // The three guards stop overlapping loads, loading past the end, and offline loads while
        // content is already shown.
        if (globalFeedResult.value?.status == Status.LOADING) return
        if (globalLastSnapshot == null && globalContent.isNotEmpty()) return
        if (!connectivity.isOnline && globalContent.isNotEmpty()) return
        val limit = SubscriptionConfig.defaultLimit
        val lastSnapshot = globalLastSnapshot
        val liveData = MutableLiveData<Event<ContentPage>>()
        // Seeding LOADING lets globalFeedResult report LOADING as soon as it observes this source,
        // which the first guard then checks.
        liveData.value = Event(Status.LOADING, null, null)
        val query = if (lastSnapshot != null) {
            store.firestore.collection(store.contentCollection)
                .whereEqualTo("showInGlobalFeed", true)
                .orderBy("time", Query.Direction.DESCENDING)
                .startAfter(lastSnapshot)
                .limit(limit.toLong())
        } else {
            store.firestore.collection(store.contentCollection)
                .whereEqualTo("showInGlobalFeed", true)
                .orderBy("time", Query.Direction.DESCENDING)
                .limit(limit.toLong())
        }
        val task = query.get()
        task.addOnSuccessListener(LoadPageSuccessListener<QuerySnapshot>(store, liveData, limit))
        task.addOnFailureListener { liveData.value = Event(Status.ERROR, null, it) }
        globalFeedResult.addSource(liveData) { page ->
            when (page.status) {
                Status.SUCCESS -> page.data?.let { data ->
                    globalLastSnapshot = if (data.content.size == data.limit) data.lastDocumentSnapshot else null
                    deduplicateContent(data.content)
                    getContentLikes(data.content)
                    globalFeedResult.value = Event(Status.SUCCESS, data.content, null)
                    globalFeedResult.removeSource(liveData)
                }
                Status.ERROR -> {
                    if (NetworkErrors.isNetworkError(page.error!!)) {
                        // Network errors queue another attempt with connectivity; this lambda is
                        // not kept in retryListeners.
                        connectivity.addTask { nextForYouContentPage() }
                    }
                    globalFeedResult.value = Event(Status.ERROR, null, page.error)
                    globalFeedResult.removeSource(liveData)
                }
                Status.LOADING -> globalFeedResult.value = Event(Status.LOADING, null, null)
            }
        }
    }

    /**
     * Starts the for-you feed over. Clearing the cursor and list and posting an empty successful
     * ref page passes an empty page down to feedLiveData; nextFeedPage then loads the first page.
     * contentById is kept, so reloaded content reuses existing instances.
     */
    fun reset() {
        feedLastSnapshot = null
        forYouContent.clear()
        feedResult.value = Event(Status.SUCCESS, listOf(), null)
        nextFeedPage()
    }
}
