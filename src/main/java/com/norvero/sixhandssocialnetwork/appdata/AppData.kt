/*
 * Keeps the app-wide session state and publishes it through LiveData: the app list read from
 * Firestore, the signed-in user, that user's following set, and one paid status merged from three
 * sources. Creating an instance starts the app-list load. auth() starts silent sign-in and also
 * builds the paid-status chains, so it must run before those chains are read. setActiveUser
 * installs a user and signOut clears the per-user state, and both publish the change through the
 * same LiveData. Network failures during the app load or sign-in hand a re-run to retryHandler.
 */
package com.norvero.sixhandssocialnetwork.appdata

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap

import app.binding.Event as Resource
import app.binding.SubscriptionConfig
import app.cloud.FAuth
import app.feed.ContentHelper
import app.feed.LoadErrorConsumer
import app.feed.PaidStatusMapper
import app.feed.PaidUserErrorConsumer
import app.feed.PaidUserFetcher
import app.feed.PaidUserResultConsumer
import app.feed.RegistrationCheckConsumer
import app.feed.UserRegisteredSingle
import app.social.model.UserProfile as User
import app.util.NetworkErrors as Utils

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseUser
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.UserData
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.exceptions.UserNotSignInException
import com.norvero.sixhandssocialnetwork.exceptions.UserSignOutException
import com.norvero.sixhandssocialnetwork.models.App

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every collaborator comes from SnAppBase.getAppComponent() while the instance is being built, so
 * that component must already exist when an AppData is created.
 */
class AppData() {

    @JvmField val tag: String = AppData::class.java.simpleName

    @JvmField val context: Context =
        SnAppBase.getAppComponent().getContext()

    @JvmField val dataRepository =
        SnAppBase.getAppComponent().getFRepository()
    val preferences =
        SnAppBase.getAppComponent().appHelperProvider.get()
    val authenticator =
        SnAppBase.getAppComponent().getFAuth()
    @JvmField val appsRepository =
        SnAppBase.getAppComponent().getFContentStore()

    @JvmField val billingHelper =
        SnAppBase.getAppComponent().getBillingHelper()
    val retryHandler =
        SnAppBase.getAppComponent().getFDatabase()

    /**
     * Each lambda here runs once at the end of setActiveUser, in no set order, and the set is then
     * emptied. Because it is a hash set, adding the same lambda instance twice keeps only one
     * copy.
     */
    @JvmField val pendingCallbacks = hashSetOf<() -> Unit>()

    val appsLiveData = MutableLiveData<Resource<List<App>>>()
    @JvmField val userLiveData = MutableLiveData<Resource<User>>()
    @JvmField val userStatusLiveData = MediatorLiveData<Resource<HashSet<String>>>()
    val controlsShownLiveData = MutableLiveData(true)
    /**
     * ContentHelper gets this during construction, before the fields declared below it, such as
     * activeUser and paidStatusLiveData, are initialized.
     */
    val contentHelper = ContentHelper(this)

    /**
     * Null while nobody is signed in. setActiveUser replaces it, and signOut destroys it and sets
     * it back to null.
     */
    @JvmField var activeUser: UserData? = null

    /**
     * Both properties are assigned only in auth(). Reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkIfRegisterUserIsPaidOnServer: LiveData<Resource<Boolean>>
    lateinit var checkPurchases: LiveData<Resource<Boolean>>

    /**
     * Has no sources until auth() adds the three StatusObserver inputs.
     */
    @JvmField val paidStatusLiveData = MediatorLiveData<Resource<Boolean>>()

    /**
     * isPaid, subscriptionId and singleSubscription are all written while purchaseEvent values are
     * mapped in auth().
     */
    @JvmField var isPaid: Boolean = false
    @JvmField var redirectUrl: String = ""
    // the current subscription, shown by the shop
    @JvmField var subscriptionId: String = ""
    @JvmField var singleSubscription: Boolean = false

    /**
     * Kotlin runs init blocks in declaration order, so appsRepository and retryHandler, both
     * declared above, are already set when this load starts.
     */
    init {
        retrieveAppsInfo()
    }

