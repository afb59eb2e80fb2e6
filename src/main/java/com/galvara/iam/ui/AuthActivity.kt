package com.galvara.iam.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import app.auth2.PinSessionDetails
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.galvara.iam.R
import com.galvara.iam.databinding.ActivityAuthBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthActivity : BaseActivity() {
    /**
     * Inflated once, on first access from createContentView; the binding is only touched on the
     * main thread, so no locking is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAuthBinding.inflate(layoutInflater) }

    private val authViewModel: PinSessionDetails by viewModel()

    override fun provideViewModel(): BaseViewModel = authViewModel

    override fun onIntentExtras(extras: Bundle) {
        // Either extra may be absent, which leaves the field null.
        authViewModel.callback = extras.getString("auth-payload-callback")
        authViewModel.fallback = extras.getString("auth-payload-fallback")
    }

    override fun createContentView(): View = binding.root

    override fun onPreObserve() {
        // Result code 99 with the fallback is set only when one was passed in; otherwise no
        // result is set here.
        authViewModel.fallback?.let { fallback ->
            val intent = Intent().apply {
                putExtra("auth-result-fallback", fallback)
            }
            setResult(99, intent)
        }
    }

    override fun onSetupComplete() {
    }

    /**
     * Pops within the auth nav graph first and defers to the default handling only when there is
     * nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.authNavHostFragment).navigateUp() || super.onSupportNavigateUp()
}
