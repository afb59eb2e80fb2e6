/*
 * Lets the user pick a consultation channel from those a doctor offers and reports the pick by
 * name through SelectionListener. populateViews hides all three selection containers, then reveals
 * and prices only the offered channels. It wires the cards to selectType and the close button to
 * the report, then preselects video, voice or chat in that order of preference. selectType records
 * the choice in the companion's selectedType, which every instance shares, and restyles the three
 * cards.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.extensions.hide
import app.extensions.show
import app.format.formatBaht
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.AvailableChannels
import com.galvara.doctosan.R
import kotlin.math.roundToInt
import util.setWindowBackgroundColor

class ConsultationTypeDialog(
    private val channels: AvailableChannels = AvailableChannels(emptyList(), 0f, 0),
    val onSelect: SelectionListener? = null
) : BaseDialogFragment(R.layout.dialog_consultation_type) {
    val binding by viewbinding.bindViewBinding(this, ConsultationTypeBindingFactory.BINDER)
    private val cancelable = true

    override fun populateViews() {
        // The duration is inserted as text into a formatted string resource; for example, a
        // duration of 15 becomes the argument "15".
        binding.durationText.text =
            requireContext().getString(2132017773, channels.consultationDuration.toString())

        binding.apply {
            videoSelected.hide()
            voiceSelected.hide()
            chatSelected.hide()

            channels.channels.forEach { channel ->
                if (channel == ConsultationType.VIDEO) {
                    videoSelected.show()
                    // Every offered channel shows the same consultationFee, rounded to the nearest
                    // whole number before formatting; for example, 349.5 becomes 350 and 349.4
                    // becomes 349.
                    videoPrice.text = formatBaht(channels.consultationFee.roundToInt())
                }
                if (channel == ConsultationType.VOICE) {
                    voiceSelected.show()
                    voicePrice.text = formatBaht(channels.consultationFee.roundToInt())
                }
                if (channel == ConsultationType.CHAT) {
                    chatSelected.show()
                    chatPrice.text = formatBaht(channels.consultationFee.roundToInt())
                }
            }
        }
        // Cards stay clickable even for channels that are not offered. Selecting one only restyles
        // the cards, and the close button then reports nothing.
        binding.videoCard.setOnClickListener {
            selectType(ConsultationType.VIDEO)
        }
        binding.voiceCard.setOnClickListener {
            selectType(ConsultationType.VOICE)
        }
        binding.chatCard.setOnClickListener {
            selectType(ConsultationType.CHAT)
        }
        // The button confirms the highlighted channel, if it is one offered, and closes the dialog.
        binding.closeButton.setOnClickListener {
            // Because selectedType is a companion field, it still holds the last value set by any
            // instance when no channel is offered; the any check keeps that value from being
            // reported.
            if (channels.channels.any { it == selectedType }) onSelect?.onSelect(selectedType.name)
            dismiss()
        }

        // Preselect the first available type, preferring video, then voice, then chat
        if (channels.channels.any { it == ConsultationType.VIDEO }) {
            selectType(ConsultationType.VIDEO)
        } else if (channels.channels.any { it == ConsultationType.VOICE }) {
            selectType(ConsultationType.VOICE)
        } else if (channels.channels.any { it == ConsultationType.CHAT }) {
            selectType(ConsultationType.CHAT)
        }
    }

    /**
     * Each branch sets selectedType, gives the chosen card one background and the other two
     * another, and shows only the chosen card's stroke frame, so exactly one card looks selected
     * after any call.
     */
    fun selectType(type: ConsultationType) {
        binding.apply {
            when (type) {
                ConsultationType.VIDEO -> {
                    selectedType = type
                    videoCard.setBackgroundResource(2131231035)
                    viewStrokeVideo.show()
                    voiceCard.setBackgroundResource(2131231037)
                    viewStrokeCall.hide()
                    chatCard.setBackgroundResource(2131231037)
                    viewStrokeChat.hide()
                }

                ConsultationType.VOICE -> {
                    selectedType = type
                    videoCard.setBackgroundResource(2131231037)
                    viewStrokeVideo.hide()
                    voiceCard.setBackgroundResource(2131231035)
                    viewStrokeCall.show()
                    chatCard.setBackgroundResource(2131231037)
                    viewStrokeChat.hide()
                }

                ConsultationType.CHAT -> {
                    selectedType = type
                    videoCard.setBackgroundResource(2131231037)
                    viewStrokeVideo.hide()
                    voiceCard.setBackgroundResource(2131231037)
                    viewStrokeCall.hide()
                    chatCard.setBackgroundResource(2131231035)
                    viewStrokeChat.show()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // makes dialog's background transparent
        dialog?.window?.let { setWindowBackgroundColor(it, Color.TRANSPARENT) }
        // sets whether the back button/touch outside can close the dialog
        dialog?.setCancelable(cancelable)
        // cancelable is true, so the back button or an outside touch closes the dialog without
        // going through the close button, and onSelect is not called.
        dialog?.setCanceledOnTouchOutside(cancelable)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        var selectedType: ConsultationType = ConsultationType.VIDEO
    }
}
