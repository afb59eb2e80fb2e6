/*
 * Shows privacy settings with one menu row for each consent loaded by ConsentViewModel.
 * onPreObserve starts the load in the view model's scope and gives the back button and two fixed
 * menu rows PrivacyClickListeners with indexes 0 to 2. onSetupComplete observes the consents,
 * rebuilding the rows for each new list, and closes the screen whenever isSaved emits.
 */
package com.weldalia.elrotra.ui.profile.setting

import com.weldalia.elrotra.R
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.galvara.legal.ui.consent.ConsentDetailActivity
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView
import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import app.ui.binding.PrivacySettingBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.ConsentViewModel
import app.settings.PrivacyClickListener

class PrivacySettingActivity : BaseActivity() {

    companion object {
        const val defaultValue = 0
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) { PrivacySettingBinding.inflate(layoutInflater) }
    override fun createContentView(): View = binding.root

    val viewModel: ConsentViewModel by viewModel()

    val pushNotificationPreferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PushNotificationPreferenceStore(this)
    }
    val emailPreferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EmailPreferenceStore(this) }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onSetupComplete() {
        viewModel.isSaved
            .observe(this) {
                this@PrivacySettingActivity.finish()
            }
        // One row per consent; a new list replaces the old rows. A tap opens that consent's detail.
        viewModel.consents.observe(this) { consents ->
            binding.consentContainer.removeAllViews()
            for (model in consents) {
                val view = ProfileMenuItemView(this)
                view.setText(model.title)
                // Each row's click opens ConsentDetailActivity with the consent id captured from
                // that iteration's model, under "consent-id-extra".
                view.setIcon(ContextCompat.getDrawable(view.context, R.drawable.ic_privacy_consent_row))
                view.setOnProfileMenuClickListener {
                    val intent = Intent(view.context, ConsentDetailActivity::class.java)
                    intent.putExtra("consent-id-extra", model.consentId)
                    startActivity(intent)
                }
                binding.consentContainer.addView(view)
            }
        }
    }

    override fun onPreObserve() {
        val value = viewModel
        // viewModelScope cancels the load if the view model is cleared; nothing here uses the
        // call's result, and the rows come only from the consents observer.
        value.viewModelScope.launch {
            value.loadConsents()
        }

        binding.iconButton.setOnIconButtonListener(PrivacyClickListener(this, 0))

        binding.cookiePolicyMenuItem.setOnProfileMenuClickListener(PrivacyClickListener(this, 1))

        binding.privacyPolicyMenuItem.setOnProfileMenuClickListener(PrivacyClickListener(this, 2))
    }
}
