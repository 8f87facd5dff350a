/*
 * Hosts the editor screen: it builds the fragment's dependency component, takes MainPresenter from
 * it as mainHandler, and turns presenter messages and EventBus events into activity actions such
 * as permission checks, image picking and starting or stopping VideoEncodeService. A video save
 * runs in the background. SAVE_VIDEO switches the preview off and starts the service, and the
 * render broadcasts (start, progress, complete, end) drive the progress overlay, hand over the
 * finished path and switch the preview back on. The broadcast receiver is registered only between
 * onResume and onPause, so onResume uses the service's static flags to catch up on an encode that
 * finished while the fragment was paused.
 */
package com.norvero.movee.ui.appFragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvero.movee.App
import com.norvero.movee.enums.RenderMode
import com.norvero.movee.messages.messageBase.MsgType
import com.norvero.movee.ui.screens.ProgressDialogFragment
import com.norvero.movee.videoEncodeService.VideoEncodeService
import com.norvero.sixhandssocialnetwork.ui.SnActivity
import app.core.MainPresenter
import app.binding2.FragmentAppBinding
import app.injection.FragmentModule
import com.norvero.movee.ui.enums.ScreenName
import app.injection.DaggerFragmentComponent
import app.model2.OpenImageEvent
import app.model2.RequestPermissionsEvent
import d.a.c.messages.empty.EmptyMessage
import d.a.c.messages.empty.SaveVideoMsg
import app.core.main.messages.empty.ToggleTarget
import d.a.c.messages.base.Message
import d.a.c.messages.base.MessageHandler
import d.a.c.messages.view.SetRenderModeMsg
import app.discover.handlers.ToggleHandler
import app.discover.handlers.LinkHandler
import app.render.msg.RenderProgressMsg
import app.util.StoragePermissions
import app.billing.callback.BooleanCallback
import app.billing.callback.UriCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppFragment : Fragment(), MessageHandler {
    private lateinit var binding: FragmentAppBinding
    private lateinit var mainHandler: MainPresenter
    private val logTag = AppFragment::class.java.simpleName
    /**
     * Set by SAVE_VIDEO and cleared by the complete broadcast, by an end broadcast without a
     * complete, or by the onResume catch-up; while it is true, an encode has not been reported
     * back.
     */
    private var encoding = false
    /**
     * Lets the end broadcast tell a finished encode from a stopped or failed one, since both send
     * end.
     */
    private var renderCompleted = false
    private var firstStart = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Init dagger components
        App.component = DaggerFragmentComponent(FragmentModule(this), App.editorComponent)

        // Setting receiver to this routes the presenter's messages to onMessage below.
        mainHandler = App.component.projectSettings
        mainHandler.receiver = this

        // The callback is bound to viewLifecycleOwner, so it is removed with the view; system back
        // goes to screenHost instead of closing the activity, and only a BACK message finishes it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = mainHandler.screenHost.onBackPressed()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppBinding.inflate(inflater)
        // Registering here is paired with unregistering in onDestroyView; EventBus throws if the
        // same subscriber is registered twice without unregistering first.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any code reading App.component sees null until onActivityCreated runs again.
        App.component = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenImageEvent(event: OpenImageEvent) {
        // On Q and higher the picker is opened directly; on lower versions the storage permissions
        // are checked first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q and higher: the image is picked without asking for permissions
            val activity = requireActivity() as SnActivity
            activity.pickImage(object : UriCallback {
                override fun onUriReceived(uri: Uri?) {
                    event.item.onImageOpened(uri)
                }
            })
        } else {
            // Android P and lower: the image is picked only after the storage permissions are granted
            val activity = requireActivity() as SnActivity
            activity.checkPermissions(
                StoragePermissions.permissions,
                object : BooleanCallback {
                    override fun onResult(result: Boolean) {
                        // If permission is refused, event.item is never called back.
                        if (result) {
                            // The activity is looked up again when the callback runs;
                            // requireActivity throws if the fragment is no longer attached by
                            // then.
                            val activity = requireActivity() as SnActivity
                            activity.pickImage(object : UriCallback {
                                override fun onUriReceived(uri: Uri?) {
                                    event.item.onImageOpened(uri)
                                }
                            })
                        }
                    }
                })
        }
    }

    override fun onPause() {
        // Unregister from renderer broadcast
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(renderReceiver)
        super.onPause()

        mainHandler.glView.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestPermissionsEvent(event: RequestPermissionsEvent) {
        val activity = requireActivity() as SnActivity
        activity.checkPermissions(event.names, object : BooleanCallback {
            override fun onResult(result: Boolean) {
                // The grant result is passed back to the object that raised the event.
                event.source.onResult(result)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Register to renderer broadcast
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.norvero.movee.renderProgressAction")
        intentFilter.addAction("com.norvero.movee.renderStartAction")
        intentFilter.addAction("com.norvero.movee.renderEndAction")
        intentFilter.addAction("com.norvero.movee.renderCompleteAction")
        // Registered once per resume and undone in onPause, so the receiver is never left
        // registered twice.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(renderReceiver, intentFilter)

        mainHandler.glView.onResume()

        // Paused during render in background
        if (encoding && !VideoEncodeService.isRunning) {
            encoding = false
            renderCompleted = false
            if (VideoEncodeService.isCompleted) {
                // If completed
                mainHandler.onVideoPicked(VideoEncodeService.videoPath)
            } else {
                // If failed
                mainHandler.screenHost.dismissOverlay()
            }
            // The preview renders again (SAVE_VIDEO switched it off).
            mainHandler.onMessage(SetRenderModeMsg(RenderMode.CONTINUOUSLY))
            mainHandler.glView.requestRender()
        }
    }

    override fun onStart() {
        super.onStart()

        // firstStart makes the initial screen run once per fragment instance, not on
        // every return from the background.
        if (firstStart) {
            // Cleared before the initial screen is shown, so later onStart calls skip this block.
            firstStart = false
            // Requests the app state from the app component
            App.editorComponent.screenState

            // The editor opens on the initial screen.
            mainHandler.screenHost.showScreen(ScreenName.MAIN)
        }
    }

    /**
     * Message types without a case here are ignored.
     */
    override fun onMessage(msg: Message) { when (msg.type) {
        MsgType.BACK -> requireActivity().finish()
        MsgType.REQUEST_PERMISSIONS -> {
            // A REQUEST_PERMISSIONS message must be a ToggleTarget, or the cast throws.
            val message = msg as ToggleTarget
            val activity = requireActivity() as SnActivity
            activity.checkPermissions(message.permissions,
                ToggleHandler(message))
        }

        MsgType.GET_IMAGE_URI_FROM_GALLERY -> {
            val message = msg as EmptyMessage
            val activity = requireActivity() as SnActivity
            // LinkHandler, built from the message, is the callback that receives the picked image.
            activity.pickImage(LinkHandler(message))
        }

        MsgType.SAVE_VIDEO -> {
            val videoFormat = (msg as SaveVideoMsg).videoFormat
            // The preview stops drawing while the service encodes; the end broadcast or the
            // onResume catch-up turns it back on.
            mainHandler.onMessage(SetRenderModeMsg(RenderMode.NONE))
            val intent = Intent(requireContext(), VideoEncodeService::class.java)
            intent.putExtra("videoFormat", videoFormat)
            requireActivity().startService(intent)
            // Both flags are reset, so a complete broadcast left over from an earlier save cannot
            // stop the end handling of this one.
            encoding = true
            renderCompleted = false
        }

        MsgType.STOP_RENDERING -> {
            val intent = Intent(requireContext(), VideoEncodeService::class.java)
            // No flags change here; they are reset by the end broadcast or by the next onResume.
            requireActivity().stopService(intent)
        }

        else -> {
        }
    } }

    private val renderReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.norvero.movee.renderProgressAction" -> {
                    // A broadcast without the extra reports 0.
                    val progress = intent.getIntExtra("progressKey", 0)
                    Log.d(
                        logTag, "Render progress: ${
                            intent.getIntExtra("progressKey", 0)
                        }"
                    )
                    mainHandler.onMessage(RenderProgressMsg(progress))
                }

                "com.norvero.movee.renderStartAction" -> {
                    // A new ProgressDialogFragment is shown as an overlay for each start
                    // broadcast.
                    mainHandler.screenHost.showOverlay(
                        ProgressDialogFragment()
                    )
                }

                "com.norvero.movee.renderEndAction" -> {
                    // If complete came first, the overlay is left for onVideoPicked to handle; if
                    // end comes alone, as after a stop or a failure, the overlay is closed here.
                    if (!renderCompleted) {
                        // Encoding end was called without complete
                        encoding = false
                        mainHandler.screenHost.dismissOverlay()
                    }
                    // Completed, stopped or failed, the preview renders again.
                    mainHandler.onMessage(SetRenderModeMsg(RenderMode.CONTINUOUSLY))
                }

                "com.norvero.movee.renderCompleteAction" -> {
                    Log.d(logTag, "Render complete")
                    // Encoding end was called with complete
                    encoding = false
                    renderCompleted = true
                    // getStringExtra gives null if the broadcast has no path, and that null goes
                    // straight to onVideoPicked.
                    mainHandler.onVideoPicked(
                        intent.getStringExtra(
                            "videoPathKey"
                        )
                    )
                }
            }
        }
    }
}
