/*
 * Shows a vertically paging feed of one user's content and handles the actions raised on its
 * items. Feed events from UserFeedViewModel pass through displayContent, which diffs the new list
 * against the adapter's items and, on the first list only, scrolls to the position given in the
 * fragment arguments. Sharing reads storage metadata on an io thread and picks a file extension
 * from its MIME type. DownloadFileSource then copies the content into the external cache, and
 * ShareResultConsumer offers the resulting FileProvider uri in a chooser. A back-pressed callback
 * follows the shared controlsShownLiveData and the settings panel, and onCreateView must run first
 * because it sets the lateinit fields that every other method reads.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.userFeed

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.StorageMetadata
import com.norvero.sixhandssocialnetwork.SnAppBase
import com.norvero.sixhandssocialnetwork.enums.AnalyticsEvent
import com.norvero.sixhandssocialnetwork.enums.AnalyticsScreen
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.models.App
import com.norvero.sixhandssocialnetwork.models.Content
import com.norvero.sixhandssocialnetwork.ui.PreCachingLinearLayoutManager
import app.binding.ConsumerObserver
import app.binding.Event
import app.social.core.R
import app.databinding.UserFeedBinding as FragmentSnUserFeedBinding
import app.navigation.actions.ToAppFeedAction
import app.userfeed.ContentAdapter
import app.userfeed.UserFeedViewModel
import app.ui.content.holder.ContentActionListener
import app.util.NetworkErrors.calculateContentDiff
import app.util.NetworkErrors.getScreenSize
import app.util.NetworkErrors.copy
import app.util.NetworkErrors.setProgressColor
import app.util.NetworkErrors.toVisibility
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.net.URL

/**
 * Serves as its own ContentActionListener, and is passed as both arguments to ContentAdapter.
 */
class SnUserFeedFragment : Fragment(), ContentActionListener {

    /**
     * These four fields are set in onCreateView, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSnUserFeedBinding
    lateinit var fullScreenNC: NavController
    lateinit var vm: UserFeedViewModel
    lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * App-wide data and analytics are taken from the app component when the fragment is
     * constructed, so they outlive the view.
     */
    private val appData = SnAppBase.getAppComponent().appData
    private val analyticsTracker = SnAppBase.getAppComponent().fAnalytics
    /**
     * PagerSnapHelper makes a fling settle on a single item, so the list pages like a feed.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Starts true and is cleared by the first non-null list, so the argument position is applied
     * once and later refreshes keep the user's place.
     */
    private var initialScrollPending = true

    /**
     * A null list only hides the progress layout. If the adapter isn't a ContentAdapter, the list
     * is skipped, but progress is still hidden.
     */
    private fun displayContent(list: List<Content>?) {
        list?.let {
            val adapter = binding.contentRV.adapter as? ContentAdapter ?: return@let

            // The diff must be computed from the old items before setItems replaces them, or
            // dispatchUpdatesTo would compare the new list with itself.
            val diff = calculateContentDiff(adapter.items as List<Content>, it)
            adapter.setItems(list)
            diff.dispatchUpdatesTo(adapter)

            if (initialScrollPending) {
                initialScrollPending = false
                // getInt returns 0 when the key is absent, so the feed then starts at its top
                // item.
                val posId = requireArguments().getInt("contentPosition")
                binding.contentRV.scrollToPosition(posId)
            }
        }
        hideProgress()
    }

    private fun hideProgress() {
        binding.contentProgressLayout.visibility = View.GONE
    }

    /**
     * Finds the app whose title equals content.appId and opens its feed. It returns silently if
     * apps aren't loaded, nothing matches, or the current destination isn't profileFeed.
     */
    override fun onAppIconClick(content: Content, position: Int) {
        val apps = appData.appsLiveData.value?.data ?: return
        val app = apps.find {
            it.title == content.appId
        } ?: return
        val currentDestination = fullScreenNC.currentDestination ?: return
        if (currentDestination.id == R.id.profileFeed) {
            val openAppFeed = ToAppFeedAction(app, vm.userData.userId)
            fullScreenNC.navigate(openAppFeed)
        }
    }

    override fun onUserAvatarClick(content: Content, position: Int) {
    }

