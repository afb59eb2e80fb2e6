/*
 * Hosts the user profile screen. BaseActivity gets UserProfileViewModel through provideViewModel
 * and the root view through createContentView, and the setup and pre-observe hooks do nothing.
 */
package com.galvara.iam.ui

import android.view.View
import app.coroutines2.BaseActivity
import app.auth2.BaseFlowViewModel
import com.galvara.iam.databinding.ActivityUserProfileBinding
import app.auth2.UserProfileViewModel
import app.coroutines2.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserProfileActivity : BaseActivity() {

    private val viewModel: UserProfileViewModel by viewModel()

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * The binding is inflated on first access, and NONE skips locking, so it must be touched only
     * from the main thread.
     */
    private val viewBindingLazy: Lazy<ActivityUserProfileBinding> = lazy(LazyThreadSafetyMode.NONE) { ActivityUserProfileBinding.inflate(layoutInflater) }


    override fun createContentView(): View {
        return viewBindingLazy.value.root
    }

    override fun onSetupComplete() {
    }

    override fun onPreObserve() {
    }

}
