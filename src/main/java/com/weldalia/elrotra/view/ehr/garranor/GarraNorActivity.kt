/*
 * Hosts the body measurement screens and opens either the list or a details fragment. Details open
 * only when the intent carries a non-negative garraNorId, once that entry is loaded. In the detail
 * case each emission of garraNorListState is copied into listViewModel.garraNorData before the
 * details fragment replaces the content. Back then finishes the activity instead of returning to a
 * list.
 */
package com.weldalia.elrotra.view.ehr.garranor

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import app.garranor.ui.GarraNorFragment
import app.garranor.ui.GarraNorFragment2
import app.login.pin.AppointmentListViewModel
import app.login.pin.HealthDataViewModel
import app.main.BaseBindingActivity
import com.weldalia.elrotra.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class GarraNorActivity : BaseBindingActivity() {

    private val analyzerViewModel by viewModel<HealthDataViewModel>()
    private val listViewModel by viewModel<AppointmentListViewModel>()

    override fun getContentView(): View {
        return binding().root
    }

    override fun setupViews() {
        with (binding().appbar) {
            (firstView as AppCompatImageButton).setOnClickListener { onBackPressed() }
            setToolbarTitle(getString(R.string.body_measurments_title))
            setupToolbar()
            thirdView.visibility = View.VISIBLE
        }

        // a negative id means no detail was requested, so the list is shown
        var garraNorId: Int? = intent.getIntExtra("garraNorId", -1)
        if ((garraNorId ?: -1) < 0) garraNorId = null

        // For example, garraNorId 5 calls loadGarraNorDetails with "5", and every later emission
        // replaces the fragment again.
        garraNorId?.let {
            // The details open once loaded, as they do from the list.
            analyzerViewModel.garraNorListState.observe(this) { response ->
                listViewModel.garraNorData.value = response.data
                replaceFragment(GarraNorFragment(), "FRAGMENT_NAME_BODY_ANALYZER_DETAILS")
            }
            analyzerViewModel.loadGarraNorDetails(id = it.toString())
        } ?: kotlin.run {
            replaceFragment(GarraNorFragment2(), "FRAGMENT_NAME_BODY_ANALYZER_LIST")
        }
    }

    companion object Const {
        const val DEFAULT_ID = 0
    }

    override fun onBackPressed() {
        // Reads the same extra as setupViews, so an activity opened with a non-negative id closes
        // on back.
        val startFromDetail = intent.getIntExtra("garraNorId", -1) >= 0
        if (startFromDetail) finish()
        else super.onBackPressed()
    }
}
