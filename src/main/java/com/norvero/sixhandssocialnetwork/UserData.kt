/*
 * Keeps one user's profile, the set of users they follow and their paged content list as LiveData,
 * loading them from Firestore and callable functions on background threads. In init the profile is
 * copied from the app's active user when the ids match, and fetched otherwise. Content pages go
 * from loadUserContents into contentsMediator, whose switchMap appends them to contents, while
 * lastDocumentSnapshot serves as the paging cursor. Loads that fail with a network error are
 * queued on taskRunner and recorded in pendingTasks so destroy can hand them back. reset clears
 * the list and cursor so the next nextContentPage starts again from the first page.
 */
package com.norvero.sixhandssocialnetwork

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.switchMap

import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.models.Content

import app.util.NetworkErrors
import app.social.model.FollowInfo
import app.social.model.UserProfile
import app.binding.Event
import app.binding.SubscriptionConfig
import app.repo.firestore.model.PurchaseReasonResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Registered as a lifecycle observer so ON_DESTROY calls destroy; constructing it may start a
 * profile request at once.
 */
class UserData(val userId: String) : LifecycleObserver {
    val userLiveData = MutableLiveData<Event<UserProfile>>()

    val followingLiveData = MutableLiveData<Event<HashSet<String>>>()

    val contentsMediator = MediatorLiveData<Event<List<Content>>>()
    /**
     * Pages accumulate here, and this same list instance is emitted in every SUCCESS event that
     * carries data.
     */
    val contents = ArrayList<Content>()
    @JvmField
    val contentsLiveData: LiveData<Event<List<Content>>> = contentsMediator.switchMap {
        val result = MutableLiveData<Event<List<Content>>>()
        when (it.status) {
            Status.SUCCESS -> {
                val newContents = it.data
                if (newContents != null) {
                    contents.addAll(newContents)
                    result.value = Event(Status.SUCCESS, contents, null)
                } else {
                    contents.clear()
                    result.value = Event(Status.SUCCESS, null, null)
                }
            }
            Status.ERROR -> result.value = Event(Status.ERROR, contents, it.error)
            Status.LOADING -> result.value = Event(Status.LOADING, null, null)
        }
        result
    }

    val appData = SnAppBase.getAppComponent().getAppData()
    val firestoreRepository = SnAppBase.getAppComponent().getFContentStore()
    val functionsService = SnAppBase.getAppComponent().getFRepository()
    val taskRunner = SnAppBase.getAppComponent().getFDatabase()

    /**
     * Set to false only when init reuses the active user's profile.
     */
    var needsUserLoad = true
    /**
     * Retry lambdas given to taskRunner; the same instances are kept so destroy can pass them to
     * removeTask.
     */
    val pendingTasks = ArrayList<() -> Unit>()

    // key is followUserId
    val followStates = HashMap<String, Boolean>()

    /**
     * Null means either that no page has loaded yet or that the last page came back short.
     */
    var lastDocumentSnapshot: DocumentSnapshot? = null

    /**
     * Detaches the current page source from the mediator; each nextContentPage call overwrites it.
     */
    private var detachContentSource: (() -> Unit)? = null

    init {
        // I can init profile data from current active userProfile, if both are the same
        val currentUser = appData.userLiveData.value?.data
        // Only a matching id allows reuse; otherwise loadUser runs from the constructor.
        if (currentUser != null && currentUser.userId == userId) {
            needsUserLoad = false
            userLiveData.value = Event(Status.SUCCESS, currentUser, null)
        } else {
            loadUser(userId)
        }
    }

    fun reset() {
        // Detaching first stops a late page from arriving after the list has been cleared.
        detachContentSource?.invoke()
        detachContentSource = null
        contentsMediator.value = Event(Status.SUCCESS, null, null)
        contents.clear()
        lastDocumentSnapshot = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // cancel all requests we have
        for (pendingTask in pendingTasks) {
            taskRunner.removeTask(pendingTask)
        }
        pendingTasks.clear()
    }

