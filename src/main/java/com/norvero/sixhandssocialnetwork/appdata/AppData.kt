package com.norvero.sixhandssocialnetwork.appdata

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseUser
import com.norvero.sixhandssocialnetwork.Resource
import com.norvero.sixhandssocialnetwork.SkuIds
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.UserData
import com.norvero.sixhandssocialnetwork.di.AppComponent
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.exceptions.UserNotSignInException
import com.norvero.sixhandssocialnetwork.exceptions.UserSignOutException
import com.norvero.sixhandssocialnetwork.firebase.FAuth
import com.norvero.sixhandssocialnetwork.models.App
import com.norvero.sixhandssocialnetwork.models.User
import com.norvero.sixhandssocialnetwork.utils.Utils

import t.a.b.b.g.i

import u.p.m
import u.p.o
import u.p.p

class AppData() {

    val tag: String = AppData::class.java.simpleName

    val context: Context =
        (SnAppBase.appComponent() as AppComponent).context()

    val dataRepository =
        (SnAppBase.appComponent() as AppComponent).dataRepository()
    val preferences =
        (SnAppBase.appComponent() as AppComponent).preferences()
    val authenticator =
        (SnAppBase.appComponent() as AppComponent).fAuth()
    val appsRepository =
        (SnAppBase.appComponent() as AppComponent).appsRepository()

    val billingHelper =
        (SnAppBase.appComponent() as AppComponent).billingHelper()
    val retryHandler =
        (SnAppBase.appComponent() as AppComponent).retryHandler()

    val pendingCallbacks = hashSetOf<() -> Unit>()

    val appsLiveData = o<Resource<List<App>>>()
    val userLiveData = o<Resource<User>>()
    val userStatusLiveData = m<Resource<HashSet<String>>>()
    val loadingLiveData = o(true)
    val contentHelper = ContentHelper(this)

    var activeUser: UserData? = null

    lateinit var checkIfRegisterUserIsPaidOnServer: LiveData<Resource<Boolean>>
    lateinit var checkPurchases: LiveData<Resource<Boolean>>

    val paidStatusLiveData = m<Resource<Boolean>>()

    var isPaid: Boolean = false
    var redirectUrl: String = ""

    init {
        retrieveAppsInfo()
    }

    fun signOut() {
        // drop the per-user state kept by the content helper
        for (disposable in contentHelper.disposables.values) {
            disposable.h()
        }
        for (content in contentHelper.feedContents) {
            content.retryTask?.let { content.retryHandler.removeTask(it) }
            content.retryTask = null
        }
        for (content in contentHelper.forYouContents) {
            content.retryTask?.let { content.retryHandler.removeTask(it) }
            content.retryTask = null
        }
        contentHelper.feedCursor = null
        contentHelper.feedContents.clear()
        contentHelper.feedLiveData.k(
            Resource(Status.SUCCESS, emptyList(), null)
        )
        for (task in contentHelper.pendingTasks) {
            contentHelper.retryHandler.removeTask(task)
        }
        contentHelper.pendingTasks.clear()
        for (content in contentHelper.contendIdToContent.values) {
            content.isLiked = false
            content.likedLiveData.k(
                Resource(Status.SUCCESS, false, null)
            )
        }

        authenticator.firebaseAuth.signOut()

        preferences.setUserId("")
        userLiveData.k(
            Resource(
                Status.ERROR,
                null,
                UserSignOutException()
            )
        )

        activeUser?.destroy()
        activeUser = null
        userStatusLiveData.k(
            Resource(
                Status.ERROR,
                null,
                UserSignOutException()
            )
        )
    }

