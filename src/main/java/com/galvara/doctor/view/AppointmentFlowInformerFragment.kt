package com.galvara.doctor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseBottomSheetDialog
import doctor.AppointmentFlowInformerFragmentArgs
import doctorbinding.ViewBottomInformerAppointmentFlowBinding
import foundation.ApplicationSettingAction
import viewbinding.ApplicationSettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Neither button closes the sheet here; each only dispatches an action to the shared view model,
 * and any closing happens elsewhere.
 */
class AppointmentFlowInformerFragment :
    BaseBottomSheetDialog<ViewBottomInformerAppointmentFlowBinding, ApplicationSettingViewModel>() {

    lateinit var binding: ViewBottomInformerAppointmentFlowBinding

    private val args: AppointmentFlowInformerFragmentArgs by navArgs()

    override val viewModel: ApplicationSettingViewModel by viewModel()

    override fun onPreObserve() {
        binding.first.setOnClickListener {
            viewModel.dispatch(ApplicationSettingAction.Completed)
        }

        binding.second.setOnClickListener {
            viewModel.dispatch(ApplicationSettingAction.Start)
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
