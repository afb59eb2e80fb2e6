package consult

import android.view.View
import androidx.core.view.ViewCompat
import app.base.BaseViewModel
import com.weldalia.elrotra.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tutorial.BaseFragment
import tutorial.TutorialCallback

/** Last of the two consult tutorial pages: its button ends the tutorial. */
class ConsultDoctorTutorialStepTwoFragment(
    callback: TutorialCallback = object : TutorialCallback {}
) : BaseFragment(R.layout.fragment_consult_tutorial_step_two, callback) {

    /** Activity-scoped, shared with the host activity and step one. */
    private val viewModel: ConsultDoctorTutorialViewModel by activityViewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setUpView() {
        ViewCompat.requireViewById<View>(requireView(), R.id.done_button).setOnClickListener {
            viewModel.setStateToComplete()
        }
    }
}