    fun retrieveAppsInfo() {
        Utils.bindToLiveData(
            appsLiveData,
            x.c.j.a(object : x.c.m<List<App>> {
                override fun a(emitter: x.c.k<List<App>>) {
                    val snapshot = Tasks.await(
                        appsRepository.firestore.collection(appsRepository.appsCollection).get()
                    )
                    val list = ArrayList<App>()
                    for (doc in snapshot.documents) {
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
                    emitter.b(list)
                }
            }).g(),
            { list -> list },
            { t ->
                if (Utils.isNetworkError(t)) retryHandler.addTask { retrieveAppsInfo() }
                t.printStackTrace()
            }
        )
    }

    fun auth() {
        userLiveData.k(
            Resource(Status.LOADING, null, null)
        )

        authenticator.trySilentAuth(
            object : FAuth.Callback {
                override fun onFail(error: Throwable) {
                    if (Utils.isNetworkError(error)) {
                        retryHandler.addTask {
                            auth()
                        }
                    }

                    Log.d(
                        tag,
                        "trySilentAuth: fail"
                    )

                    userLiveData.k(
                        Resource(
                            Status.ERROR,
                            null,
                            error
                        )
                    )

                    userStatusLiveData.k(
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

        checkIfRegisterUserIsPaidOnServer = i.c1(
            userLiveData
        )
        { s ->
            val data = o<Resource<Boolean>>()

            when (s.status) {
                Status.SUCCESS -> {
                    if (s.data != null) {
                        data.k(
                            Resource(Status.LOADING, null, null)
                        )
                        x.c.j.a(PaidOnServerCheck(this@AppData))
                            .f(x.c.r.a.b_3)
                            .b(x.c.n.a.a.a())
                            .c(PaidOnServerResult(this@AppData, data), PaidOnServerError(data))
                    } else {
                        data.k(
                            Resource(Status.SUCCESS, false, null)
                        )
                    }
                }
                Status.ERROR -> {
                    data.k(
                        Resource(Status.ERROR, false, s.error)
                    )
                }
                Status.LOADING -> {
                    data.k(
                        Resource(Status.LOADING, null, null)
                    )
                }
            }

            data
        }

        checkPurchases = i.c1(
            billingHelper.skuDetails
        )
        { map ->
            i.c1(
                billingHelper.purchases,
                PurchasesCheck(this@AppData, map)
            )
        }

        val purchasesUpdateStatus =
            i.c1(
                billingHelper.purchaseUpdate
            ) { purchase ->
                val data = o<Resource<Boolean>>()

                val responseCode = purchase!!.purchaseState
                data.k(
                    Resource(
                        Status.SUCCESS,
                        responseCode == 1,
                        null
                    )
                )
                // any of the subscription products marks the user as paid
                isPaid = purchase.sku == SkuIds.SINGLE_MONTHLY_SUB ||
                        purchase.sku == SkuIds.SINGLE_ANNUAL_SUB

                data
            }

        paidStatusLiveData.m(
            checkIfRegisterUserIsPaidOnServer,
            StatusObserver(0, this@AppData)
        )

        paidStatusLiveData.m(
            checkPurchases,
            StatusObserver(1, this@AppData)
        )

        paidStatusLiveData.m(
            purchasesUpdateStatus,
            StatusObserver(2, this@AppData)
        )
    }

    private fun loadUser(firebaseUser: FirebaseUser) {
        x.c.j.a(LoadUserTask(this, firebaseUser))
            .f(x.c.r.a.b_3)
            .b(x.c.n.a.a.a())
            .c(LoadUserResult(this, firebaseUser), LoadUserError(this))
    }

    fun setActiveUser(user: User) {
        preferences.setUserId(user.uid)

        activeUser?.run { userStatusLiveData.n(this.followingLiveData) }

        userLiveData.k(
            Resource(
                Status.SUCCESS,
                user,
                null
            )
        )

        activeUser = UserData(user.uid)

        userStatusLiveData.m(
            activeUser!!.followingLiveData,
            p { s ->
                userStatusLiveData.k(s)
            }
        )

        if (contentHelper.contentLiveData.d()?.status != Status.LOADING) {
            contentHelper.reloadFeed()
            contentHelper.getContentLikes(contentHelper.contendIdToContent.values)
        }

        activeUser!!.startListening()

        for (callback in pendingCallbacks) {
            callback()
        }
        pendingCallbacks.clear()
    }

    class StatusObserver(
        private val kind: Int,
        private val owner: AppData
    ) : p<Resource<Boolean>>
    {
        override fun a(argument: Resource<Boolean>?) {
            val s = argument!!

            when (kind) {
                0 -> {
                    Log.d(
                        owner.tag,
                        "checkIfRegisterUserIsPaidOnServer: ${s.status.name}${
                            if (s.status == Status.SUCCESS) "(${s.data!!})" else ""
                        }"
                    )

                    when (s.status) {
                        Status.LOADING -> owner.paidStatusLiveData.k(
                            Resource(Status.LOADING, null, null)
                        )
                        Status.ERROR -> owner.paidStatusLiveData.k(
                            Resource(
                                Status.ERROR,
                                false,
                                s.error
                            )
                        )
                        Status.SUCCESS -> {
                            owner.paidStatusLiveData.k(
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
                        Status.LOADING -> owner.paidStatusLiveData.k(
                            Resource(Status.LOADING, null, null)
                        )
                        Status.ERROR -> owner.paidStatusLiveData.k(
                            Resource(
                                Status.ERROR,
                                false,
                                s.error
                            )
                        )
                        Status.SUCCESS -> {
                            owner.paidStatusLiveData.k(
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
                        Status.LOADING -> owner.paidStatusLiveData.k(
                            Resource(Status.LOADING, null, null)
                        )
                        Status.ERROR -> owner.paidStatusLiveData.k(
                            Resource(
                                Status.ERROR,
                                false,
                                s.error
                            )
                        )
                        Status.SUCCESS -> {
                            owner.paidStatusLiveData.k(
                                Resource(
                                    Status.SUCCESS,
                                    owner.paidStatusLiveData.d()!!.data!!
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
