package com.galvara.doctor.ui

import app.adapter.PrivilegeBenefitAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.doctor.R
import com.galvara.doctor.databinding.FragmentDoctorInsurancesBinding
import app.core.NavigationAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import presentation.AuthenticationRequired
import app.doctor.detail.PrivilegeBenefitListFragmentArgs
import app.doctor.detail.DoctorInsurancesViewModel
import viewbinding.viewBinding

class PrivilegeBenefitListFragment :
    BaseDialogFragment(
        R.layout.fragment_doctor_insurances,
        false,
    ) {

    private val binding by viewBinding(FragmentDoctorInsurancesBinding::bind)

    private val navArgs by navArgs<PrivilegeBenefitListFragmentArgs>()

    override val viewModel: DoctorInsurancesViewModel by viewModel { parametersOf(navArgs) }

    /**
     * The row-tap callback ignores its second argument.
     */
    val benefitAdapter = PrivilegeBenefitAdapter(
        onShowMore = { benefit -> viewModel.tapOnShowMore(benefit) }
    ) { benefit, _ ->
        viewModel.tapOnBenefit(benefit)
    }

    override fun onViewReady() {
        // Observing on viewLifecycleOwner stops list updates once the view is destroyed.
        viewModel.privilegeBenefits.observe(viewLifecycleOwner) { data ->
            benefitAdapter.submitList(data)
        }
    }

    override fun onPostCreate() {
        // Leaving the list goes back to doctor_detail and keeps it on the stack.
        findNavController().popBackStack(R.id.doctor_detail, false)
    }

    override fun onAction(action: NavigationAction) {
        // Only AuthenticationRequired is handled. Every other action is ignored.
        if (action is AuthenticationRequired) {
            onAuthenticationRequired()
        }
    }

    /**
     * Login starts sign-in through the view model. Cancel leaves the list the same way back does.
     */
    private fun onAuthenticationRequired() {
        val onCancel = { onPostCreate() }
        val onLogin = { viewModel.tapOnLogin() }
        Logger.log("displaying displayAuthenticationRequiredDialog tag: $tag")
        showDoctorDetailDialog(
            R.string.authentication_required_title,
            R.string.authentication_required_message,
            R.string.login,
            R.string.cancel,
            { onLogin() },
            { onCancel() },
        )
    }

    override fun setupViews() {
        binding.backButton.setOnClickListener { onPostCreate() }

        binding.insuranceGrid.apply {
            adapter = benefitAdapter
        }
    }
}
