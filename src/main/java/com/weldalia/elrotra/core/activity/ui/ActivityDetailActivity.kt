package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.ActivityDetailViewModel
import activity.detail.ui.NoOpNavigator
import android.os.Bundle
import android.view.View
import app.coroutines2.BaseActivity
import com.weldalia.elrotra.databinding.ActivityActivityDetailBinding
import app.core.NavigationAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityDetailActivity : BaseActivity() {

    private val viewModel: ActivityDetailViewModel by viewModel()
    /**
     * The binding is inflated on first access and reused after that. NONE skips locking, so it
     * must only be read from the main thread.
     */
    private val bindingHolder = lazy(LazyThreadSafetyMode.NONE) { ActivityActivityDetailBinding.inflate(layoutInflater) }

    override val viewModelTyped
        get() = viewModel

    override fun getIntentExtras(bundle: Bundle) {
        val refCode = bundle.getString("EXTRA_REF_CODE")
        // Without a ref code nothing is loaded, and the view model gets a MissingRefCode action
        // instead.
        if (refCode == null) {
            viewModel.dispatchAction(NoOpNavigator.MissingRefCode)
        } else {
            viewModel.launchWithErrorHandling { viewModel.loadActivityDetail(refCode) }
        }
    }

    override fun createContentView(): View {
        return bindingHolder.value.root
    }

    override fun setupComplete() {
        // Updates arrive only while this activity's lifecycle is active.
        viewModel.activityDetailLiveData.observe(this, this::renderUi)
    }

    override fun onUiAction(action: NavigationAction) {
        if (action is NoOpNavigator) {
            when (action) {
                NoOpNavigator.MissingRefCode -> TODO()
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
