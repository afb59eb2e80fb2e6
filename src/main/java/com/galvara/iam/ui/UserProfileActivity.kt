package com.galvara.iam.ui

import android.view.View
import app.coroutines2.BaseActivity
import app.auth2.BaseFlowViewModel
import ui.binding.FrameWrapperBinding
import iam.UserProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserProfileActivity : BaseActivity() {

    override val viewModel: BaseFlowViewModel by viewModel<UserProfileViewModel>()

    /**
     * The binding is inflated once, on first access. NONE skips locking, so it must only be read
     * on one thread.
     */
    private val viewBindingLazy: Lazy<FrameWrapperBinding> = lazy(LazyThreadSafetyMode.NONE) { FrameWrapperBinding.inflate(layoutInflater) }


    override fun createContentView(): View {
        return viewBindingLazy.value.root
    }

    override fun onSetupComplete() {
    }

    override fun onPreObserve() {
    }

}
