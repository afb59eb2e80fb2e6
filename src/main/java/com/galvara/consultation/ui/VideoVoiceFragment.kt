/*
 * Runs the in-call screen for a voice or video consultation. The view model supplies the
 * consultation, which decides whether the camera controls and the local preview are shown. The
 * buttons are wired to view-model actions, and the call state streams are observed for the life of
 * the view. Between onStart and onStop, Bluetooth audio-device changes are followed by swapping a
 * callback stored on the shared tracker. Choosing an audio output may pass through a Bluetooth
 * explainer dialog before the output sheet opens. onPause stops local video, and onResume hands
 * control back to the view model.
 */
package com.galvara.consultation.ui

import android.view.View
import com.weldalia.elrotra.R
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import app.audio.AudioOutputBottomSheet
import app.bluetooth.BluetoothConnectionTracker
import app.bluetooth.BluetoothDeviceCallback
import app.bluetooth.BluetoothPermissionStore
import app.bluetooth.PreferenceContext
import app.coroutines2.BaseDialogFragment as BaseFragment
import app.consultation.ui2.DependencyProvider
import app.consultation.ui2.FunctionObserverAdapter as ObserverBridge
import app.consultation.ui2.VideoVoiceFragmentArgs
import app.consultation.ui2.VideoVoiceHandler
import app.consultation.ui2.VideoVoiceRepeatCollector
import app.consultation.ui2.VoiceVideoAction
import app.consultation.ui2.videoVoiceObserveCoroutine
import call.VideoVoiceViewModel
import com.bumptech.glide.Glide
import com.galvara.consultation.databinding.FragmentVoiceVideoBinding
import com.galvara.core.model.consultation.ConsultationType
import device.network.DeviceInfoUtils
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import videoview.VideoViewController
import viewbinding.viewBinding

class VideoVoiceFragment : BaseFragment(R.layout.fragment_voice_video, false) {
    /**
     * Both controllers are lateinit and are assigned at the top of setupViews. Reading either one
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var remoteVideoController: VideoViewController
    lateinit var localVideoController: VideoViewController

    init {
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 0))
    }

    /**
     * These Koin injections resolve on their first .value, which happens in onStart or in a click
     * handler, not when the fragment is constructed.
     */
    val bluetoothTrackerLazy: Lazy<BluetoothConnectionTracker> = inject()
    val preferenceContextLazy: Lazy<PreferenceContext> = inject()
    val bluetoothPermissionStoreLazy: Lazy<BluetoothPermissionStore> = inject()
    /**
     * The binding is tied to the view and is only valid between view creation and view
     * destruction.
     */
    val binding: FragmentVoiceVideoBinding by viewBinding(FragmentVoiceVideoBinding::bind)
    /**
     * The arguments are parsed lazily from the Bundle that the provider returns. If it returns
     * anything else, the cast throws ClassCastException.
     */
    val navArgsLazy: NavArgsLazy<VideoVoiceFragmentArgs> =
        NavArgsLazy(VideoVoiceFragmentArgs::class) { DependencyProvider(this, 4)() as Bundle }
    /**
     * Koin builds the view model with the ParametersHolder that the action returns. It is created
     * on the first read of the viewModel property.
     */
    val viewModelLazy: Lazy<VideoVoiceViewModel> =
        viewModel { VoiceVideoAction(this, 2).invoke() as ParametersHolder }

    /**
     * The view model is created on first access and is shared through this fragment's store.
     */
    override val viewModel: VideoVoiceViewModel get() = viewModelLazy.value

