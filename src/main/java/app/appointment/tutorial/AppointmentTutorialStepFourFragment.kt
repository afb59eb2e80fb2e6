package app.appointment.tutorial

import appointment.AppointmentTutorialViewModel
import androidx.fragment.app.createViewModelLazy
import app.base.BaseViewModel
import app.di.lambdas.ProviderLambda
import app.payment.manage.IndexedSupplier
import app.tutorial.BaseFragment
import app.ui.events.ClickListener
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity

class AppointmentTutorialStepFourFragment(activity : AppointmentTutorialActivity) : BaseFragment(com.galvara.sle.R.layout.fragment_appointment_tutorial_step_four, activity) {
    /**
     * BINDER turns the inflated view into the binding. A layout that lacks any required view makes
     * BINDER throw when the binding is produced.
     */
    private val binding by com.bumptech.glide.e_2.m(this, AppointmentStepFourBinder.BINDER)
    private val viewModel: Lazy<AppointmentTutorialViewModel>

    init {
        // One owner producer is shared by the store producer and the factory producer.
        val ownerProducer = IndexedSupplier(this, 7)
        val scope = com.bumptech.glide.d.e(this)
        val factoryProducer = ProviderLambda(28, ownerProducer, scope)
        // The view model is not created here. Creation waits until createViewModel first reads
        // value.
        viewModel = createViewModelLazy(AppointmentTutorialViewModel::class, IndexedSupplier(ownerProducer, 8), factoryProducer)
    }

    override fun setupViews() {
        // All three fields used below were required by the binder, which never builds a binding
        // without them.
        val viewBinding = binding
        viewBinding.titleText.text = getString(com.galvara.sle.R.string.appointment_appointment_tutorial_textview_title_tutorial_step_four)
        viewBinding.balloonView.setOnClickListener(androidx.room.i(this, 15))
        viewBinding.button.setOnClickListener(ClickListener(this, 27))
    }

    /**
     * The first call creates the view model. Later calls return the same instance held by the
     * Lazy.
     */
    override fun createViewModel(): BaseViewModel = viewModel.value

    companion object
}
