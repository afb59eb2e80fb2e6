/*
 * Activity whose content view is the FrameLayout from activity_manage_payment, inflated lazily on
 * the first createContentView call. It hands its Koin-provided ManagePaymentViewModel to
 * BaseActivity through provideViewModel, and the view model is also created on first read.
 */
package com.galvara.payment.ui.managePayment

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import app.binding4.ContentFrameBinding
import app.payment.manage.ManagePaymentViewModel
import com.galvara.payment.R
import org.koin.androidx.viewmodel.ext.android.viewModel

@StabilityInferred(parameters = 0)
class ManagePaymentActivity : BaseActivity() {

    /**
     * With LazyThreadSafetyMode.NONE the lazy adds no locking; the layout is inflated on the first
     * read and the same binding is returned afterwards.
     */
    private val bindingLazy: Lazy<ContentFrameBinding> = lazy(LazyThreadSafetyMode.NONE) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied.
        // The root must be a FrameLayout for the cast to succeed.
        ContentFrameBinding(layoutInflater.inflate(R.layout.activity_manage_payment, null, false) as FrameLayout)
    }

    /**
     * Koin creates nothing until viewModel is first read.
     */
    private val viewModelLazy: Lazy<ManagePaymentViewModel> = viewModel()

    override fun createContentView(): View {
        return bindingLazy.value.root
    }

    val viewModel: BaseViewModel
        get() = viewModelLazy.value

    /**
     * Returns the same lazily created instance that the viewModel getter gives.
     */
    override fun provideViewModel(): BaseViewModel = viewModel
}
