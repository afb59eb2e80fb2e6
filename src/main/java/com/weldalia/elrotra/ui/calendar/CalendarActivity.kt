/*
 * Hosts a doctor calendar. The view model is created with the intent extras as a Koin parameter. A
 * three-part header button is set up with a visible third view, a doctor icon that closes the
 * screen, and a red cancel label. The view model's legacyDoctorData is then handed to a
 * CalendarFragment, which is placed in the container and added to the back stack.
 */
package com.weldalia.elrotra.ui.calendar

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import app.calendar.CalendarFragment
import app.calendar.DoctorDataArgs
import com.weldalia.elrotra.R
import databinding.CalendarViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CalendarActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val binding: CalendarViewBinding by lazy(LazyThreadSafetyMode.NONE) { CalendarViewBinding.inflate(layoutInflater) }
    /**
     * parametersOf passes the whole extras bundle, which may be null, into the view model's Koin
     * definition.
     */
    private val viewModel: DoctorDataArgs by viewModel(
        parameters = {
            parametersOf(intent.extras)
        }
    )

    override fun createContentView(): View {
        return binding.root
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onPreObserve() {
        val complexButtonView = binding.calendarViewComplexButtonCurrent

        with(complexButtonView) {
            thirdView.apply { visibility = View.VISIBLE }
            firstView.apply {
                // Inside the second also, this is still firstView, so the click listener is
                // attached to the icon button.
                ContextCompat.getDrawable(applicationContext, R.drawable.icon_elrotra_call_the_doctor).also {
                    (this as AppCompatImageButton).setImageDrawable(it)
                }.also {
                    setOnClickListener { finish() }
                }
            }
            secondaryView.apply {
                // Both casts throw ClassCastException if the header's views are not of these
                // AppCompat types.
                getString(R.string.spock_prefix_cancel).also {
                    (this as AppCompatTextView).text = it
                }.also {
                    (this as AppCompatTextView).setTextColor(ContextCompat.getColor(applicationContext, R.color.red))
                }
            }
        }

        viewModel.legacyDoctorData.also {
            val transaction = supportFragmentManager.beginTransaction()
            // The four animations are, in order, enter, exit, pop-enter and pop-exit.
            transaction.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out)
            transaction.replace(
                R.id.fragment_container,
                CalendarFragment.newInstance(it),
                "FRAGMENT_NAME_DOCTOR_CALENDAR_DIALOG")
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            // Because the transaction is on the back stack, the first Back press removes the
            // fragment and leaves the container empty, and the next one closes the activity.
            transaction.addToBackStack("FRAGMENT_NAME_DOCTOR_CALENDAR")
            transaction.commit()
        }
    }
}
