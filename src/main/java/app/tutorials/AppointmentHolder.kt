/*
 * Builds the tutorials list entirely in code. onCreateView makes a TutorialsUiAdapter whose click
 * handler maps a tutorial's type string to one tutorial activity. It fills the adapter with four
 * fixed rows whose names come from string resources. It returns a bare RecyclerView with a
 * vertical LinearLayoutManager as the fragment's view. openTutorial is the single launch path and
 * starts the chosen activity from the fragment's context.
 */
package app.tutorials

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tutorials2.TutorialsUiAdapter
import com.galvara.core.model.tutorials.TutorialsUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity

/**
 * The tutorials list of TutorialsActivity: one row per tutorial; a tap opens that tutorial.
 */
class AppointmentHolder : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The type strings matched here must equal the second argument of each row below; a row
        // whose type is spelled differently still shows, but its tap does nothing.
        val adapter = TutorialsUiAdapter { tutorial ->
            // Tutorial types other than these four are ignored and open nothing.
            when (tutorial.type) {
                "appointment" -> openTutorial(AppointmentTutorialActivity::class.java)
                "meet_doctor" -> openTutorial(ConsultDoctorTutorialActivity::class.java)
                "buy_prescription" -> openTutorial(MedicineTutorialActivity::class.java)
                "add_privilege" -> openTutorial(AddPrivilegeTutorialActivity::class.java)
            }
        }
        adapter.submitList(
            listOf(
                TutorialsUIModel(getString(R.string.tutorials_item_appointment), "appointment"),
                TutorialsUIModel(getString(R.string.tutorials_item_meet_doctor), "meet_doctor"),
                TutorialsUIModel(getString(R.string.tutorials_item_buy_prescription), "buy_prescription"),
                TutorialsUIModel(getString(R.string.tutorials_item_add_privilege), "add_privilege"),
            )
        )
        // No layout is inflated and container is not used: the list view itself becomes the
        // fragment's root.
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }

    fun openTutorial(tutorial: Class<out Activity>) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // only works while it is.
        startActivity(Intent(requireContext(), tutorial))
    }
}
