/*
 * Hosts the consultation's navigation graph. The pre-consultation model arrives as an intent extra
 * and is kept in the view model. It then becomes the start arguments of the graph, whose first
 * screen is the pre-consultation fragment.
 */
package com.galvara.consultation.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.coroutines2.BaseActivity
import com.galvara.consultation.R
import com.galvara.consultation.databinding.ActivityConsultationBinding
import app.consultation.ui2.PreConsultationHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ConsultationActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityConsultationBinding.inflate(layoutInflater) }
    val viewModel by viewModel<PreConsultationHolder>()
    override fun provideViewModel() = viewModel

    override fun onIntentExtras(extras: Bundle) {
        viewModel.consultationModel = extras.getParcelable("pre-consultation-model-extra")
    }

    override fun createContentView(): View = binding.root

    override fun onPreObserve() {
        val navController = findNavController(R.id.consultation_fragment)
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_consultation)
        navGraph.setStartDestination(R.id.consultationPreFragment)
        // The model stored by onIntentExtras is handed to the start destination under the argument
        // name preConsultationData.
        navController.setGraph(navGraph, bundleOf("preConsultationData" to viewModel.consultationModel))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes back within the graph first, and falls back to the default handling when the
        // graph has nothing to pop.
        return findNavController(R.id.consultation_fragment).navigateUp()
            || super.onSupportNavigateUp()
    }
}
