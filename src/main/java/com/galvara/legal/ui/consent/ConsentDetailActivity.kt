/*
 * Hosts the consent detail screen for one consent. It reads a consent id from the intent extras
 * into the state holder, then builds the detail nav graph with that id as a string argument. The
 * id has to be on the holder before onPreObserve runs, since the graph argument is read from it.
 * Up navigation asks the nav controller first and falls back to the activity's default.
 */
package com.galvara.legal.ui.consent

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.galvara.legal.R
import com.galvara.legal.databinding.ActivityConsentDetailBinding
import consent.ConsentStateHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsentDetailActivity : BaseActivity() {

    /**
     * Inflated on first access without locking, which suits main-thread use; createContentView
     * returns its root.
     */
    private val bindingLazy: Lazy<ActivityConsentDetailBinding> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityConsentDetailBinding.inflate(layoutInflater)
    }

    override fun onIntentExtras(extras: Bundle) {
        // getInt returns 0 when the extra is absent, so consent id 0 is the default.
        val id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getInt("consent-id-extra")
        } else {
            extras.getInt("consent-id-extra")
        }
        viewModel.consentId = id
    }

    override fun createContentView(): View {
        return bindingLazy.value.root
    }

    private val viewModel: ConsentStateHolder by viewModel()

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onPreObserve() {

        val navController = findNavController(R.id.nav_host_fragment)

        val navGraph = navController.navInflater.inflate(R.navigation.consent_detail_graph)

        navGraph.setStartDestination(R.id.consentDetailFragment)
        // The id goes in as a string under consentIdNavParam and ConsentDetailFragment parses it
        // back with toInt, so id 42 travels as "42".
        navController.setGraph(navGraph, bundleOf("consentIdNavParam" to viewModel.consentId.toString()))
    }

    override fun onSupportNavigateUp(): Boolean {
        val controller = findNavController(R.id.nav_host_fragment)
        // True when the nav graph popped a screen; otherwise the activity's default up handling
        // decides.
        return controller.navigateUp() || super.onSupportNavigateUp()
    }
}
