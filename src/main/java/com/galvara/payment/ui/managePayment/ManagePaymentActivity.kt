package com.galvara.payment.ui.managePayment

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelLazy
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import callbacks.FactoryProducers
import app.binding4.ContentFrameBinding
import di.ScopeProvider
import managepayment.ManagePaymentProducers
import managepayment.ManagePaymentViewModel

@StabilityInferred(parameters = 0)
class ManagePaymentActivity : BaseActivity() {

    /**
     * NONE skips locking. The binding is only read from createContentView on the main thread.
     * Inflation waits until first access, once layoutInflater is usable.
     */
    private val bindingLazy: Lazy<ContentFrameBinding> = lazy(LazyThreadSafetyMode.NONE) {
        ContentFrameBinding.inflate(layoutInflater)
    }

    private val viewModelLazy: ViewModelLazy<ManagePaymentViewModel>

    /**
     * ViewModelLazy creates nothing until viewModel is first read.
     */
    init {
        val scope = ScopeProvider.getScope(this)
        val factoryProducer = FactoryProducers(10, this, scope)
        viewModelLazy = ViewModelLazy(
            ManagePaymentViewModel::class,
            ManagePaymentProducers(this, 0),
            factoryProducer,
        )
    }

    override fun createContentView(): View {
        return bindingLazy.value.root
    }

    override val viewModel: BaseViewModel
        get() = viewModelLazy.value
}
