/*
 * Zero-argument action for PostConsultationSuggestionFragment chosen by caseIndex: index 0
 * navigates with generated directions carrying the consultation data, and any other index returns
 * whatever AppointmentIntentUtils.create builds from the navigation argument data.
 */
package app.consultation.listeners

import androidx.navigation.fragment.findNavController
import app.navigation.NavigationUtils
import app.util.AppointmentIntentUtils
import com.galvara.consultation.ui.PostConsultationSuggestionFragment

class PostConsultationSuggestionAction(private val fragment: PostConsultationSuggestionFragment,  private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when(caseIndex) {
            0 -> {
                // navigateSafe receives the fragment's NavController and directions built from the
                // view model's consultationDataModel; this branch then returns Unit.
                NavigationUtils.navigateSafe(
                    fragment.findNavController(),
                    PostConsultationSuggestionFragmentDirections.ActionPostconsultationsuggestionfragmentToNavigationMordeesearch((fragment.viewModel.value as AttachmentCollector).consultationDataModel)
                )
            }
            else -> {
                return AppointmentIntentUtils.create((fragment.navArgs.value as InitLoadLambda).data)
            }
        }
        return Unit
    }
}