    /**
     * The file name is the lowercased package name plus the current millis, e.g. "com.example.app"
     * and 12345 give "com.example.app12345"; the extension is added once the MIME type is known.
     */
    override fun onShareClick(content: Content, position: Int) {
        val context = requireContext()
        val apps = appData.appsLiveData.value?.data ?: return
        val app = apps.find { it.title == content.appId } ?: return

        val fileName = app.packageName.lowercase() + System.currentTimeMillis()

        Single.create<StorageMetadata> {
            // Tasks.await blocks, which is why this runs under Schedulers.io(). A null pathRef or
            // a failed task throws inside create, reaches the error consumer, and is printed.
            val res = Tasks.await(content.pathRef!!.metadata) as StorageMetadata
            it.onSuccess(res)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ metadata ->
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(metadata.contentType)
                // When the MIME type maps to no extension, nothing is downloaded or shared.
                extension?.let {
                    val file = File(context.externalCacheDir, "$fileName.$it")
                    downloadContent(content, app, file)
                }
            }, Throwable::printStackTrace)
    }

    /**
     * Flips the shared controls flag, which the observer in onCreateView turns into back-button
     * visibility and the callback state.
     */
    override fun onOpenDetailsClick(content: Content, position: Int) {
        // The !! requires controlsShownLiveData to already hold a value.
        appData.controlsShownLiveData.value = !appData.controlsShownLiveData.value!!
    }

    /**
     * For a like from someone who isn't signed in, logs the login screen and then navigates to
     * login, but only from profileFeed.
     */
    override fun onUnregisteredLikeClick() {
        val currentDestination = fullScreenNC.currentDestination ?: return
        if (currentDestination.id == R.id.profileFeed) {
            analyticsTracker.setScreen(AnalyticsScreen.LOGIN)
            fullScreenNC.navigate(R.id.toLogin, Bundle())
        }
    }

    /**
     * The copy runs on an io thread, and the share intent is started on the main thread with the
     * emitted uri.
     */
    private fun downloadContent(content: Content, app: App, outFile: File) {
        Single.create(DownloadFileSource(content, outFile))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShareResultConsumer(content, app), Throwable::printStackTrace)
    }

    // Copies the content into a shareable file and emits its FileProvider uri
    inner class DownloadFileSource(val content: Content, val file: File) : SingleOnSubscribe<Uri> {

        /**
         * getUriForFile needs a provider registered for the "<package>.fileprovider" authority
         * that covers the external cache directory.
         */
        override fun  subscribe(emitter: SingleEmitter<Uri>) {
            val context = requireContext()
            val authority = "${context.packageName}.fileprovider"
            val outFileUri  = FileProvider.getUriForFile(context, authority, file)

            // Images come from Glide's file cache, where the blocking get() is acceptable because
            // this runs on the io scheduler. Any other content is streamed from the URL held in
            // description.
            if (content.contentType == Content.Type.IMAGE) {
                val glideFile =  Glide.with(context)
                    .asFile()
                    .load(content.pathRef)
                    .submit()
                    .get()

                // If openOutputStream returns null, the copy is skipped, yet the uri is still
                // emitted as a success below.
                context.contentResolver.openOutputStream(outFileUri)?.let {
                    val localFile = FileInputStream(glideFile)
                    copy(localFile, it)
                }
            } else {
                URL(content.description).let {
                    it.openConnection().connect()
                    context.contentResolver.openOutputStream(outFileUri)?.let { filePath ->
                        copy(it.openStream(), filePath)
                    }
                }
            }
            emitter.onSuccess(outFileUri)
        }
    }

    private inner class ShareResultConsumer(val content: Content, val app: App) : Consumer<Uri> {

        override fun accept(outFileUri: Uri) {
            val mimeType = if (content.contentType == Content.Type.IMAGE) "image/*" else "video/*"
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "Made with ${app.packageName}\n${app.storeUrl}")
                putExtra(Intent.EXTRA_STREAM, outFileUri)
                type = mimeType
                // FLAG_GRANT_READ_URI_PERMISSION lets the chosen receiving app open the
                // FileProvider uri.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(Intent.createChooser(this, "Share"))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSnUserFeedBinding.inflate(inflater)
        binding.setFragment(this)
        setProgressColor(binding.contentProgress, Color.WHITE)

        fullScreenNC = Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment)

        // The ViewModel is scoped to this fragment, so it survives view recreation but is not
        // shared with other fragments.
        vm = ViewModelProvider(this).get(UserFeedViewModel::class.java)


        vm.feedLiveData.observe(viewLifecycleOwner, Observer { event ->
            when (event.status) {
                // The spinner appears only while the list is empty, so reloads over existing items
                // stay silent.
                Status.LOADING -> {
                    if (binding.contentRV.adapter?.itemCount == 0) {
                        binding.contentProgressLayout.visibility = View.VISIBLE
                    }
                }
                // An error shows any data it carries only when the list is empty, so cached items
                // already on screen are not replaced.
                Status.ERROR -> {
                    val list = event.data
                    val error = event.error

                    if (binding.contentRV.adapter?.itemCount == 0) {
                        displayContent(list)
                    }
                    error?.printStackTrace()
                    hideProgress()

                }
                Status.SUCCESS -> {
                    updateContentList(event.data)
                }
            }
        })

        // Observed with the view's lifecycle, not the fragment's.
        vm.feedEvents.observe(viewLifecycleOwner, ConsumerObserver(this))

        val layoutManager = PreCachingLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Sets extra layout space to half the screen height, e.g. a 2400-pixel-tall screen gives
        // 1200.
        layoutManager.extraSpaceOverride = getScreenSize(requireContext()).height / 2
        binding.contentRV.layoutManager = layoutManager

        // attach snap helper
        snapHelper.attachToRecyclerView(binding.contentRV)

        // Init adapter
        binding.contentRV.adapter =  ContentAdapter(this, this)

        binding.contentRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Despite its name, this holds the last visible position seen by the previous scroll
            // callback.
            var lastFirstVisible = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val adapter = binding.contentRV.adapter ?: return
                val itemCount = adapter.itemCount
                if (itemCount == 0) return
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Reaching the final item requests the next page on every scroll callback while it
                // stays visible, so nextContentPage can be called repeatedly.
                if (lastVisibleItemPosition == itemCount - 1) {
                    vm.userData.nextContentPage()
                } else if (lastFirstVisible != lastVisibleItemPosition) {
                    lastFirstVisible = lastVisibleItemPosition
                    // Logs one scroll event each time the last visible position changes, but not
                    // while at the final item.
                    analyticsTracker.logEvent(AnalyticsEvent.USER_FEED_SCROLL_V2)
                }
            }
        })

        // Content settings dialog
        binding.contentSettings.root.visibility = View.GONE
        // Key 0 closes the panel when its backdrop is tapped, and key 1 removes the selected
        // content.
        binding.contentSettings.root.setOnClickListener(ContentSettingsClickListener(0, this))
        binding.contentSettings.actionButton.setOnClickListener(ContentSettingsClickListener(1, this))

        // On back pressed callback
        backPressedCallback = object : OnBackPressedCallback(false) {
            // Back first closes an open settings panel. Then, if the controls are hidden, it shows
            // them.
            override fun handleOnBackPressed() {
                if (binding.contentSettings.root.visibility == View.VISIBLE) {
                    hideContentSettings()
                }
                // While the controls are hidden, back shows them, which also disables this callback
                // through the observer below.
                if (!appData.controlsShownLiveData.value!!) {
                    appData.controlsShownLiveData.value = !appData.controlsShownLiveData.value!!
                }
            }
        }
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressedCallback)

        // Back-button visibility follows the controls flag, and the callback is on exactly while
        // controls are hidden.
        appData.controlsShownLiveData.observe(viewLifecycleOwner, { controlsShown ->
            binding.backButton.visibility = toVisibility(controlsShown)
            // While the controls show, the callback is off, so back falls through to the default
            // dispatcher handling.
            backPressedCallback.isEnabled = !controlsShown
        })

        val userDataHolder = SnAppBase.userDataHolder
        // A holder with user data marks the screen as GUEST_USER_FEED, and otherwise it is
        // USER_FEED.
        if (userDataHolder?.getUserData() != null) analyticsTracker.setScreen(AnalyticsScreen.GUEST_USER_FEED)
        else analyticsTracker.setScreen(AnalyticsScreen.USER_FEED)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ContentSettingsClickListener(private val key: Int, private val fragment: SnUserFeedFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (key) {
                0 -> {
                    fragment.hideContentSettings()
                }
                1 -> {
                    with(fragment.vm) {
                        // Does nothing when no content is selected or the selection has no id,
                        // though the panel is still closed below.
                        selectedContent?.contentId?.let { contentId ->
                            val contentHelper = userData.appData.contentHelper
                            // The global feed is republished only when the item was found in both
                            // contentById and globalContent. The empty list is pushed as a SUCCESS
                            // event.
                            val removed = contentHelper.contentById.remove(contentId)
                            if (removed != null && contentHelper.globalContent.remove(removed)) {
                                contentHelper.globalFeedResult.value = Event(Status.SUCCESS, emptyList(), null)
                            }
                            // Uses selectedPosition, which must still be valid here, because
                            // hideContentSettings resets it to -1 only after this block.
                            userData.contents.removeAt(selectedPosition)
                            // Publishes an empty SUCCESS event through contentsMediator after the
                            // local list changes, and then starts the removal task.
                            userData.contentsMediator.value = Event(Status.SUCCESS, emptyList(), null)
                            userData.runRemoveContentTask(contentId)
                        }
                    }
                    fragment.hideContentSettings()
                }
            }
        }
    }

    private fun updateContentList(contentList: List<Content>?) {
        // Funnels SUCCESS events into the same display path that ERROR events use.
        return displayContent(contentList)
    }

    /** The signed-in user's own feed (a guest feed comes through the user-data holder). */
    override fun isOwnFeed() = SnAppBase.userDataHolder == null

    /** Opens the content settings panel for the item at position; back closes it. */
    override fun showContentSettings(position: Int) {
        // Stores both the position and the item in the ViewModel, so the remove action can use
        // them after the panel's buttons are tapped.
        val adapter = binding.contentRV.adapter as ContentAdapter
        vm.selectedPosition = position
        vm.selectedContent = adapter.items[position] as Content
        binding.contentSettings.root.visibility = View.VISIBLE
        // Enabling the callback lets back close the panel even while the controls are shown.
        backPressedCallback.isEnabled = true
    }

    private fun hideContentSettings() {
        // Turns the callback off even while the controls are hidden, leaving it off until the
        // controls flag next changes or the panel reopens.
        backPressedCallback.isEnabled = false
        binding.contentSettings.root.visibility = View.GONE
        vm.selectedContent = null
        // -1 marks that no position is selected.
        vm.selectedPosition = -1
    }
}
