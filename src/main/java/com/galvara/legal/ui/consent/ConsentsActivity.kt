/*
 * Hosts the consent list and records where it was opened from. The caller passes a Source as its
 * ordinal, keyed by the enum's class name. The ordinal is mapped back to the enum, stored on the
 * view model, and handed to the list graph as the source argument. Back only works when the source
 * is REGISTRATION; opened from LANDING, it does nothing.
 */
package com.galvara.legal.ui.consent

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.galvara.legal.R
import com.galvara.legal.databinding.ActivityConsentsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsentsActivity : BaseActivity() {

    private val bindingLazy: Lazy<ActivityConsentsBinding> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityConsentsBinding.inflate(layoutInflater)
    }

    override fun onIntentExtras(extras: Bundle) {
        // The source is passed in the intent as the enum ordinal, -1 when absent
        val sourceOrdinal = intent.getIntExtra(Source::class.java.name, -1).takeIf { it != -1 }
        // Maps the ordinal back by position, so 1 gives LANDING; a missing extra leaves source
        // null.
        val sourceExtra = sourceOrdinal?.let { Source::class.java.enumConstants?.get(it) }
        viewModel.source = sourceExtra
    }

    override fun createContentView(): View {
        return bindingLazy.value.root
    }

    private val viewModel: ConsentsState by viewModel()

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onPreObserve() {
        val navController = findNavController(R.id.nav_host_fragment)
        val navGraph = navController.navInflater.inflate(R.navigation.consents_graph)
        navGraph.setStartDestination(R.id.consentsFragment)
        // ConsentsFragment reads this as navArgs.source and passes it on to its view model.
        navController.setGraph(navGraph, bundleOf("source" to viewModel.source))

    }

    /**
     * Back is let through only for REGISTRATION; from LANDING or a null source, pressing it does
     * nothing.
     */
    override fun onBackPressed() {
        if(viewModel.source == Source.REGISTRATION) {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val controller = findNavController(R.id.nav_host_fragment)
        return controller.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Callers send ordinals, so reordering these constants changes what each passed number means.
     */
    @Keep
    enum class Source {
        REGISTRATION,
        LANDING
    }
}
