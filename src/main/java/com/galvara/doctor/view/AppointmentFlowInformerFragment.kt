package com.galvara.doctor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseBottomSheetDialog
import doctor.AppointmentFlowInformerFragmentArgs
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.coroutines2.BaseViewModel
import com.galvara.doctor.databinding.ViewBottomInformerAppointmentFlowBinding
import viewbinding.ApplicationSettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tells how the appointment goes on. Confirming closes the sheet and reports "acknowledge" with the
 * consultation time type; the other button only closes it.
 */
class AppointmentFlowInformerFragment :
    BaseBottomSheetDialog() {

    lateinit var binding: ViewBottomInformerAppointmentFlowBinding

    private val args: AppointmentFlowInformerFragmentArgs by navArgs()

    private val viewModel: ApplicationSettingViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onPreObserve() {
        // The back stack is popped first; then the result carries the time type from the
        // arguments.
        binding.informerConfirmButton.setOnClickListener {
            findNavController().popBackStack()
            setFragmentResult("acknowledge", bundleOf("consultation_time_type" to args.consultationTimeType))
        }

        binding.informerLaterButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and assigned only here, so reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = ViewBottomInformerAppointmentFlowBinding.inflate(inflater, container, false)
        return binding.root
    }
}