    override fun onViewReady() {
        // Everything here is bound to the view lifecycle, so it detaches when the view is
        // destroyed and a recreated view does not get duplicate observers.
        // The audio route row follows the selected output while the view is started.
        getViewLifecycleOwner().lifecycleScope.launch { VideoVoiceRepeatCollector(this@VideoVoiceFragment).collect() }
        // These are lifecycle-aware observers, so a handler fires only while the view lifecycle is
        // at least STARTED. Every handler goes through the same adapter kind with the same second
        // argument.
        viewModel.connecting.observe(getViewLifecycleOwner(), ObserverBridge(VideoVoiceHandler(this, 10), 3))
        viewModel.roomStatus.observe(getViewLifecycleOwner(), ObserverBridge(VideoVoiceHandler(this, 1), 3))
        viewModel.cameraEnabled.observe(getViewLifecycleOwner(), ObserverBridge(VideoVoiceHandler(this, 2), 3))
        viewModel.micEnabled.observe(getViewLifecycleOwner(), ObserverBridge(VideoVoiceHandler(this, 3), 3))
        viewModel.endSignal.observe(getViewLifecycleOwner(), ObserverBridge(VideoVoiceHandler(this, 4), 3))
        viewModel.invalidSessionEvent.observe(getViewLifecycleOwner(), ObserverBridge(VideoVoiceHandler(this, 5), 3))
        // Unlike the other streams, the timeout signal is observed through its store field rather
        // than directly.
        viewModel.timeoutSignal.store.observe(getViewLifecycleOwner(), ObserverBridge(VideoVoiceHandler(this, 6), 3))
        viewModel.localParticipantState.observe(getViewLifecycleOwner(), ObserverBridge(VideoVoiceHandler(this, 7), 3))
        viewModel.mirrorState.observe(getViewLifecycleOwner(), ObserverBridge(VideoVoiceHandler(this, 8), 3))
        viewModel.remoteParticipantState.observe(getViewLifecycleOwner(), ObserverBridge(VideoVoiceHandler(this, 9), 3))
        viewModel.connectionError.observe(getViewLifecycleOwner(), ObserverBridge(VideoVoiceHandler(this, 0), 3))
    }

    /**
     * This is the end-call confirmation. The stay button runs an empty lambda, so only the confirm
     * button triggers an action.
     */
    override fun onPostCreate() {
        showConfirmationDialog(
            title = R.string.end_call_title,
            description = R.string.end_call_message,
            primaryBtnText = R.string.end_call_stay,
            secondaryBtnText = R.string.end_call_confirm,
            primaryAction = {},
            secondaryAction = { VoiceVideoAction(this, 0).invoke() },
            dialogTag = ""
        )
    }

    override fun setupViews() {
        remoteVideoController = VideoViewController(binding.remoteVideoView)
        localVideoController = VideoViewController(binding.localVideoView)
        // The session channel type picks the layout. VOICE and any unrecognised type are handled
        // the same way. The camera buttons become INVISIBLE, so they keep their space and the
        // control row does not shift. The local video card becomes GONE, so it takes up no space
        // at all.
        when (viewModel.consultation.sessionChannel.type) {
            ConsultationType.VOICE -> {
                binding.cameraButton.setVisibility(View.INVISIBLE)
                binding.flipCameraButton.setVisibility(View.INVISIBLE)
                binding.localVideoCard.setVisibility(View.GONE)
            }
            ConsultationType.VIDEO -> {
                binding.cameraButton.setVisibility(View.VISIBLE)
                binding.flipCameraButton.setVisibility(View.VISIBLE)
                binding.localVideoCard.setVisibility(View.VISIBLE)
            }
            else -> {
                binding.cameraButton.setVisibility(View.INVISIBLE)
                binding.flipCameraButton.setVisibility(View.INVISIBLE)
                binding.localVideoCard.setVisibility(View.GONE)
            }
        }
        binding.hangUpButton.setOnIconButtonListener { VoiceVideoAction(this, 8).invoke() }
        // The audio output button: the Bluetooth explainer comes first when the headset needs the
        // nearby-devices permission, then the output sheet.
        binding.backButton.setOnClickListener {
            // When the check returns true, openAudioOutputSheet is passed to the explainer as its
            // continuation. Either choice in the explainer therefore still leads to the output
            // sheet.
            if (DeviceInfoUtils.shouldRequestBluetoothConnect(this, bluetoothTrackerLazy.value, preferenceContextLazy.value)) {
                showBluetoothExplainer(::openAudioOutputSheet)
            } else {
                openAudioOutputSheet()
            }
        }
        // Glide.with(view) ties the image request to that view, so the load is dropped along with
        // the view.
        Glide.with(binding.doctorImage).load(viewModel.consultation.doctorProfile.profileImage).into(binding.doctorImage)
        binding.doctorName.setText(viewModel.consultation.doctorProfile.name)
        binding.micButton.setOnIconButtonListener { VoiceVideoAction(this, 9).invoke() }
        binding.cameraButton.setOnIconButtonListener { VoiceVideoAction(this, 10).invoke() }
        binding.flipCameraButton.setOnIconButtonListener { VoiceVideoAction(this, 11).invoke() }
        binding.speakerButton.setOnIconButtonListener { VoiceVideoAction(this, 12).invoke() }
        binding.bluetoothButton.setOnIconButtonListener { VoiceVideoAction(this, 13).invoke() }
    }

