/*
 * Ends the account-creation flow by setting RESULT_OK on the hosting activity and finishing it.
 * The button reuses onPostCreate for this, so tapping it gives the caller the same result as any
 * other call of that method.
 */
package com.galvara.iam.ui

import android.app.Activity
import app.auth2.EmptyPinSession
import app.auth2.PinSessionDetails
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentCreateAccountSuccessBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBindingInflater

class CreateAccountSuccessFragment : BaseDialogFragment(R.layout.fragment_create_account_success, false) {
    override val viewModel: BaseViewModel by viewModel<EmptyPinSession>()
    private val authSharedViewModel: PinSessionDetails by activityViewModel()

    private val binding by viewBindingInflater(FragmentCreateAccountSuccessBinding::bind)

    /**
     * When the fragment is detached, activity is null and nothing happens. The result is set
     * before finish so that the caller receives RESULT_OK.
     */
    override fun onPostCreate() {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setupViews() {
        binding.button.setOnClickListener {
            onPostCreate()
        }
    }
}
