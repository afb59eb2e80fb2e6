package app.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.conversation.AudioOutputState
import app.view.AudioOutputMapper
import app.view.ManagerViewModel
import com.galvara.consultation.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The call's audio outputs (earpiece, speaker, wired or Bluetooth headset): one row each, the one
 * in use marked; tapping a row switches to it and closes the sheet.
 */
class AudioOutputBottomSheet : BottomSheetDialogFragment() {
    val viewModel: ManagerViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_audio_output, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = ViewCompat.requireViewById<LinearLayout>(view, R.id.audio_output_container)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.manager.deviceStateFlow.collect { state -> showDevices(container, state) }
            }
        }
    }

    /** The list is rebuilt on every state: one row per device, in the order of state.devices. */
    private fun showDevices(container: LinearLayout, state: AudioOutputState) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        for (device in state.devices) {
            val row = inflater.inflate(R.layout.item_audio_output, container, false)
            val output = AudioOutputMapper.toOutputModel(device)
            ViewCompat.requireViewById<ImageView>(row, R.id.audio_output_icon).setImageResource(output.iconRes)
            ViewCompat.requireViewById<TextView>(row, R.id.audio_output_label).text = output.name ?: output.labelRes?.let { getString(it) }
            // isInvisible keeps the mark's space, so rows stay aligned.
            ViewCompat.requireViewById<ImageView>(row, R.id.audio_output_selected).isInvisible = device != state.selected
            row.setOnClickListener {
                viewModel.manager.audioSwitch.selectDevice(device)
                dismiss()
            }
            container.addView(row)
        }
    }
}
