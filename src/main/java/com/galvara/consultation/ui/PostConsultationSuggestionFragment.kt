/*
 * Shows a suggestion image that depends on the app locale, and a continue button that opens the
 * list screen. The button passes along the consultation data received in the navigation arguments.
 */
package com.galvara.consultation.ui

import com.galvara.consultation.R
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import app.consultation.ui2.ConsultationDataState
import app.consultation.ui2.PostConsultationSuggestionFragmentArgs
import com.galvara.consultation.databinding.FragmentPostConsultationSuggestionBinding
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class PostConsultationSuggestionFragment :
    BaseDialogFragment(R.layout.fragment_post_consultation_suggestion, false) {

    private val binding by bindViewBinding(
        this, FragmentPostConsultationSuggestionBinding::bind
    )

    val navArgs: PostConsultationSuggestionFragmentArgs by navArgs()

    /**
     * Koin creates a ConsultationDataState from navArgs, although the property is typed as
     * BaseViewModel.
     */
    override val viewModel: BaseViewModel by viewModel<ConsultationDataState> { parametersOf(navArgs) }

    override fun setupViews() {
        // Locale equality compares language, country and variant, so only exactly Locale("th")
        // picks the Thai image. A value such as th_TH would get the English one.
        binding.suggestionImage.setImageResource(
            if (getAppLocale() == Locale("th")) R.drawable.pcs_mob_th else R.drawable.pcs_mob_en
        )
        binding.continueButton.setOnClickListener {
            findNavController().navigate(
                PostConsultationSuggestionFragmentDirections.actionPostConsultationSuggestionFragmentToListFragment(navArgs.consultationDataModel)
            )

        }
    }
}
