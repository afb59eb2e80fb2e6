package com.galvara.consultation.ui

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.room.g
import app.bluetooth.BluetoothConnectionTracker
import app.bluetooth.BluetoothDeviceCallback
import app.coroutines2.BaseDialogFragment as BaseFragment
import call.ObserverBridge
import app.consultation.ui2.VideoVoiceFragmentArgs
import call.VideoVoiceViewModel
import call.VoiceVideoActions
import call.VoiceVideoCollector
import call.VoiceVideoObservers
import call.VoiceVideoProviders
import clicks.ClickListenerLambda
import com.bumptech.glide.Glide
import com.galvara.consultation.databinding.FragmentVoiceVideoBinding
import com.galvara.core.model.consultation.ConsultationType
import common.DialogActionLambda
import koinfactory.FragmentViewModelFactoryProducer
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import storeowner.ViewModelStoreProducer
import videoview.VideoViewController
import viewbinding.viewBinding

/**
 * Call screen for a consultation; shows or hides the camera controls by consultation type and
 * keeps the Bluetooth audio-device callback registered only while started.
 */
class VideoVoiceFragment : BaseFragment(2131558716, false) {
    var remoteVideoController: VideoViewController? = null
    var localVideoController: VideoViewController? = null

    init {
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, VoiceVideoProviders(this, 0))
    }

    val bluetoothTracker = lazy(LazyThreadSafetyMode.SYNCHRONIZED, VoiceVideoProviders(this, 1))
    val callService = lazy(LazyThreadSafetyMode.SYNCHRONIZED, VoiceVideoProviders(this, 2))
    val callRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, VoiceVideoProviders(this, 3))
    val binding: FragmentVoiceVideoBinding by viewBinding(FragmentVoiceVideoBinding::bind)
    val navArgsLazy: NavArgsLazy<VideoVoiceFragmentArgs> =
        NavArgsLazy(VideoVoiceFragmentArgs::class, VoiceVideoProviders(this, 4))
    val viewModelLazy: Lazy<VideoVoiceViewModel>

    init {
        val parametersProducer = VoiceVideoActions(this, 2)
        val ownerProducer = VoiceVideoProviders(this, 5)
        val scope = getKoinScope()
        val factoryProducer = FragmentViewModelFactoryProducer(ownerProducer, 8, parametersProducer, scope)
        viewModelLazy = createViewModelLazy(
            VideoVoiceViewModel::class,
            ViewModelStoreProducer(ownerProducer, 28),
            factoryProducer
        )
    }

    /**
     * The view model is created on first access and is shared through the store from the owner
     * producer.
     */
    override fun getViewModel(): VideoVoiceViewModel = viewModelLazy.value

    override fun onViewReady() {
        // Everything here is bound to the view lifecycle, so it detaches when the view is
        // destroyed and a recreated view does not get duplicate observers.
        getViewLifecycleOwner().lifecycleScope.launch(block = VoiceVideoCollector(this, null))
        getViewModel().callState.observe(getViewLifecycleOwner(), ObserverBridge(VoiceVideoObservers(this, 10), 3))
        getViewModel().errorEvent.observe(getViewLifecycleOwner(), ObserverBridge(VoiceVideoObservers(this, 1), 3))
        getViewModel().remoteVideoEnabled.observe(getViewLifecycleOwner(), ObserverBridge(VoiceVideoObservers(this, 2), 3))
        getViewModel().localVideoEnabled.observe(getViewLifecycleOwner(), ObserverBridge(VoiceVideoObservers(this, 3), 3))
        getViewModel().callEndedEvent.observe(getViewLifecycleOwner(), ObserverBridge(VoiceVideoObservers(this, 4), 3))
        getViewModel().reconnectingEvent.observe(getViewLifecycleOwner(), ObserverBridge(VoiceVideoObservers(this, 5), 3))
        getViewModel().permissionEvent.observe(getViewLifecycleOwner(), ObserverBridge(VoiceVideoObservers(this, 6), 3))
        getViewModel().micEnabled.observe(getViewLifecycleOwner(), ObserverBridge(VoiceVideoObservers(this, 7), 3))
        getViewModel().speakerEnabled.observe(getViewLifecycleOwner(), ObserverBridge(VoiceVideoObservers(this, 8), 3))
        getViewModel().callDuration.observe(getViewLifecycleOwner(), ObserverBridge(VoiceVideoObservers(this, 9), 3))
        getViewModel().bluetoothEvent.observe(getViewLifecycleOwner(), ObserverBridge(VoiceVideoObservers(this, 0), 3))
    }

    override fun onPostCreate() {
        showConfirmationDialog(
            title = 2132018970,
            message = 2132017706,
            positiveBtnText = 2132017427,
            negativeBtnText = 2132017429,
            onPositive = g(13),
            onNegative = VoiceVideoActions(this, 0),
            tag = ""
        )
    }

    override fun setupViews() {
        remoteVideoController = VideoViewController(binding.remoteVideoView, 24)
        localVideoController = VideoViewController(binding.localVideoView, 24)
        // Visibility 4 is View.INVISIBLE (keeps its layout space) and 8 is View.GONE. Voice and
        // any other type hide the camera buttons but remove the local preview card entirely.
        when (getViewModel().consultation.sessionChannel.type) {
            ConsultationType.VOICE -> {
                binding.cameraButton.setVisibility(4)
                binding.flipCameraButton.setVisibility(4)
                binding.localVideoCard.setVisibility(8)
            }
            ConsultationType.VIDEO -> {
                binding.cameraButton.setVisibility(0)
                binding.flipCameraButton.setVisibility(0)
                binding.localVideoCard.setVisibility(0)
            }
            else -> {
                binding.cameraButton.setVisibility(4)
                binding.flipCameraButton.setVisibility(4)
                binding.localVideoCard.setVisibility(8)
            }
        }
        binding.hangUpButton.setOnIconButtonListener(VoiceVideoActions(this, 8))
        binding.backButton.setOnClickListener(ClickListenerLambda(this, 18))
        Glide.with(binding.doctorImage).load(getViewModel().consultation.doctorProfile.profileImage).into(binding.doctorImage)
        binding.doctorName.setText(getViewModel().consultation.doctorProfile.name)
        binding.micButton.setOnIconButtonListener(VoiceVideoActions(this, 9))
        binding.cameraButton.setOnIconButtonListener(VoiceVideoActions(this, 10))
        binding.flipCameraButton.setOnIconButtonListener(VoiceVideoActions(this, 11))
        binding.speakerButton.setOnIconButtonListener(VoiceVideoActions(this, 12))
        binding.bluetoothButton.setOnIconButtonListener(VoiceVideoActions(this, 13))
    }

    fun showBluetoothExplainer(onContinue: () -> Unit) {
        // If a dialog with this tag is already showing, nothing happens, so repeated calls never
        // stack a second explainer.
        if (getParentFragmentManager().findFragmentByTag("BluetoothExplainerDialog") != null) return
        showConfirmationDialog(
            title = 2132017700,
            message = 2132017698,
            positiveBtnText = 2132017699,
            negativeBtnText = 2132017697,
            onPositive = onContinue,
            onNegative = DialogActionLambda(18, onContinue, this),
            tag = "BluetoothExplainerDialog"
        )
    }

    /**
     * Any callback left from an earlier start is unregistered first, so at most one callback is
     * ever registered with the AudioManager.
     */
    override fun onStart() {
        super.onStart()
        val tracker = bluetoothTracker.value as BluetoothConnectionTracker
        val onDevicesChanged = VoiceVideoActions(this, 1)
        val previousCallback = tracker.deviceCallback
        val audioManager = tracker.audioManager
        if (previousCallback != null) {
            audioManager.unregisterAudioDeviceCallback(previousCallback)
        }
        tracker.deviceCallback = null
        // The connection state is read before registering so it is current even if no device
        // change arrives.
        tracker.bluetoothConnected = tracker.isBluetoothConnected()
        val callback = BluetoothDeviceCallback(tracker, onDevicesChanged)
        tracker.deviceCallback = callback
        // A null handler makes the AudioManager deliver device callbacks on the main looper.
        audioManager.registerAudioDeviceCallback(callback, null)
    }

    /**
     * Unregisters and clears the callback before super.onStop, so a stopped screen gets no device
     * callbacks and the next onStart registers a fresh one.
     */
    override fun onStop() {
        val tracker = bluetoothTracker.value as BluetoothConnectionTracker
        val callback = tracker.deviceCallback
        if (callback != null) {
            tracker.audioManager.unregisterAudioDeviceCallback(callback)
        }
        tracker.deviceCallback = null
        super.onStop()
    }

    override fun onPause() {
        // Camera capture stops whenever the screen leaves the foreground.
        getViewModel().callEngine.cameraCapturer.stopCapture()
        super.onPause()
    }

    override fun onResume() {
        getViewModel().onScreenResumed()
        super.onResume()
    }
}