    fun loadFollowing() {
        val task = Single.create<List<FollowInfo>> { emitter ->
            val result = ArrayList<FollowInfo>()

            val requestTask = firestoreRepository.firestore
                .collection(firestoreRepository.followingCollection)
                .whereEqualTo("subFromUserId", userId)
                .get()
            // Tasks.await blocks whichever thread the Single is subscribed on.
            val followingSnapshot = Tasks.await(requestTask)

            // Each document is parsed on its own, so a missing data map or a time field that is
            // not a Timestamp drops only that record.
            followingSnapshot.documents.forEach {
                try {
                    val data = it.data!!

                    val subFromUserId = data["subFromUserId"].toString()
                    val subToUserId = data["subToUserId"].toString()
                    val date = (data["time"] as Timestamp)
                        .toDate()
                        .time
                    result.add(FollowInfo(subFromUserId, subToUserId, date))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            emitter.onSuccess(result)
        }
            .toObservable()

        NetworkErrors.subscribeLiveData(
            followingLiveData,
            task,
            { it.map { v -> v.subToUserId }.toHashSet() },
            {
                // A network error queues a fresh loadFollowing call; any other error is only
                // printed.
                if (NetworkErrors.isNetworkError(it)) {
                    { loadFollowing() }.run {
                        pendingTasks.add(this)
                        taskRunner.addTask(this)
                    }
                }

                it.printStackTrace()
            }
        )
    }

    fun loadUser(userId: String) {
        val task = Single.create<UserProfile> { emitter ->
            val userData = firestoreRepository.getUser(userId)

            if (userData != null) {
                emitter.onSuccess(userData)
            } else {
                // A missing user becomes an error event rather than a success with no data.
                emitter.onError(Exception("User doesn't exist"))
            }
        }
            .toObservable()

        NetworkErrors.subscribeLiveData(
            userLiveData,
            task,
            { it },
            {
                // Retries with the same userId argument that failed.
                if (NetworkErrors.isNetworkError(it)) {
                    { loadUser(userId) }.run {
                        pendingTasks.add(this)
                        taskRunner.addTask(this)
                    }
                }

                it.printStackTrace()
            }
        )
    }

    fun nextContentPage() {
        // Skips the request while a page is loading, when a cursor is missing after a page has
        // loaded, or when offline with contents already present. For example, with 20 items loaded
        // and a null cursor, nothing is requested.
        if (contentsMediator.value?.status != Status.LOADING
            && ((lastDocumentSnapshot != null
                        || contents.isEmpty()) // without a cursor there is no next page, unless nothing was loaded yet
                    && (taskRunner.isOnline
                        || contents.isEmpty()))
        ) {
            val result = firestoreRepository.loadUserContents(
                lastDocumentSnapshot,
                SubscriptionConfig.defaultLimit,
                userId
            )
            // Lets reset detach this request's source if it is still attached.
            detachContentSource = { contentsMediator.removeSource(result) }
            contentsMediator.addSource(result) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS without data returns early, leaving the source attached and
                        // the status unchanged.
                        val data = it.data ?: return@addSource

                        // only a full page means that more contents may follow
                        lastDocumentSnapshot = if (data.content.size == data.limit) {
                            // With a limit of 20, a page of 20 keeps its snapshot; a page of 7
                            // leaves the cursor null, and later calls stop.
                            data.lastDocumentSnapshot
                        } else {
                            null
                        }

                        appData.contentHelper.deduplicateContent(data.content)
                        appData.contentHelper.getContentLikes(data.content)

                        // Posting to the mediator feeds the switchMap, which appends this page to
                        // contents.
                        contentsMediator.value = Event(Status.SUCCESS, data.content, null)

                        // The source is removed after its final event so that later emissions from
                        // it do not reach the mediator.
                        contentsMediator.removeSource(result)
                    }
                    Status.ERROR -> {
                        // The error is assumed to be non-null here. A network error queues a
                        // retry, and ERROR is still posted, which the switchMap reports alongside
                        // the existing contents.
                        if (NetworkErrors.isNetworkError(it.error!!)) {
                            { nextContentPage() }.run {
                                pendingTasks.add(this)
                                taskRunner.addTask(this)
                            }
                        }

                        contentsMediator.value = Event(Status.ERROR, null, it.error)
                        contentsMediator.removeSource(result)
                    }
                    // This LOADING status is what the guard above checks to block overlapping
                    // requests.
                    Status.LOADING -> contentsMediator.value = Event(Status.LOADING, null, null)
                }
            }
        }
    }

    /**
     * The call runs on the io scheduler and its result is handled on the main thread. On a paid
     * result, followStates is compared with the requested value: if follow was sent but the entry
     * now holds false, an unfollow request is sent instead.
     */
    fun runFollowTask(followUserId: String, follow: Boolean) {
        Single.create<PurchaseReasonResult> { emitter ->
            emitter.onSuccess(setFollowingSync(followUserId, follow))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result.paid) {
                    // The wanted state may have changed while the request ran; if so, send the opposite request
                    if (followStates[followUserId] == follow
                    ) {
                        // When this profile belongs to the active user, contentHelper is reset
                        // after the change is confirmed.
                        if (appData.activeUser?.userId == userId) {
                            appData.contentHelper.reset()
                        }

                        followStates.remove(followUserId)
                    } else {
                        runFollowTask(followUserId, !follow)
                    }
                }
            }, {
                if (NetworkErrors.isNetworkError(it)) {
                    // Retries with the same arguments; this retry is not recorded in pendingTasks.
                    taskRunner.addTask { runFollowTask(followUserId, follow) }
                }

                it.printStackTrace()
            })
    }

    fun runRemoveContentTask(contentId: String) {
        // Only the paid flag is read on success; no local state changes.
        Single.create<PurchaseReasonResult> { emitter ->
            emitter.onSuccess(removeContentSync(contentId))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it.paid }, {
                if (NetworkErrors.isNetworkError(it)) {
                    taskRunner.addTask { runRemoveContentTask(contentId) }
                }

                it.printStackTrace()
            })
    }

    /**
     * The follow flag picks both the function name and the argument key: true calls usersPrefix
     * plus "follow" with followUserId, and false calls "unfollow" with unfollowUserId. Tasks.await
     * blocks, and its exceptions reach the Single as errors.
     */
    @Throws(Exception::class)
    private fun setFollowingSync(followUserId: String, follow: Boolean): PurchaseReasonResult {
        val methodName = if (follow) "follow" else "unfollow"

        val data = mapOf(
            (if (follow) "followUserId" else "unfollowUserId") to followUserId
        )

        return Tasks.await(
            functionsService.functions
                .getHttpsCallable(functionsService.usersPrefix + methodName)
                .call(data)
                .continueWith { functionsService.parseResponse(it) }
        )
    }

    /**
     * Calls contentPrefix plus "deleteContent" with the contentId and blocks until the response is
     * parsed.
     */
    @Throws(Exception::class)
    private fun removeContentSync(contentId: String): PurchaseReasonResult {
        val methodName = "deleteContent"

        val data = mapOf(
            "contentId" to contentId
        )

        return Tasks.await(
            functionsService.functions
                .getHttpsCallable(functionsService.contentPrefix + methodName)
                .call(data)
                .continueWith { functionsService.parseResponse(it) }
        )
    }
}