    /**
     * Uses setValue like the other writers in this class, so it must be called on the main thread.
     */
    fun signOut() {
        // drop the per-user state kept by the content helper
        for (disposable in contentHelper.pendingLikeRequests.values) {
            disposable.dispose()
        }
        // Each queued retry is removed from its dispatcher while its content object can still be
        // reached. Once forYouContent is cleared below, those objects can no longer be found.
        for (content in contentHelper.forYouContent) {
            content.retryAction?.let { content.dispatcher.removeTask(it) }
            content.retryAction = null
        }
        // globalContent gets the same retry cleanup, but unlike forYouContent the list itself is
        // kept.
        for (content in contentHelper.globalContent) {
            content.retryAction?.let { content.dispatcher.removeTask(it) }
            content.retryAction = null
        }
        contentHelper.feedLastSnapshot = null
        contentHelper.forYouContent.clear()
        // Posts an empty SUCCESS result rather than an error, so feed observers receive an empty
        // list.
        contentHelper.feedResult.setValue(
            Resource(Status.SUCCESS, emptyList(), null)
        )
        for (task in contentHelper.retryListeners) {
            contentHelper.connectivity.removeTask(task)
        }
        contentHelper.retryListeners.clear()
        // Every cached item is reset to not liked, because the like flags belonged to the user who
        // is signing out.
        for (content in contentHelper.contentById.values) {
            content.liked = false
            content.likeState.setValue(
                Resource(Status.SUCCESS, false, null)
            )
        }

        authenticator.auth.signOut()

        preferences.setUserId("")
        // If auth() has built checkIfRegisterUserIsPaidOnServer, this ERROR value drives it to
        // ERROR with false and the same exception.
        userLiveData.setValue(
            Resource(
                Status.ERROR,
                null,
                UserSignOutException()
            )
        )

        // The old UserData is destroyed before the reference to it is dropped.
        activeUser?.destroy()
        activeUser = null
        userStatusLiveData.setValue(
            Resource(
                Status.ERROR,
                null,
                UserSignOutException()
            )
        )
    }

    fun retrieveAppsInfo() {
        // The Single reads the whole apps collection and turns each document into an App, and the
        // list then reaches appsLiveData unchanged through the identity mapper. Every error is
        // printed, but only network errors queue another run of this method through retryHandler.
        Utils.subscribeLiveData(
            appsLiveData,
            Single.create(object : SingleOnSubscribe<List<App>> {
                override fun subscribe(emitter: SingleEmitter<List<App>>) {
                    // Tasks.await blocks the thread until the query finishes and throws if it is
                    // called on the main thread, so this Single has to be subscribed off the main
                    // thread.
                    val snapshot = Tasks.await(
                        appsRepository.firestore.collection(appsRepository.appsCollection).get()
                    )
                    val list = ArrayList<App>()
                    for (doc in snapshot.documents) {
                        // doc.data!! requires every document to carry data. A missing field
                        // becomes the text "null", because calling toString on null returns that
                        // text.
                        with(doc.data!!) {
                            list.add(
                                App(
                                    get("appId").toString(),
                                    get("name").toString(),
                                    get("packageName").toString(),
                                    get("url").toString()
                                )
                            )
                        }
                    }
                    emitter.onSuccess(list)
                }
            }).toObservable(),
            { list -> list },
            { t ->
                if (Utils.isNetworkError(t)) retryHandler.addTask { retrieveAppsInfo() }
                t.printStackTrace()
            }
        )
    }

