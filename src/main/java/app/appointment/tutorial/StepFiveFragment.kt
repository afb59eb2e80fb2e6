/*
 * Shows the fifth appointment tutorial page and fills its layout in setUpView with fixed sample
 * content: captions, a two-item specialty list, a rating, two images loaded with Glide and the
 * current date. The binding is created from the fragment's view through bindViewBinding, and the
 * view model comes from Koin's activityViewModel. Because that view model is scoped to the hosting
 * activity, the step change made in onDone is seen by the activity-level state rather than by this
 * fragment alone.
 */
package app.appointment.tutorial

import android.view.View
import androidx.core.content.ContextCompat
import appointment.AppointmentTutorialViewModel
import app.appointment.SpecialtyAdapter
import app.base.BaseViewModel
import app.tutorial.BaseFragment
import com.bumptech.glide.Glide
import com.galvara.core.model.home.Specialty
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepFiveBinding
import tutorial.TutorialCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewbinding.bindViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * A tutorial step that fills the layout with fixed sample content.
 */
class AppointmentTutorialStepFiveFragment(activity: TutorialCallback = object : TutorialCallback {}) :
        BaseFragment(R.layout.fragment_appointment_tutorial_step_five, activity) {
    companion object

    private val binding by bindViewBinding(this, FragmentAppointmentTutorialStepFiveBinding::bind)

    // activityViewModel scopes the instance to the activity, so fragments in the same activity
    // that ask for this type receive the same object.
    private val viewModel: AppointmentTutorialViewModel by activityViewModel()

    // Hands BaseFragment the same activity-scoped instance, so the base class and this fragment
    // work on one view model.
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setUpView() {
        val view = binding
        view.captionText.text = getString(R.string.tutorial_step_five_caption)

        // Both sample entries pass 0 and an empty string for the first two arguments; only the
        // string resource given as the third argument differs.
        val specialties = arrayOf(Specialty(0, "", getString(R.string.tutorial_specialty_one)),
            Specialty(0, "", getString(R.string.tutorial_specialty_two)))
        // The spread operator copies the array into a mutable ArrayList, which is the list handed
        // to submitList.
        val dataList = arrayListOf(*specialties)

        with(receiver = view) {
            doctorBackground.setBackgroundResource(R.drawable.tutorial_step_five_image_one)
            doctorRating.text = "5.0"
            doctorReviews.text = getString(R.string.tutorial_step_five_reviews)
            val adapter = SpecialtyAdapter()
            adapter.submitList(dataList)
            specialtyList.adapter = adapter

            availableText.text = getString(R.string.tutorial_step_five_available)
            // context?. makes the text null if the fragment has no context at this point; "100"
            // fills the single format argument of the string resource.
            patientsText.text = context?.getString(R.string.tutorial_step_five_patients_format, "100")
        }

        with(receiver = view) {
            iconTitle.text = getString(R.string.tutorial_step_five_icon_title)
            iconSubtitle.text = getString(R.string.tutorial_step_five_icon_subtitle)
            // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
            iconHidden.visibility = View.INVISIBLE
            // centerCrop scales the drawable to fill iconImage and trims whatever overflows.
            Glide.with(requireContext())
                    .load(ContextCompat.getDrawable(requireContext(), R.drawable.tutorial_step_five_image_two))
                    .centerCrop().into(iconImage)
        }

        with(receiver = view) {
            descriptionTitle.text = getString(R.string.tutorial_step_five_description_title)
            // The pattern "dd MMMM" gives a two-digit day and the full month name, such as "05
            // March"; SimpleDateFormat here uses the default locale for the month name.
            descriptionSubtitle.text = SimpleDateFormat("dd MMMM").format(
                (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time)
            descriptionHidden.text = "09:00 - 09:30"
            Glide.with(requireContext())
                    .load(ContextCompat.getDrawable(requireContext(), R.drawable.tutorial_step_five_image_three))
                    .centerCrop().into(descriptionImage)
        }
        // Both the balloon and the button move on to the next page.
        view.tutorialItem.setOnClickListener { onDone() }
        view.actionButton.setOnClickListener { onDone() }
    }

    /** Moves the host's pager to the next page through the shared view model. */
    fun onDone() {
        viewModel.setCurrentStep()
    }
}
