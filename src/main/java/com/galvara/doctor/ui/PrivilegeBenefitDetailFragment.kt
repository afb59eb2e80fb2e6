/*
 * Shows one privilege benefit held by the view model: its name, image, a bullet list of promotions
 * and HTML instructions in a web view. The close button pops back to the benefit list. The "let's
 * go" button returns the provider id to the calling activity and finishes it.
 */
package com.galvara.doctor.ui

import android.content.Intent
import android.graphics.Color
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.doctor.R
import com.galvara.doctor.databinding.FragmentDoctorInsuranceDetailBinding
import image.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.doctor.detail.PrivilegeBenefitDetailFragmentArgs
import app.doctor.detail.PrivilegeBenefitDetailViewModel
import viewbinding.viewBinding

class PrivilegeBenefitDetailFragment :
    BaseDialogFragment(
        R.layout.fragment_doctor_insurance_detail,
        false,
    ) {

    val binding by viewBinding(FragmentDoctorInsuranceDetailBinding::bind)

    private val navArgs by navArgs<PrivilegeBenefitDetailFragmentArgs>()

    override val viewModel: PrivilegeBenefitDetailViewModel by viewModel { parametersOf(navArgs) }

    override fun onPostCreate() {
        // Pops to privilege_benefit_list and keeps it, so closing returns to the list rather than
        // the doctor screen.
        findNavController().popBackStack(R.id.privilege_benefit_list, false)
    }

    override fun setupViews() {
        binding.closeButton.setOnClickListener { onPostCreate() }

        binding.privilegeHeaderText.text = viewModel.privilegeBenefit.name
        binding.privilegeHeaderImage.loadImage(viewModel.privilegeBenefit.imageUrl)

        // One bullet line per promotion, each ending with a line break
        val builder = StringBuilder()
        // For promotions "A" and "B" the text becomes "• A\n• B\n", including a trailing line
        // break. An empty list yields empty text.
        for (promotion in viewModel.privilegeBenefit.privilegePromotion) {
            builder.append("\u2022 $promotion")
            builder.append('\n')
        }

        // The same builder text fills both filler views.
        binding.insuranceFiller2.text = builder

        binding.insuranceFiller1.text = builder

        binding.webview.isNestedScrollingEnabled = true
        // A default font size of 22 at 60% zoom renders at roughly 13 px.
        binding.webview.settings.defaultFontSize = 22
        binding.webview.settings.textZoom = 60
        binding.webview.setBackgroundColor(Color.TRANSPARENT)
        // The instruction is loaded as inline HTML in UTF-8 with no base URL, so any relative
        // links in it have nothing to resolve against.
        binding.webview.loadDataWithBaseURL(
            null,
            viewModel.privilegeBenefit.instruction,
            "text/html",
            "UTF-8",
            null,
        )
        // Picks this benefit's provider for the caller, as the list's button does: result code 701
        // carries the provider id, set before the host finishes.
        binding.letsGoButton.setOnClickListener {
            activity?.setResult(701, Intent().putExtra("privilege-provider-id", viewModel.privilegeBenefit.providerId))
            activity?.finish()
        }
    }
}
