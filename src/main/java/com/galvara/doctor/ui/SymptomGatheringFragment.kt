/*
 * Collects a consultation request before payment: symptom text, a duration (a number plus a period
 * picked by index) and image attachments. Setup shows the chosen doctor, the appointment date and
 * time slot, and the consultation channel, all read from the view model's prerequisite data.
 * Observers keep the allergies line, a loading indicator and the attachment list in step with the
 * view model. Proceed asks the view model for an order number, and the view model's answers arrive
 * as actions in onAction. onAction either marks invalid fields, shows an error dialog for
 * unsupported attachments, or builds a checkout payload and starts the payment activity. A
 * successful payment and the back button both pop the stack back to selectDoctorDialogFragment.
 */
package com.galvara.doctor.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import attachment.AttachmentAdapter
import app.coroutines2.BaseDialogFragment
import app.core.NavigationAction
import app.doctor.detail.AttachmentNotSupported
import com.bumptech.glide.dpToPx
import com.galvara.core.model.doctor.DoctorDataToDefaultDoctorViewItemMapper
import androidx.core.view.isVisible
import java.util.Locale
import java.util.TimeZone
import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.appointment.DoctorConsultationChannel
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.getWithLanguage
import com.galvara.core.model.doctor.toBracketString
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.view.FormTextFieldView
import com.galvara.doctor.R
import com.galvara.doctor.databinding.FragmentSymptomGatheringBinding
import com.galvara.payment.ui.PaymentActivity
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.doctor.nav.LaunchCheckOut
import app.doctor.nav.SymptomGatheringFragmentArgs
import app.doctor.detail.SymptomGatheringViewModel
import app.doctor.nav.SymptomValidationError
import app.doctor.nav.LaunchState
import viewbinding.viewBinding
import app.order.item.StyledEditText

