/*
 * Shows the lobby before a consultation: the doctor, a start button, and whatever permission
 * handling the appointment type needs before the lobby state is observed. Chat needs nothing,
 * while calls need the microphone and video also needs the camera. Missing permissions are
 * explained and then requested through a launcher handed to the injected Bluetooth tracker. Face
 * verification runs as a separate activity. A cancelled result offers to end the session, and an
 * OK result rechecks the consultation status after one second. LiveData events from the view model
 * drive navigation back, the start of the consultation, and error dialogs. onAction then opens the
 * chat or the call screen.
 */
package com.galvara.consultation.ui

import com.galvara.consultation.R
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import app.bluetooth.BluetoothConnectionTracker
import bluetooth.BluetoothExplainer
import bluetooth.NoPermissionNeeded
import bluetooth.PermissionExplainer
import bluetooth.PermissionState
import app.bluetooth.PreferenceContext
import bluetooth.RequiredPermission
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvara.core.model.consultation.ConsultationType
import app.consultation.ui2.LobbyFragmentArgs
import app.consultation.ui2.PreConsultationViewModel
import app.consultation.ui2.ActionLobbyFragmentToChatFragment
import app.consultation.ui2.LobbyToVideoVoiceDirections
import app.consultation.ui2.StartConsultation
import app.core.NavigationAction
import com.galvara.consultation.databinding.FragmentLobbyBinding
import device.network.DeviceInfoUtils
import app.dialog2.ConfirmationDialogFragment2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class LobbyFragment : BaseDialogFragment(R.layout.fragment_lobby, false) {

    private val binding by bindViewBinding(this, FragmentLobbyBinding::bind)

    private val navArgs: LobbyFragmentArgs by navArgs()

    /**
     * Koin builds the view model with navArgs as its parameter, so the navigation arguments must
     * be readable when viewModel is first accessed.
     */
    override val viewModel: PreConsultationViewModel by viewModel { parametersOf(navArgs) }

    /**
     * Registered as a field because the Activity Result API needs registration before the fragment
     * is created. Result codes other than RESULT_CANCELED and RESULT_OK are ignored.
     */
    private val faceVerificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_CANCELED) {
                showEndConsultationDialog()
            } else if (it.resultCode == Activity.RESULT_OK) {
                lifecycleScope.launch {
                    // This runs in the fragment's lifecycleScope rather than the view's, so it
                    // survives view recreation but is cancelled if the fragment is destroyed
                    // within that second.
                    delay(1000)
                    viewModel.seekConsultationStatus(true)
                }
            }
        }

    /**
     * Answers the permission request the explainer dialog starts: with every permission granted
     * the lobby starts, a refusal closes it like refusing in the dialog.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.all { it }) {
                // Since all() on an empty map is true, an empty result also starts observation.
                // Observation runs in the view lifecycle scope, so it stops when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.observeLobbyState(this@LobbyFragment) }
            } else {
                // Any single denial closes the hosting activity, not only this fragment.
                activity?.finish()
            }
        }

    override fun onPostCreate() {
        activity?.finish()
    }

    override fun setupViews() {

        // The toolbar icon asks for confirmation instead of leaving at once.
        binding.toolbar.setOnIconButtonListener { showEndConsultationDialog() }

        Glide.with(binding.doctorImage).load(
            viewModel.preConsultationModel.doctorProfile.profileImage,
        ).into(binding.doctorImage)


        val type = viewModel.preConsultationModel.appointmentType

        // The when has no else branch and is used as a value, so it covers every ConsultationType
        // case. A new type will not compile until an icon is chosen here.
        val startIcon = when (type) {
            ConsultationType.CHAT -> ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_msg
            )

            ConsultationType.VOICE -> ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_audio_call_white
            )

            ConsultationType.VIDEO -> ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_video_call_white
            )
        }

        binding.startButton.setDrawableStart(startIcon)

        // The button goes to face verification for every appointment type.
        binding.startButton.setOnClickListener {
            startFaceVerification()
        }

        val appointmentType = viewModel.preConsultationModel.appointmentType
        val needNearbyDevices = DeviceInfoUtils.isNeedNearbyDevicesPermission(
            this, bluetoothConnectionTracker, preferenceContext
        )
        val hasMicrophonePermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        // Chat needs no runtime permission; calls need microphone, video also camera,
        // and nearby devices is only asked together with a missing permission
        val permissionState: PermissionState = if (appointmentType != ConsultationType.CHAT) {
            // Example: for VIDEO with the microphone granted and the camera missing, this yields
            // [CAMERA]. With neither granted it yields [MICROPHONE, CAMERA].
            val missingPermissions = buildList {
                if (appointmentType != ConsultationType.CHAT && !hasMicrophonePermission) {
                    add(RequiredPermission.MICROPHONE)
                }
                if (appointmentType == ConsultationType.VIDEO && !hasCameraPermission) {
                    add(RequiredPermission.CAMERA)
                }
            }
            // Nearby devices is appended only when another permission is missing, so [CAMERA]
            // becomes [CAMERA, NEARBY_DEVICES]. If nothing else is missing but nearby devices is
            // needed, the settings explainer below is chosen instead.
            val permissions = if (missingPermissions.isEmpty()) {
                emptyList()
            } else if (needNearbyDevices) {
                missingPermissions + RequiredPermission.NEARBY_DEVICES
            } else {
                missingPermissions
            }
            if (permissions.isNotEmpty()) {
                PermissionExplainer(permissions)
            } else if (needNearbyDevices) {
                BluetoothExplainer
            } else {
                NoPermissionNeeded
            }
        } else {
            NoPermissionNeeded
        }

        // Assigned before any dialog is shown, so the tracker already holds the launcher when the
        // explainer's confirm action calls launchNeedPermissions.
        bluetoothConnectionTracker.permissionLauncher = permissionsLauncher
        when (permissionState) {
            is PermissionExplainer -> {
                // This records whether nearby devices is part of this request. The confirm action
                // reads the flag later, when the user taps grant.
                nearbyDevicesRequired =
                    permissionState.permissions.contains(RequiredPermission.NEARBY_DEVICES)

                FirebaseCrashlytics.getInstance()
                    .log("displaying displayConfirmationDialog tag: PermissionExplainerDialog")

                // The message has one localized line per missing permission, in list order:
                // microphone, then camera, then nearby devices.
                val permissionExplainerDialog =
                    ConfirmationDialogFragment2.newOptionDialog(
                        title = getString(R.string.title_nearby_devices_permission),
                        message = permissionState.permissions.joinToString(separator = "\n") { permission ->
                            getString(
                                when (permission) {
                                    RequiredPermission.CAMERA -> R.string.placeholder_permission_camera
                                    RequiredPermission.MICROPHONE -> R.string.placeholder_permission_microphone
                                    RequiredPermission.NEARBY_DEVICES -> R.string.placeholder_permission_nearby
                                }
                            )
                        },
                        positive = getString(R.string.btn_grant),
                        negative = getString(R.string.btn_dont_allow),
                        confirmAction = {
                            bluetoothConnectionTracker.launchNeedPermissions(nearbyDevicesRequired)
                        },
                        dismissAction = { activity?.finish() })
                // The dialog cannot be dismissed by back or outside taps, so the user must choose.
                // Grant starts the request, and don't allow finishes the activity.
                permissionExplainerDialog.isCancelable = false
                permissionExplainerDialog.show(
                    parentFragmentManager.beginTransaction(),
                    "PermissionExplainerDialog"
                )
            }

            // This branch covers calls whose microphone and camera are already granted but where
            // nearby devices still needs handling. The user is sent to this app's system details
            // page rather than a runtime request, and the lobby is not observed on this path.
            BluetoothExplainer -> {
                showConfirmationDialog(
                    title = getString(R.string.title_permission_disabled_for_app),
                    description = getString(R.string.message_allow_app_nearby_permission),
                    primaryBtnText = getString(R.string.btn_open_settings),
                    secondaryBtnText = getString(R.string.btn_not_now),
                    primaryAction = {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts(
                                    "package",
                                    requireContext().packageName,
                                    null
                                )
                            )
                        )
                    },
                    secondaryAction = { activity?.finish() },
                    dialogTag = "BluetoothExplainerDialog"
                )
            }

            // Lobby observation starts only when no permission dialog is shown. It runs in the
            // view lifecycle scope, so it is cancelled when this view is destroyed.
            NoPermissionNeeded -> viewLifecycleOwner.lifecycleScope.launch {
                viewModel.observeLobbyState(this@LobbyFragment)
            }
        }
    }

    /**
     * The appointment number goes under the extra key the verification activity receives, and the
     * outcome returns to faceVerificationLauncher.
     */
    fun startFaceVerification() {
        val intent = Intent(requireContext(), FaceVerificationActivity::class.java)
        intent.putExtra(
            "extra-consultation-booking-id",
            viewModel.preConsultationModel.appointmentNumber
        )
        faceVerificationLauncher.launch(intent)
    }

    override fun onViewReady() {
        // Every observer here is tied to viewLifecycleOwner, so observers are removed with the
        // view and added again when it is recreated.
        viewModel.eventDismiss.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // When the session expires, the only button navigates back out of the lobby.
        viewModel.eventSessionExpired.observe(viewLifecycleOwner) {
            showErrorDialog(
                description = getString(R.string.error_message_android_lobby_expired),
                buttonText = getString(R.string.btn_confirm),
                retryCallback = { findNavController().navigateUp() }
            )
        }

        // Chat starts straight away through runWhenPermissionGranted. Voice and video first go
        // through face verification, whose OK result asks the view model to recheck the status.
        viewModel.eventStartingConsultation.observe(viewLifecycleOwner) {

            if (it.type == ConsultationType.CHAT) {
                runWhenPermissionGranted {
                    viewModel.startConsultation(it)
                }
            } else {
                startFaceVerification()
            }

        }

        viewModel.countdownFinished.observe(viewLifecycleOwner) {
            // Leaves the lobby once the appointment's time is over.
            findNavController().navigateUp()
        }

        viewModel.eventError.observe(viewLifecycleOwner) {
            showErrorDialog(
                description = it
            )
        }

        // After successful verification, the view model receives the verified value and does the
        // actual start.
        viewModel.eventVerifiedSuccess.observe(viewLifecycleOwner) {
            viewModel.verifyAndStartConsultation(it)
        }
    }

    /**
     * Defaults to false and is only set when the permission explainer dialog is built.
     */
    var nearbyDevicesRequired = false

    /**
     * Koin injects this lazily; the first use is in setupViews, both for needNearbyDevices and for
     * taking the permission launcher.
     */
    private val bluetoothConnectionTracker: BluetoothConnectionTracker by inject()

    private val preferenceContext: PreferenceContext by inject()

    /**
     * Runs [nonBlockerAction] right away below Android 12,
     * otherwise launches it from the view lifecycle scope.
     *
     * @param nonBlockerAction action to run
     * */
    private fun runWhenPermissionGranted(nonBlockerAction: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            viewLifecycleOwner.lifecycleScope.launch {
                nonBlockerAction.invoke()
            }
        } else {
            nonBlockerAction.invoke()
        }
    }

    /**
     * The wording depends on whether the appointment is a video call, and the yes button hands
     * ending the session to the view model.
     */
    fun showEndConsultationDialog() {
        showErrorDialog(
            description = getString(
                if (viewModel.preConsultationModel.appointmentType == ConsultationType.VIDEO) R.string.txt_video_call_lobby_end else R.string.txt_call_lobby_end
            ),
            buttonText = getString(R.string.btn_yes),
            retryCallback = {
                viewModel.endSession()
            }
        )
    }

    /** The chat opens for a chat session; voice and video share the call screen. */
    override fun onAction(action: NavigationAction) {
        // Any other NavigationAction is ignored here.
        if (action is StartConsultation) {
            val data = action.consultationDataModel
            if (data.sessionChannel.type == ConsultationType.CHAT) {
                findNavController().navigate(ActionLobbyFragmentToChatFragment(data))
            } else {
                findNavController().navigate(LobbyToVideoVoiceDirections(data))
            }
        }
    }
}
