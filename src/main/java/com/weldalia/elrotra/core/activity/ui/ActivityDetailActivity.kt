package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.ActivityDetailViewModel
import activity.detail.ui.NoOpNavigator
import android.os.Bundle
import android.view.View
import app.coroutines2.BaseActivity
import com.weldalia.elrotra.databinding.ActivityActivityDetailBinding
import app.core.NavigationAction
import app.ui.UiActionHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityDetailActivity : BaseActivity() {

    private val viewModel: ActivityDetailViewModel by viewModel()
    /**
     * The binding is inflated on first access and reused after that. NONE skips locking, so it
     * must only be read from the main thread.
     */
    private val bindingHolder = lazy(LazyThreadSafetyMode.NONE) { ActivityActivityDetailBinding.inflate(layoutInflater) }

    override fun provideViewModel() = viewModel

    override fun onIntentExtras(bundle: Bundle) {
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

    override fun onSetupComplete() {
        // Updates arrive only while this activity's lifecycle is active.
        viewModel.activityDetailLiveData.observe(this, this::renderUi)
    }

    override fun onAction(action: NavigationAction) {
        if (action is NoOpNavigator) {
            when (action) {
                NoOpNavigator.MissingRefCode -> finish()
            }
        }
    }

    /** Shows the detail in the screen's navigation host (the page for its kind). */
    private fun renderUi(detail: Any) {
        UiActionHandler(this, 6).invoke(detail)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
