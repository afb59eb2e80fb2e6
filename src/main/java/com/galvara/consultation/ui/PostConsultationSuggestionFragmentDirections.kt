package com.galvara.consultation.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.galvara.consultation.R
import com.galvara.core.model.consultation.ConsultationDataModel

/** Directions from PostConsultationSuggestionFragment in nav_graph_consultation, as Safe Args would generate them. */
class PostConsultationSuggestionFragmentDirections private constructor() {
    companion object {
        /** The rating page reads the consultation under "consultationDataModel" (PostConsultationFragmentArgs). */
        fun actionPostConsultationSuggestionFragmentToListFragment(consultationDataModel: ConsultationDataModel): NavDirections =
            object : NavDirections {
                override val actionId = R.id.action_postConsultationSuggestionFragment_to_listFragment
                override val arguments = bundleOf("consultationDataModel" to consultationDataModel)
            }
    }
}
