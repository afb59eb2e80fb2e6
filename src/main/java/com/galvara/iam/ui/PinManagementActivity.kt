/*
 * Hosts the PIN management navigation graph and hands it a session token. onIntentExtras stores
 * the "sessionId-extra" string in the session view model. onPreObserve then sets pin_nav_graph
 * with that token as the "sessionId" argument, so the graph receives null unless the extras were
 * read first.
 */
package com.galvara.iam.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.auth2.SessionTokenState
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.galvara.iam.R
import com.galvara.iam.databinding.ActivityPinManagementBinding
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class PinManagementActivity : BaseActivity() {

    /**
     * The binding is inflated on first access without locking, so it must only be read from one
     * thread.
     */
    private val binding: ActivityPinManagementBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPinManagementBinding.inflate(layoutInflater)
    }

    private val sessionViewModel: SessionTokenState by koinViewModel()

    override fun provideViewModel(): BaseViewModel = sessionViewModel

    override fun createContentView(): View = binding.root

    override fun onSetupComplete() = Unit

    override fun onPreObserve() {
        findNavController(R.id.pinNavHostFragment).setGraph(R.navigation.pin_nav_graph, bundleOf("sessionId" to sessionViewModel.token))
    }

    override fun onIntentExtras(bundle: Bundle) {
        // getString returns null when the extra is absent, so the token can be null.
        sessionViewModel.token = bundle.getString("sessionId-extra")
    }
}
