/*
 * Holds one content item's metadata, its storage references from the app component, and like
 * requests shown with an optimistic count. toggleLike starts a request or, while one is loading,
 * only flips the wanted state. When the request ends, its handler either commits the result or
 * sends the opposite request to undo it. likeState carries the status and the confirmed flag, and
 * network failures queue a retry on dispatcher.
 */
package com.norvero.sixhandssocialnetwork.models

import app.binding.ConnectivityMonitor
import app.binding.Event
import app.cloud.FirebaseRepository
import app.util.NetworkErrors
import com.google.firebase.Timestamp
import com.google.firebase.storage.StorageReference
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.enums.Status
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class Content(
    val contentId: String?,
    val appId: String?,
    val ar: Double,
    likes: Int,
    val path: String?,
    val thumbPath: String?,
    val time: Long,
    val userId: String?,
    val contentType: Type
) {
    /**
     * Confirmed count, changed only when a request completes.
     */
    var likes: Int = 0
    val pathRef: StorageReference
    val thumbRef: StorageReference
    val userRef: StorageReference

    var description: String? = null

    /**
     * Confirmed state; pending holds the state the user wants while a request runs.
     */
    var liked = false
    var pending = false

    /**
     * Count to show while loading; it stays 0 until the first toggle.
     */
    var optimisticLikes: Int = 0

    var disposable: Disposable? = null
    val likeState = MutableLiveData<Event<Boolean>>(Event(Status.SUCCESS, false, null))

    var retryAction: (() -> Unit)? = null
    val dispatcher: ConnectivityMonitor
    val api: FirebaseRepository

    init {
        this.likes = likes

        val appModuleImp = SnAppBase.getAppComponent()

        pathRef = appModuleImp.getFStorage().getRef(path)
        thumbRef = appModuleImp.getFStorage().getRef(thumbPath)
        userRef = appModuleImp.getFStorage().getAvatarRef(userId)

        dispatcher = appModuleImp.getFDatabase()
        api = appModuleImp.getFRepository()
    }

    fun toggleLike() {
        // During a request a tap only flips the wanted state and shifts the optimistic count.
        // Example: liked false, likes 10; the first tap gives pending true and 11, and a second
        // tap while loading gives pending false and 10.
        if (likeState.value?.status == Status.LOADING) {
            pending = !pending
            optimisticLikes += if (!pending) -1 else 1

            likeState.setValue(Event(Status.LOADING, null, null))
        } else likeOrDislikeTask()
    }

    private fun likeOrDislikeTask() {
        // The wanted state is the opposite of the confirmed one, and the optimistic count moves
        // one step toward it.
        pending = !liked
        optimisticLikes = likes + (if (!pending) -1 else 1)

        likeState.setValue(Event(Status.LOADING, null, null))

        // A throw from the like or dislike call reaches the error consumer below.
        Completable.create {
            if (liked) api.dislikeContent(
                contentId!!
            ) else api.likeContent(contentId!!)

            it.onComplete()
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Action {
                override fun run() {
                    // Wanted still differs from confirmed, so the result is committed.
                    if (liked != pending) {
                        if (liked) {
                            likes--

                            this@Content.liked = false

                            likeState.setValue(Event(Status.SUCCESS, false, null))
                        } else {
                            likes++

                            this@Content.liked = true

                            likeState.setValue(Event(Status.SUCCESS, true, null))
                        }
                    } else {
                        // The user toggled back during the request, so local state first matches
                        // the server, then a new request reverts it. In the example the like ends
                        // with 11 and liked true, then a dislike brings it back to 10 and liked
                        // false.
                        if (liked) likes-- else likes++

                        liked = !liked

                        likeOrDislikeTask()
                    }

                    disposable = null
                }
            }, object :
                Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // On failure the wanted state and optimistic count return to the confirmed
                    // state, undoing any change made while this request was in flight.
                    val wanted = pending
                    pending = liked
                    optimisticLikes = likes

                    likeState.setValue(
                        Event(
                            Status.ERROR,
                            null,
                            t
                        )
                    )

                    // Retry only for network errors whose wanted state still differs from the
                    // confirmed one; when run while the status is ERROR, toggleLike starts a fresh
                    // request.
                    if (NetworkErrors.isNetworkError(t) && wanted != liked) {
                        retryAction = { toggleLike() }
                        dispatcher.addTask(retryAction!!)
                    }

                    t.printStackTrace()

                    disposable = null
                }
            })
    }

    /**
     * Compares the constructor fields and the current likes; liked, pending and description are
     * ignored. ar uses compareTo, so NaN equals NaN and 0.0 differs from -0.0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Content

        if (contentId != other.contentId) return false
        if (appId != other.appId) return false
        if (ar.compareTo(other.ar) != 0) return false
        if (likes != other.likes) return false
        if (path != other.path) return false
        if (thumbPath != other.thumbPath) return false
        if (time != other.time) return false
        if (userId != other.userId) return false
        if (contentType != other.contentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentId?.hashCode() ?: 0
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + ar.hashCode()
        result = 31 * result + likes
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (thumbPath?.hashCode() ?: 0)
        result = 31 * result + time.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Content(contentId=$contentId, appId=$appId, ar=$ar, likes=$likes, path=$path, thumbPath=$thumbPath, time=$time, userId=$userId, contentType=$contentType)"
    }

    companion object {
        @JvmStatic
        fun fromMap(
            contentId: String?,
            map: Map<String, Any?>
        ): Content {
            // A missing string key becomes the text null, while a missing or non-numeric ar or
            // likes throws.
            val appId = map["appId"].toString()
            val ar = map["ar"].toString().toDouble()
            val likes = map["likes"].toString().toInt()
            val path = map["path"].toString()
            val thumbPath = map["thumbPath"].toString()
            // time must be a Firebase Timestamp and is kept as epoch milliseconds.
            val date = (map["time"] as Timestamp).toDate()
            val time = date.time
            val userId = map["userId"].toString()
            // The type label must match an entry exactly, such as video for VIDEO, or the !! below
            // throws.
            val contentType = map["type"].toString()

            return Content(
                contentId,
                appId,
                ar,
                likes,
                path,
                thumbPath,
                time,
                userId,
                Type.values().find { it.label == contentType }!!
            )
        }
    }

    enum class Type(val label: String) {
        IMAGE("image"),
        VIDEO("video");

        companion object
    }
}
