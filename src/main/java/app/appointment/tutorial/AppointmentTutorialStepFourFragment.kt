package app.appointment.tutorial

import appointment.AppointmentTutorialViewModel
import app.base.BaseViewModel
import app.tutorial.BaseFragment
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepFourBinding
import tutorial.TutorialCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewbinding.bindViewBinding

class AppointmentTutorialStepFourFragment(activity : TutorialCallback = object : TutorialCallback {}) : BaseFragment(R.layout.fragment_appointment_tutorial_step_four, activity) {
    /**
     * A layout that lacks any required view makes bind throw when the binding is produced.
     */
    private val binding by bindViewBinding(this, FragmentAppointmentTutorialStepFourBinding::bind)

    /**
     * Activity-scoped, so it is the same view model the host activity and sibling steps use. The
     * view model is not created here: creation waits until createViewModel first reads it.
     */
    private val viewModel: AppointmentTutorialViewModel by activityViewModel()

    override fun setUpView() {
        // All three fields used below are required by the binding, which is never built without them.
        val viewBinding = binding
        viewBinding.titleText.text = getString(R.string.appointment_appointment_tutorial_textview_title_tutorial_step_four)
        viewBinding.balloonView.setOnClickListener { onNextClicked() }
        viewBinding.button.setOnClickListener { onNextClicked() }
    }

    /** Moves the host's pager to the next page through the shared view model. */
    fun onNextClicked() {
        viewModel.setCurrentStep()
    }

    /**
     * The first call creates the view model. Later calls return the same instance held by the
     * Lazy.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    companion object
}
