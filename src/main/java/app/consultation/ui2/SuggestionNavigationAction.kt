/*
 * Supplies the suggestion fragment's two deferred actions: kind 0 navigates on using the view
 * model's consultation, and any other kind wraps the consultation from the fragment's arguments as
 * injection parameters.
 */
package app.consultation.ui2

import androidx.navigation.fragment.findNavController
import app.injection.parametersOf
import com.bumptech.glide.c_2
import com.galvara.consultation.ui.PostConsultationSuggestionFragment

/**
 * Kind 0 navigates onward with the consultation; any other kind supplies the view model's parameters.
 */
class SuggestionNavigationAction(
    private val suggestionFragment: PostConsultationSuggestionFragment,
    private val kind: Int
) : () -> Any {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val controller = suggestionFragment.findNavController()
                val consultationDataModel = suggestionFragment.viewModel.consultationDataModel
                // The controller and the directions built from the view model's consultation are
                // passed to c_2.i.
                c_2.i(controller, PostConsultationSuggestionDirections(consultationDataModel))
                // Unit is returned because the function type must yield Any.
                return Unit
            }

            else -> return parametersOf(suggestionFragment.args.consultationDataModel)
        }
    }
}
