/*
 * Lists the privilege benefits from the view model in a grid. Picking a provider returns its id to
 * the calling activity with result code 701 and finishes it, while tapping a benefit's terms opens
 * its detail screen. An authentication-required action shows a confirmation dialog. Its login
 * button starts AuthActivity, and its cancel button pops back to the doctor screen.
 */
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
import app.doctor.detail.UserNotLoggedIn as AuthenticationRequired
import app.doctor.detail.PrivilegeBenefitListToDetailDirections
import android.content.Intent
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import com.galvara.iam.ui.AuthActivity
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

    /**
     * The view model is built from this screen's navigation arguments.
     */
    override val viewModel: DoctorInsurancesViewModel by viewModel { parametersOf(navArgs) }

    /**
     * The button picks the benefit's provider for the caller; a tap on the terms opens the detail.
     */
    val benefitAdapter = PrivilegeBenefitAdapter(
        { id, provider -> onProviderPicked(id, provider) }
    ) { benefit ->
        findNavController().navigate(PrivilegeBenefitListToDetailDirections(benefit))
    }

    /**
     * Returns the provider id to the calling activity under result code 701 and closes it. The
     * result is set before finish so the caller receives it.
     */
    private fun onProviderPicked(id: Int, @Suppress("UNUSED_PARAMETER") provider: String) {
        // The provider name is not used; only the id goes back. The result is set before finish so
        // the caller receives it.
        activity?.setResult(701, Intent().putExtra("privilege-provider-id", id))
        activity?.finish()
    }

    override fun onViewReady() {
        // Each emission replaces the whole list shown in the grid.
        viewModel.privilegeBenefits.observe(viewLifecycleOwner) { data ->
            benefitAdapter.submitList(data)
        }
    }

    /**
     * Back skips any detail screens and returns to doctor_detail, keeping it.
     */
    override fun onPostCreate() {
        findNavController().popBackStack(R.id.doctor_detail, false)
    }

    override fun onAction(action: NavigationAction) {
        // Only the authentication action is handled; every other action is ignored here.
        if (action is AuthenticationRequired) {
            onAuthenticationRequired()
        }
    }

    private fun onAuthenticationRequired() {
        // Cancel leaves the benefits screen. Login only starts AuthActivity, and nothing here
        // waits for its result.
        val onCancel = { onPostCreate() }
        val onLogin = { startActivity(Intent(requireContext(), AuthActivity::class.java)) }
        // The dialog is tagged with this fragment's tag, or with an empty string when the fragment
        // has none.
        showConfirmationDialog(
            R.string.authentication_required_title,
            R.string.authentication_required_message,
            R.string.login,
            R.string.cancel,
            { onLogin() },
            { onCancel() },
            tag.orEmpty(),
        )
    }

    override fun setupViews() {
        binding.backButton.setOnClickListener { onPostCreate() }

        binding.insuranceGrid.apply {
            adapter = benefitAdapter
        }
    }
}
