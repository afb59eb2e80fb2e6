package app.appointment.tutorial

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.appointment.SpecialtyAdapter
import app.payment.checkout.ActionDispatcher
import app.payment.ui.ContactClickDispatcher
import app.tutorial.di.DependencyProvider
import app.ui.binding.BalloonTutorialsItemBinding
import com.bumptech.glide.Glide
import com.galvara.core.model.home.Specialty
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import viewbinding.bindViewBinding
import scope.ScopeLookup
import tutorial.ui.TutorialBaseFragment
import app.coroutines2.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * A tutorial step that fills the layout with fixed sample content. The layout resource id goes to
 * the base fragment.
 */
class StepFiveFragment(activity: AppointmentTutorialActivity) :
        TutorialBaseFragment(2131558573, activity) {
    companion object

    private val binding: BalloonTutorialsItemBinding by bindViewBinding(StepFiveBindingFunction.binder)
    private val viewModel: Lazy<AuthNetworkService>

    /**
     * The view model is not built until viewModel.value is first read. It comes from this
     * fragment's own viewModelStore, so it lasts as long as the fragment, not the activity.
     */
    init {
        val ownerProducer = { this }
        val scope = ScopeLookup.scopeOf(this)
        val factoryProducer = DependencyProvider(10, ownerProducer, scope)
        viewModel = createViewModelLazy(AuthNetworkService::class, { ownerProducer().viewModelStore },
            factoryProducer = factoryProducer)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel.value
    }

    override fun setupViews() {
        val view = binding
        view.captionText.text = getString(2132017315)

        // Both sample entries use id 0 and an empty second field. Only the string resource differs
        // between them.
        val specialties = arrayOf(Specialty(0, "", getString(2132018192)),
            Specialty(0, "", getString(2132018193)))
        val dataList = arrayListOf(*specialties)

        with(receiver = view.imageView) {
            (firstView as AppCompatImageView).setBackgroundResource(2131231410)
            (fifthView as AppCompatTextView).text = "5.0"
            (fourthView as AppCompatTextView).text = getString(2132017853)
            val adapter = SpecialtyAdapter()
            adapter.submitList(dataList)
            (secondView as RecyclerView).adapter = adapter

            (sixthView as AppCompatTextView).text = getString(2132018200)
            (thirdView as AppCompatTextView).text = context?.getString(2132017805, "100")
        }

        with(receiver = view.iconView) {
            (titleView as AppCompatTextView).text = getString(2132017316)
            (subtitleView as AppCompatTextView).text = getString(2132017705)
            (hiddenView as AppCompatTextView).visibility = View.INVISIBLE
            Glide.with(requireContext())
                    .load(ContextCompat.getDrawable(requireContext(), 2131231434))
                    .c().into(imageView as AppCompatImageView)
        }

        with(receiver = view.descriptionView) {
            (titleView as AppCompatTextView).text = getString(2132017319)
            (subtitleView as AppCompatTextView).text = SimpleDateFormat("dd MMMM").format(
                (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time)
            (hiddenView as AppCompatTextView).text = "09:00 - 09:30"
            Glide.with(requireContext())
                    .load(ContextCompat.getDrawable(requireContext(), 2131231527))
                    .c().into(imageView as AppCompatImageView)
        }
        // Each dispatcher picks its action by the number passed with this fragment.
        val actionListener = ActionDispatcher(this, 29)
        view.tutorialItem.setOnClickListener(actionListener)
        val listener = ContactClickDispatcher(this, 26)
        view.actionButton.setOnClickListener(listener)
    }
}