    /**
     * Sets userLiveData to LOADING first, then starts silent sign-in. The wiring below runs
     * straight after that call, without waiting for the listener to answer.
     */
    fun auth() {
        userLiveData.setValue(
            Resource(Status.LOADING, null, null)
        )

        authenticator.trySilentAuth(
            object : FAuth.AuthListener {
                override fun onError(error: Throwable) {
                    // Only network failures are queued for a retry. The retry calls auth() again
                    // in full, and that repeats all of the wiring below.
                    if (Utils.isNetworkError(error)) {
                        retryHandler.addTask {
                            auth()
                        }
                    }

                    Log.d(
                        tag,
                        "trySilentAuth: fail"
                    )

                    userLiveData.setValue(
                        Resource(
                            Status.ERROR,
                            null,
                            error
                        )
                    )

                    // Observers of userStatusLiveData receive UserNotSignInException whatever the
                    // underlying error was.
                    userStatusLiveData.setValue(
                        Resource(
                            Status.ERROR,
                            null,
                            UserNotSignInException()
                        )
                    )

                    error.printStackTrace()
                }

                override fun onSuccess(firebaseUser: FirebaseUser) {
                    Log.d(
                        tag,
                        "trySilentAuth: success"
                    )

                    loadUser(firebaseUser)
                }
            }
        )

        // switchMap builds a fresh MutableLiveData for each new user value and drops the previous
        // one, so a fetch still running for an older value no longer reaches observers. SUCCESS
        // with a user gives LOADING and then the fetch result. SUCCESS with null gives SUCCESS
        // false, ERROR gives ERROR false with the same error, and LOADING passes through as
        // LOADING.
        checkIfRegisterUserIsPaidOnServer = userLiveData.switchMap { s ->
            val data = MutableLiveData<Resource<Boolean>>()

            when (s.status) {
                Status.SUCCESS -> {
                    if (s.data != null) {
                        data.setValue(
                            Resource(Status.LOADING, null, null)
                        )
                        // The fetch runs on the io scheduler, and its consumers write data on the
                        // main thread, where setValue is allowed.
                        Single.create(PaidUserFetcher<Any>(this@AppData))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(PaidUserResultConsumer<Any>(this@AppData, data), PaidUserErrorConsumer<Any>(data))
                    } else {
                        data.setValue(
                            Resource(Status.SUCCESS, false, null)
                        )
                    }
                }
                Status.ERROR -> {
                    data.setValue(
                        Resource(Status.ERROR, false, s.error)
                    )
                }
                Status.LOADING -> {
                    data.setValue(
                        Resource(Status.LOADING, null, null)
                    )
                }
            }

            data
        }

        // Re-evaluated whenever skuDetailsLiveData or purchasesLiveData emits, so the mapper
        // always pairs the latest sku details map with the latest purchases. The cast is
        // unchecked, so PaidStatusMapper must really return LiveData of Resource<Boolean>.
        checkPurchases = billingHelper.skuDetailsLiveData.switchMap { map ->
            billingHelper.purchasesLiveData.switchMap {
                @Suppress("UNCHECKED_CAST")
                PaidStatusMapper<Any, Any>(this@AppData, map).apply(it) as LiveData<Resource<Boolean>>
            }
        }

        // A purchaseState of 1 gives SUCCESS true, and any other state gives SUCCESS false. The
        // field writes in this lambda run only when switchMap evaluates it, which happens while
        // paidStatusLiveData is being observed.
        val purchasesUpdateStatus =
            billingHelper.purchaseEvent.switchMap { purchase ->
                val data = MutableLiveData<Resource<Boolean>>()

                val responseCode = purchase!!.purchaseState
                data.setValue(
                    Resource(
                        Status.SUCCESS,
                        responseCode == 1,
                        null
                    )
                )
                // any of the subscription products marks the user as paid
                isPaid = purchase.sku == SubscriptionConfig.getSingleMonthlySku() ||
                        purchase.sku == SubscriptionConfig.getSingleAnnualSku()
                // subscriptionId stores the sku even when it matches neither single sku. In that
                // case isPaid and singleSubscription are both false.
                subscriptionId = purchase.sku
                singleSubscription = isPaid

                data
            }

        // For sources 0 and 1, paidStatusLiveData simply takes whichever one emitted last. Source
        // 2 is combined with the current value, as StatusObserver shows.
        paidStatusLiveData.addSource(
            checkIfRegisterUserIsPaidOnServer,
            StatusObserver(0, this@AppData)
        )

        paidStatusLiveData.addSource(
            checkPurchases,
            StatusObserver(1, this@AppData)
        )

        paidStatusLiveData.addSource(
            purchasesUpdateStatus,
            StatusObserver(2, this@AppData)
        )
    }