class SymptomGatheringFragment :
    BaseDialogFragment(
        R.layout.fragment_symptom_gathering,
        false,
    ) {
    val binding by viewBinding(FragmentSymptomGatheringBinding::bind)
    val navArgs: SymptomGatheringFragmentArgs by navArgs()
    /**
     * Koin builds the view model with the navigation arguments as its parameter, so the
     * prerequisite data read throughout this class comes from those arguments.
     */
    override val viewModel: SymptomGatheringViewModel by viewModel { parametersOf(navArgs) }

    /**
     * Registered as a property initializer, so it exists before the fragment is started, which the
     * Activity Result API requires.
     */
    val pickMediaLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
        ) { uri ->
            if (uri != null) {
                viewModel.addAttachment(uri)
            }
        }

    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK leaves the screen. Passing false to popBackStack keeps
            // selectDoctorDialogFragment and removes every destination above it. Any other result
            // code leaves the user here, with the form still filled in.
            if (it.resultCode == Activity.RESULT_OK) {
                findNavController().popBackStack(R.id.selectDoctorDialogFragment, false)
            }
        }

    /**
     * The add handler opens the picker limited to images, and the chosen URI comes back through
     * pickMediaLauncher. The remove handler passes the adapter's argument straight to the view
     * model.
     */
    val attachmentAdapter =
        AttachmentAdapter(
            addAttachmentHandler = {
                pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            },
            removeAttachmentHandler = { viewModel.removeAttachment(it) },
        )

    override fun onViewReady() {
        viewModel.allergies.observe(viewLifecycleOwner) { allergies ->
            binding.allergiesText?.text = getString(R.string.symptom_allergies_format, allergies.joinToString())
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { loading -> binding.loading.isVisible = loading }
        // Each new attachment list is handed to the adapter's submitList, so the view model's list
        // is the only source of truth for the rows.
        viewModel.attachments.observe(viewLifecycleOwner, attachmentAdapter::submitList)
    }

    override fun setupViews() {
        binding.rvSymptomAttachment.adapter = attachmentAdapter

        binding.imgBack.setOnClickListener {
            navigateBack()
        }
        // The doctor card is bound once, with names mapped in the app locale.
        binding.selectedDoctorLayout.bindData(
            DoctorDataToDefaultDoctorViewItemMapper(getAppLocale()).map(
                from = viewModel.symptomGatheringPrerequisiteData.doctorData,
            ),
        )
        // The subtitle is filled once from the text length at setup time. Nothing in this class
        // refreshes it as the user types.
        binding.editTextSymptom.setSubtitle(
            subtitle = getString(R.string.symptom_gathering_description_text, binding.editTextSymptom.text.length.toString()),
        )
        // Every key change goes to the view model. Validation runs there, and any failure comes
        // back as a SymptomValidationError.
        binding.editTextSymptom.setKeyChangedListener { text ->
            viewModel.handleSymptomTextChanged(text.toString())
        }
        binding.editTextSymptom.setOnLostFocusListener {
            viewModel.handleSymptomTextLostFocus()
        }

        when (val appointmentPayload = viewModel.symptomGatheringPrerequisiteData.appointmentPayload) {
            AppointmentPayload.Instant -> {
                binding.tvSelectedDate.text = getString(R.string.symptom_gathering_text_asap)
                // An instant appointment has no slot, so the slot line is blanked rather than left
                // with layout text.
                binding.tvSelectedTimeSlot.text = ""
            }

            is AppointmentPayload.Schedule -> {
                // The scheduled date string is shown unchanged. Only the slot times pass through
                // formatSlotTime.
                binding.tvSelectedDate.text = appointmentPayload.date
                binding.tvSelectedTimeSlot.text =
                    "${formatSlotTime(appointmentPayload.selectedTimeSlot.slotStartTime)} - ${
                        formatSlotTime(appointmentPayload.selectedTimeSlot.slotEndTime)
                    }"
            }
        }

        // Each consultation type sets an icon and a channel label together, so the two always
        // match.
        when (viewModel.symptomGatheringPrerequisiteData.consultationType) {
            ConsultationType.CHAT -> {
                binding.imgConsultationType.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_chat_bordered))
                binding.tvConsultationTypeChannel.text = getString(R.string.symptom_gathering_consultation_type_channel_chat)
            }

            ConsultationType.VOICE -> {
                binding.imgConsultationType.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_call_bordered))
                binding.tvConsultationTypeChannel.text = getString(R.string.symptom_gathering_consultation_type_channel_voice_call)
            }

            ConsultationType.VIDEO -> {
                binding.imgConsultationType.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_video_bordered))
                binding.tvConsultationTypeChannel.text = getString(R.string.symptom_gathering_consultation_type_channel_video)
            }
        }

        binding.spinnerDuration.setOnSpinnerItemSelectedListener<String> { _, _, _, newItem ->
            viewModel.symptomDuration = newItem.toIntOrNull()
            // Reselecting restores the normal field shape, which clears the error border that
            // onAction sets for an unselected spinner.
            binding.spinnerDuration.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.background_input_field_shape,
                )
        }

        binding.spinnerPeriod.setOnSpinnerItemSelectedListener<String> { _, _, newIndex, _ ->
            viewModel.symptomPeriodIndex = newIndex
            binding.spinnerPeriod.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.background_input_field_shape,
                )
        }
        // Touching outside a spinner closes its popup.
        binding.spinnerDuration.setOnSpinnerOutsideTouchListener { _, _ ->
            binding.spinnerDuration.dismiss()
        }
        binding.spinnerPeriod.setOnSpinnerOutsideTouchListener { _, _ ->
            binding.spinnerPeriod.dismiss()
        }
        // The result is not read here. The fragment reacts only to the actions delivered to
        // onAction.
        binding.btnProceed.setOnClickListener {
            viewModel.generateAppointmentOrderNumber()
        }
    }

    /**
     * Only LaunchState and AttachmentNotSupported actions pass the outer check. Inside the when,
     * any LaunchState that is neither LaunchCheckOut nor SymptomValidationError reaches the else
     * branch and throws NoWhenBranchMatchedException.
     */
    override fun onAction(action: NavigationAction) {
        // Other actions are ignored here.
        if (action is LaunchState || action is AttachmentNotSupported) {
            when (action) {
                AttachmentNotSupported -> {
                    showErrorDialog(
                        title = R.string.attachment_checkout_error_dialog_title,
                        description = R.string.attachment_checkout_error_dialog_message,
                        buttonText = R.string.button_ok,
                    )
                }

                is LaunchCheckOut -> {
                    val appointmentPayload = viewModel.symptomGatheringPrerequisiteData.appointmentPayload
                    // The checkout type follows the same two appointment cases that setupViews
                    // displays.
                    val type =
                        when (appointmentPayload) {
                            AppointmentPayload.Instant -> CheckOutPayload.AppointmentType.INSTANT
                            is AppointmentPayload.Schedule -> CheckOutPayload.AppointmentType.SCHEDULED
                        }
                    val scheduledDate = (viewModel.symptomGatheringPrerequisiteData.appointmentPayload as? AppointmentPayload.Schedule)?.date
                    // The date text is parsed back with the pattern "dd MMMM yyyy" in the default
                    // locale. An instant appointment has no date, so the result is null.
                    val scheduledDateObj: Date? = scheduledDate?.let { SimpleDateFormat("dd MMMM yyyy").parse(it) }
                    val selectedSlot = (viewModel.symptomGatheringPrerequisiteData.appointmentPayload as? AppointmentPayload.Schedule)?.selectedTimeSlot
                    // The slot text is built the same way as the slot line on screen, so checkout
                    // shows the same start and end. It is empty for instant appointments.
                    val timeSlot =
                        selectedSlot?.let {
                            "${formatSlotTime(it.slotStartTime)} - ${
                                formatSlotTime(
                                    it.slotEndTime,
                                )
                            }"
                        } ?: ""
                    val consultationChannel =
                        when (viewModel.symptomGatheringPrerequisiteData.consultationType) {
                            ConsultationType.CHAT -> DoctorConsultationChannel.CHAT
                            ConsultationType.VOICE -> DoctorConsultationChannel.VOICE
                            ConsultationType.VIDEO -> DoctorConsultationChannel.VIDEO
                        }
                    val payload =
                        CheckOutPayload.Appointment(
                            consultationId = action.orderNumber,
                            receiptNumber = action.receiptNumber,
                            appointmentType = type,
                            date = scheduledDateObj,
                            consultationTime = timeSlot,
                            consultationChannel = consultationChannel,
                            doctorName = viewModel.symptomGatheringPrerequisiteData.doctorData.name.getWithLanguage(getAppLocale()),
                            doctorPhoto = viewModel.symptomGatheringPrerequisiteData.doctorData.profileImage,
                            doctorRating = viewModel.symptomGatheringPrerequisiteData.doctorData.rating,
                            doctorId = viewModel.symptomGatheringPrerequisiteData.doctorData.id.toIntOrNull() ?: -1,
                            doctorSpecialty = viewModel.symptomGatheringPrerequisiteData.doctorData.specialties?.toBracketString() ?: "",
                            doctorSpecialtyId = viewModel.symptomGatheringPrerequisiteData.doctorData.specialties?.firstOrNull()?.id ?: -1,
                        )
                    val intent =
                        Intent(context, PaymentActivity::class.java).apply {
                            putExtra("checkout-payload-extra", payload)
                        }
                    // The result is handled by paymentLauncher, which pops back only on RESULT_OK.
                    paymentLauncher.launch(intent)
                }

                is SymptomValidationError -> {
                    // Each of the three checks runs independently, so one action can mark the text
                    // field and both spinners at once.
                    if (action.symptomTextTooShortWithLength != null) {
                        binding.editTextSymptom.setError(error = getString(R.string.symptom_gathering_description_limit_error_text))
                        binding.editTextSymptom.setState(FormTextFieldView.FieldState.INVALID)
                    }
                    if (action.isSymptomDurationInputUnselected) {
                        binding.spinnerDuration.background = ContextCompat.getDrawable(requireContext(), R.drawable.field_border_error)
                    }
                    if (action.isSymptomPeriodInputUnselected) {
                        binding.spinnerPeriod.background = ContextCompat.getDrawable(requireContext(), R.drawable.field_border_error)
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    fun navigateBack() {
        // Clicks that arrive while the fragment is below RESUMED are ignored, so the stack is
        // popped only while this screen is active.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            findNavController().popBackStack(R.id.selectDoctorDialogFragment, false)
        }
    }

    /**
     * Builds a single-line text field tied to the attachment at the given index. The index is
     * captured when the field is built.
     */
    fun createInputField(
        context: Context,
        index: Int,
    ): StyledEditText {
        val editText =
            StyledEditText(context).apply {
                layoutParams =
                    LinearLayout
                        .LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // The field has 1dp side margins, a 16dp top margin and no bottom
                            // margin.
                            setMargins(1.dpToPx(), 16.dpToPx(), 1.dpToPx(), 0)
                        }
                hint = getString(R.string.symptom_gathering_text_attach_hint)
                imeOptions = EditorInfo.IME_ACTION_DONE
                inputType = InputType.TYPE_CLASS_TEXT
                maxLines = 1
                setSingleLine()

                onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        if (!hasFocus) {
                            // The edit is committed only when focus leaves the field. Empty text
                            // removes the attachment at that index, and any other text updates it.
                            val text = (v as EditText).text
                            if (text.isEmpty()) {
                                viewModel.removeAttachment(index)
                            } else {
                                viewModel.updateAttachment(text.toString(), index)
                            }
                        }
                    }

                setOnEditorActionListener { textView, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Clearing focus on Done fires the focus listener above, so pressing Done
                        // commits the text. Returning true marks the action as handled.
                        textView.clearFocus()
                        true
                    } else {
                        false
                    }
                }
            }

        return editText
    }

    override fun onPause() {
        // Open spinner popups are closed before the fragment pauses, so none stays on screen after
        // the user leaves.
        binding.spinnerDuration.takeIf { it.isShowing }?.dismiss()
        binding.spinnerPeriod.takeIf { it.isShowing }?.dismiss()
        super.onPause()
    }

    /**
     * A slot's "yyyy-MM-dd'T'HH:mm:ss'Z'" time (UTC) as the device's "HH:mm"; text in another form
     * is shown as it is.
     */
    private fun formatSlotTime(slotTime: String): String {
        // The 'Z' is a literal in the pattern, so the parser's UTC zone decides the instant. The
        // output uses the device's default zone, so "T09:30:00Z" shows as "16:30" at UTC+7.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // runCatching also catches a ParseException or the null assertion, and in either case
        // returns the original text.
        return runCatching { SimpleDateFormat("HH:mm", Locale.getDefault()).format(parser.parse(slotTime)!!) }.getOrDefault(slotTime)
    }
}