    fun openAudioOutputSheet() {
        // Only one audio output sheet at a time
        if (childFragmentManager.findFragmentByTag("AudioOutputBottomSheet") == null) {
            AudioOutputBottomSheet().show(childFragmentManager, "AudioOutputBottomSheet")
        }
    }

    fun showBluetoothExplainer(onContinue: () -> Unit) {
        // If an explainer is already in the parent fragment manager, this returns early and does
        // not call onContinue.
        if (getParentFragmentManager().findFragmentByTag("BluetoothExplainerDialog") != null) return
        showConfirmationDialog(
            title = R.string.bluetooth_explainer_title,
            description = R.string.bluetooth_explainer_message,
            primaryBtnText = R.string.bluetooth_explainer_skip,
            secondaryBtnText = R.string.bluetooth_explainer_allow,
            primaryAction = onContinue,
            // Allowing asks for the permission (recorded as asked), then goes on.
            secondaryAction = { getViewLifecycleOwner().lifecycleScope.launch { videoVoiceObserveCoroutine(this@VideoVoiceFragment, onContinue) } },
            dialogTag = "BluetoothExplainerDialog"
        )
    }

    override fun onStart() {
        super.onStart()
        val tracker = bluetoothTrackerLazy.value
        val onDevicesChanged = { VoiceVideoAction(this, 1).invoke(); Unit }
        // A callback left over from an earlier start is unregistered first. This keeps at most one
        // callback per tracker registered with the AudioManager.
        val previousCallback = tracker.callback
        val audioManager = tracker.audioManager
        if (previousCallback != null) {
            audioManager.unregisterAudioDeviceCallback(previousCallback)
        }
        tracker.callback = null
        // The connected flag is refreshed from the current outputs before the new callback is
        // registered. Device events then start from the present state and not from a stale one.
        tracker.connected = tracker.hasBluetoothOutput()
        val callback = BluetoothDeviceCallback(tracker, onDevicesChanged)
        tracker.callback = callback
        // With a null handler, AudioManager delivers the callbacks on the main looper.
        audioManager.registerAudioDeviceCallback(callback, null)
    }

    override fun onStop() {
        // This mirrors onStart and runs before super.onStop. The tracker holds no callback while
        // the screen is stopped.
        val tracker = bluetoothTrackerLazy.value
        val callback = tracker.callback
        if (callback != null) {
            tracker.audioManager.unregisterAudioDeviceCallback(callback)
        }
        tracker.callback = null
        super.onStop()
    }

    override fun onPause() {
        // The camera is let go whenever the screen leaves the foreground (onResume opens it again).
        viewModel.callEngine.stopVideo()
        super.onPause()
    }

    override fun onResume() {
        // The view model is notified before super.onResume runs.
        viewModel.onScreenResumed()
        super.onResume()
    }
}