    /**
     * The registration check runs on the io scheduler, and both consumers receive its result on
     * the main thread.
     */
    private fun loadUser(firebaseUser: FirebaseUser) {
        Single.create(UserRegisteredSingle<Any>(this, firebaseUser))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RegistrationCheckConsumer<Any>(this, firebaseUser), LoadErrorConsumer<Any>(this))
    }

    /**
     * Saves the user id, publishes the user and installs a new UserData. It then reloads likes and
     * following, and finally runs the pending callbacks.
     */
    fun setActiveUser(user: User) {
        preferences.setUserId(user.userId)

        // The previous user's following source is detached before activeUser is replaced, so its
        // later updates cannot overwrite the new user's status.
        activeUser?.run { userStatusLiveData.removeSource(this.followingLiveData) }

        // If auth() has wired the server paid check, this SUCCESS value with a user starts it.
        userLiveData.setValue(
            Resource(
                Status.SUCCESS,
                user,
                null
            )
        )

        activeUser = UserData(user.userId)

        userStatusLiveData.addSource(
            activeUser!!.followingLiveData,
            Observer { s ->
                userStatusLiveData.setValue(s)
            }
        )

        // While the feed is LOADING, the reset and like reload are skipped, so the loading feed is
        // left alone.
        if (contentHelper.feedLiveData.value?.status != Status.LOADING) {
            contentHelper.reset()
            contentHelper.getContentLikes(contentHelper.contentById.values)
        }

        // Loading starts only after the source is attached, so the result can reach
        // userStatusLiveData.
        activeUser!!.loadFollowing()

        // Callbacks run after activeUser and userLiveData already hold the new user.
        for (callback in pendingCallbacks) {
            callback()
        }
        pendingCallbacks.clear()
    }

    /**
     * kind chooses the source: 0 is the server check, 1 is checkPurchases and 2 is purchase
     * updates. Kinds 0 and 1 copy status and data straight across, and an ERROR always carries
     * false.
     */
    class StatusObserver(
        private val kind: Int,
        private val owner: AppData
    ) : Observer<Resource<Boolean>>
    {
        override fun onChanged(argument: Resource<Boolean>) {
            val s = argument!!

            when (kind) {
                0 -> {
                    // The log reads s.data!! only for a SUCCESS value.
                    Log.d(
                        owner.tag,
                        "checkIfRegisterUserIsPaidOnServer: ${s.status.name}${
                            if (s.status == Status.SUCCESS) "(${s.data!!})" else ""
                        }"
                    )

                    when (s.status) {
                        Status.LOADING -> owner.paidStatusLiveData.setValue(
                            Resource(Status.LOADING, null, null)
                        )
                        Status.ERROR -> owner.paidStatusLiveData.setValue(
                            Resource(
                                Status.ERROR,
                                false,
                                s.error
                            )
                        )
                        Status.SUCCESS -> {
                            owner.paidStatusLiveData.setValue(
                                Resource(
                                    Status.SUCCESS,
                                    s.data,
                                    null
                                )
                            )
                        }
                    }
                }
                1 -> {
                    Log.d(
                        owner.tag,
                        "checkPurchases: ${s.status.name}${
                            if (s.status == Status.SUCCESS) "(${s.data!!})" else ""
                        }"
                    )

                    when (s.status) {
                        Status.LOADING -> owner.paidStatusLiveData.setValue(
                            Resource(Status.LOADING, null, null)
                        )
                        Status.ERROR -> owner.paidStatusLiveData.setValue(
                            Resource(
                                Status.ERROR,
                                false,
                                s.error
                            )
                        )
                        Status.SUCCESS -> {
                            owner.paidStatusLiveData.setValue(
                                Resource(
                                    Status.SUCCESS,
                                    s.data,
                                    null
                                )
                            )
                        }
                    }
                }
                2 -> {
                    Log.d(
                        owner.tag,
                        "purchaseUpdate: ${s.status.name}${
                            if (s.status == Status.SUCCESS) "(${s.data!!})" else ""
                        }"
                    )

                    when (s.status) {
                        Status.LOADING -> owner.paidStatusLiveData.setValue(
                            Resource(Status.LOADING, null, null)
                        )
                        Status.ERROR -> owner.paidStatusLiveData.setValue(
                            Resource(
                                Status.ERROR,
                                false,
                                s.error
                            )
                        )
                        // Kind 2 ORs the update into the current result. A stored true with an
                        // update of false stays true, and a stored false with an update of true
                        // becomes true. This needs paidStatusLiveData to already hold non-null
                        // data; the LOADING values set above carry null.
                        Status.SUCCESS -> {
                            owner.paidStatusLiveData.setValue(
                                Resource(
                                    Status.SUCCESS,
                                    owner.paidStatusLiveData.value!!.data!!
                                            || s.data!!,
                                    null
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
