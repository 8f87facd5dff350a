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
import lib.shared.editor.MainPresenter
import lib.shared.editor.databinding.FragmentAppBinding
import lib.shared.editor.di.ActivityModule
import lib.shared.editor.di.DaggerActivityComponent
import lib.shared.editor.di.DaggerFragmentComponent
import lib.shared.editor.events.OpenImageEvent
import lib.shared.editor.events.RequestPermissionsEvent
import lib.shared.editor.messages.app.PickImageMsg
import lib.shared.editor.messages.app.RenderStartMsg
import lib.shared.editor.messages.app.RequestPermissionsMsg
import lib.shared.editor.messages.base.Message
import lib.shared.editor.messages.base.MessageHandler
import lib.shared.editor.messages.render.SetRenderModeMsg
import lib.shared.editor.ui.callbacks.PermissionsResultCallback
import lib.shared.editor.ui.callbacks.PickImageCallback
import lib.shared.editor.ui.progress.messages.RenderProgressMsg
import lib.shared.editor.utils.PermissionUtils
import app.billing.callback.BooleanCallback
import app.billing.callback.UriCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppFragment : Fragment(), MessageHandler {
    private lateinit var binding: FragmentAppBinding
    private lateinit var mainHandler: MainPresenter
    private val logTag = AppFragment::class.java.simpleName
    private var encoding = false
    private var renderCompleted = false
    private var firstStart = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Init dagger components
        App.setActivityComponent(DaggerActivityComponent.builder().appComponent(App.getAppComponent()).activityModule(ActivityModule(this)).build())
        App.setFragmentComponent(DaggerFragmentComponent.builder().activityComponent(App.getActivityComponent()).build())

        mainHandler = App.getActivityComponent().mainHandler
        // The presenter holds a reference to this fragment. It is dropped when the components are
        // nulled in onDestroyView.
        mainHandler.appFragment = this

        // Back presses are routed to the screen manager while the view lifecycle is active. The
        // callback is removed automatically with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = mainHandler.screenManager.onBackPressed()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppBinding.inflate(inflater)
        // Registration is paired with unregister in onDestroyView, so events reach this fragment
        // only while its view exists.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        App.setActivityComponent(null)
        App.setFragmentComponent(null)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenImageEvent(event: OpenImageEvent) {
        // On Q and higher the picker runs without a permission check. On lower versions the
        // storage permissions must be granted first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q and higher: the image is picked without asking for permissions
            val activity = requireActivity() as SnActivity
            activity.pickImage(object : UriCallback {
                override fun onUriReceived(uri: Uri?) {
                    // The uri may be null, for example when picking is cancelled. It is passed
                    // through unchanged.
                    event.callback.onImageOpened(uri)
                }
            })
        } else {
            // Android P and lower: the image is picked only after the storage permissions are granted
            val activity = requireActivity() as SnActivity
            activity.checkPermissions(
                PermissionUtils.STORAGE_PERMISSIONS,
                object : BooleanCallback {
                    override fun onResult(result: Boolean) {
                        // When permission is denied the callback is never invoked, so the caller
                        // gets no result at all, not even a null uri.
                        if (result) {
                            val activity = requireActivity() as SnActivity
                            activity.pickImage(object : UriCallback {
                                override fun onUriReceived(uri: Uri?) {
                                    event.callback.onImageOpened(uri)
                                }
                            })
                        }
                    }
                })
        }
    }

    /**
     * The receiver is removed before super.onPause, mirroring onResume which registers it after
     * super.onResume. Broadcasts sent while paused are lost, not queued.
     */
    override fun onPause() {
        // Unregister from renderer broadcast
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(renderReceiver)
        super.onPause()

        mainHandler.surfaceView.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestPermissionsEvent(event: RequestPermissionsEvent) {
        val activity = requireActivity() as SnActivity
        activity.checkPermissions(event.permissions, object : BooleanCallback {
            override fun onResult(result: Boolean) {
                event.callback.onPermissionsResult(result)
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
        // Registration happens on every resume because onPause always unregisters, so the receiver
        // is never registered twice.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(renderReceiver, intentFilter)

        mainHandler.surfaceView.onResume()

        // Paused during render in background
        if (encoding && !VideoEncodeService.isRunning) {
            encoding = false
            renderCompleted = false
            if (VideoEncodeService.isCompleted) {
                // If completed
                mainHandler.onRenderCompleted(VideoEncodeService.videoPath)
            } else {
                // If failed
                mainHandler.screenManager.hideDialog()
            }
            mainHandler.surfaceView.requestRender()
        }
    }

    override fun onStart() {
        super.onStart()

        // firstStart makes the restore or initial screen run once per fragment instance, not on
        // every return from the background.
        if (firstStart) {
            firstStart = false
            // Requests the app state from the app component
            App.getAppComponent().appState

            // Saved data restores the previous editing session. Without it the editor opens on the
            // initial screen.
            val restoredData = mainHandler.savedState.restoredData
            if (restoredData != null) {
                mainHandler.restore(
                    restoredData.source,
                    restoredData.params,
                    restoredData.options
                )
            } else {
                mainHandler.screenManager.showScreen(mainHandler.screenManager.screens.initial)
            }
        }
    }

    /**
     * Message types not listed here are ignored.
     */
    override fun handleMessage(msg: Message) = when (msg.type) {
        MsgType.FINISH -> requireActivity().finish()
        MsgType.REQUEST_PERMISSIONS -> {
            val message = msg as RequestPermissionsMsg
            val activity = requireActivity() as SnActivity
            activity.checkPermissions(message.permissions,
                PermissionsResultCallback(message))
        }

        MsgType.PICK_IMAGE -> {
            val message = msg as PickImageMsg
            val activity = requireActivity() as SnActivity
            activity.pickImage(PickImageCallback(message))
        }

        MsgType.RENDER_START -> {
            val videoFormat = (msg as RenderStartMsg).videoFormat
            // Rendering to the surface is switched off before the encode service starts.
            mainHandler.sendMessage(SetRenderModeMsg(RenderMode.NONE))
            val intent = Intent(requireContext(), VideoEncodeService::class.java)
            intent.putExtra("videoFormat", videoFormat)
            requireActivity().startService(intent)
            // Marks a render in flight so onResume can recover its result if the broadcasts are
            // missed while paused. The service is not known to be running yet at this point.
            encoding = true
            renderCompleted = false
        }

        MsgType.RENDER_STOP -> {
            // Stopping the service does not reset encoding. The end broadcast or the onResume
            // check clears it.
            val intent = Intent(requireContext(), VideoEncodeService::class.java)
            requireActivity().stopService(intent)
        }

        else -> {
        }
    }

    private val renderReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.norvero.movee.renderProgressAction" -> {
                    // When the extra is missing, the progress defaults to 0.
                    val progress = intent.getIntExtra("progressKey", 0)
                    Log.d(
                        logTag, "Render progress: ${
                            intent.getIntExtra("progressKey", 0)
                        }"
                    )
                    mainHandler.sendMessage(RenderProgressMsg(progress))
                }

                "com.norvero.movee.renderStartAction" -> {
                    mainHandler.screenManager.showDialog(
                        ProgressDialogFragment()
                    )
                }

                "com.norvero.movee.renderEndAction" -> {
                    // Both end and complete actions may arrive for one render. The flag set by the
                    // complete action keeps the end action from hiding the dialog over the
                    // completed result.
                    if (!renderCompleted) {
                        // Encoding end was called without complete
                        encoding = false
                        mainHandler.screenManager.hideDialog()
                    }
                }

                "com.norvero.movee.renderCompleteAction" -> {
                    Log.d(logTag, "Render complete")
                    // Encoding end was called with complete
                    encoding = false
                    renderCompleted = true
                    // The path may be null when the broadcast lacks the extra. It is passed on as
                    // is.
                    mainHandler.onRenderCompleted(
                        intent.getStringExtra(
                            "videoPathKey"
                        )
                    )
                }
            }
        }
    }
}
