package com.galvara.consultation.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galvara.consultation.R

/** Directions from PostConsultationSuggestionFragment in nav_graph_consultation, as Safe Args would generate them. */
class PostConsultationSuggestionFragmentDirections private constructor() {
    companion object {
        fun actionPostConsultationSuggestionFragmentToListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_postConsultationSuggestionFragment_to_listFragment)
    }
}
