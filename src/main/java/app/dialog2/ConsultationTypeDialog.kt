/*
 * A full-screen dialog that lets the user pick a consultation channel from those in
 * availableChannels and reports the choice through onSelect. onSetupViews hides all three option
 * rows, reveals the listed ones with the shared fee, wires taps to selectType, and preselects the
 * first offered channel in the order video, voice, chat. selectType records the choice in the
 * companion's selectedType and redraws the borders so only one option looks highlighted. The
 * button confirms the stored choice, but only if it is offered, and then dismisses.
 */
package app.dialog2

import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3
import app.hide
import kotlin.math.roundToInt
import app.show
import app.util.CommonUtils
import com.galvara.core.R
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.AvailableChannels
import app.callback.formatBaht

/**
 * The defaults give an empty channel list. In that case every row stays hidden, nothing is
 * preselected, and the button only dismisses.
 */
class ConsultationTypeDialog(
    private val availableChannels: AvailableChannels = AvailableChannels(emptyList(), 0f, 0),
    private val onSelect: (ConsultationType) -> Unit = {}
) : BaseDialogFragment3(R.layout.dialog_consultation_type) {
    
    companion object {
        /**
         * This lives in the companion, so it is shared by every instance and keeps the last choice
         * after dismissal. A new dialog with no preselectable channel therefore starts with the
         * previous value.
         */
        var selectedType: ConsultationType = ConsultationType.VIDEO
    }
    
    // Views are resolved through ConsultationTypeBinder, which throws if the layout lacks any
    // required ID.
    private val binding by bindViewBinding(ConsultationTypeBinder)
    
    override fun onSetupViews() {
        // Set consultation duration
        binding.durationText.text = getString(R.string.consultation_type_duration, availableChannels.consultationDuration.toString())
        
        // Hide all options first
        binding.videoLayout.hide()
        // Hiding every row before the loop means a channel absent from the list stays hidden. A
        // duplicate entry just shows the same row twice.
        binding.voiceLayout.hide()
        binding.chatLayout.hide()
        
        // Show available options based on channels
        availableChannels.channels.forEach { consultationType ->
            when (consultationType) {
                ConsultationType.VIDEO -> {
                    binding.videoLayout.show()
                    // Each row shows the same consultationFee, rounded to a whole number first.
                    // For example, 499.6f becomes 500 before formatBaht formats it.
                    binding.videoFee.text = availableChannels.consultationFee.roundToInt().formatBaht()
                }
                ConsultationType.VOICE -> {
                    binding.voiceLayout.show()
                    binding.voiceFee.text = availableChannels.consultationFee.roundToInt().formatBaht()
                }
                // Any other ConsultationType value falls into the empty else branch and shows
                // nothing.
                ConsultationType.CHAT -> {
                    binding.chatLayout.show()
                    binding.chatFee.text = availableChannels.consultationFee.roundToInt().formatBaht()
                }
                else -> {
                }
            }
        }
        
        // Set click listeners
        binding.videoOption.setOnClickListener {
            // Tapping only changes the highlight and selectedType. Nothing is reported until the
            // button is pressed.
            selectType(ConsultationType.VIDEO)
        }
        
        binding.voiceOption.setOnClickListener {
            selectType(ConsultationType.VOICE)
        }
        
        binding.chatOption.setOnClickListener {
            selectType(ConsultationType.CHAT)
        }
        
        // The dialog's button confirms the highlighted channel and closes it.
        binding.closeButton.setOnClickListener {
            // The membership check keeps a stale shared selectedType from an earlier dialog from
            // being sent when that channel is not offered here.
            if (availableChannels.channels.any { it == selectedType }) onSelect(selectedType)
            dismiss()
        }
        
        // Select first available type by default
        when {
            // The first true branch wins, so priority is fixed regardless of list order. For
            // example, channels [CHAT, VOICE] preselect VOICE.
            availableChannels.channels.any {it == ConsultationType.VIDEO } -> selectType(ConsultationType.VIDEO)
            availableChannels.channels.any{it == ConsultationType.VOICE} -> selectType(ConsultationType.VOICE)
            availableChannels.channels.any {it == ConsultationType.CHAT} -> selectType(ConsultationType.CHAT)
        }
    }
    
    // Each branch sets all three backgrounds and all three stroke views, so exactly one option is
    // highlighted whatever was shown before.
    private fun selectType(type: ConsultationType) {
        selectedType = type
        // Used as a statement without else, so a value outside these three updates selectedType
        // but leaves the highlight unchanged.
        when (type) {
            ConsultationType.VIDEO -> {
                binding.videoOption.setBackgroundResource(R.drawable.rounded_card_white_stroke_accent)
                binding.viewStrokeVideo.show()
                binding.voiceOption.setBackgroundResource(R.drawable.rounded_card_white)
                binding.viewStrokeCall.hide()
                binding.chatOption.setBackgroundResource(R.drawable.rounded_card_white)
                binding.viewStrokeChat.hide()
            }
            ConsultationType.VOICE -> {
                binding.videoOption.setBackgroundResource(R.drawable.rounded_card_white)
                binding.viewStrokeVideo.hide()
                binding.voiceOption.setBackgroundResource(R.drawable.rounded_card_white_stroke_accent)
                binding.viewStrokeCall.show()
                binding.chatOption.setBackgroundResource(R.drawable.rounded_card_white)
                binding.viewStrokeChat.hide()
            }
            ConsultationType.CHAT -> {
                binding.videoOption.setBackgroundResource(R.drawable.rounded_card_white)
                binding.viewStrokeVideo.hide()
                binding.voiceOption.setBackgroundResource(R.drawable.rounded_card_white)
                binding.viewStrokeCall.hide()
                binding.chatOption.setBackgroundResource(R.drawable.rounded_card_white_stroke_accent)
                binding.viewStrokeChat.show()
            }
        }
    }
    
    // This flag is applied in onCreateView to both back-press and outside-tap cancellation.
    val cancelable: Boolean = true
    
    // The full-screen style dialog is built here, so it already exists when onCreateView adjusts
    // its window.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Fullscreen)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Make background transparent
        dialog?.window?.let { window ->
            CommonUtils.setBackgroundColor(window, Color.TRANSPARENT)
        }
        
        // Apply the cancelable flag
        dialog?.setCancelable(cancelable)
        // Cancelling by back press or an outside tap closes the dialog without calling onSelect.
        dialog?.setCanceledOnTouchOutside(cancelable)
        
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
