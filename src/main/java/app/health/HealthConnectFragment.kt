/*
 * Shows the health dashboard as one text line per figure, each formatted from a string resource
 * with values read off the activity-scoped view model. The fragment observes the model's dashboard
 * LiveData. On every emission it rewrites all lines from the model's current properties rather
 * than from the emitted value. A back press finishes the host activity instead of popping the
 * fragment.
 */
package app.health

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.weldalia.elrotra.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The Health Connect dashboard: the figures the screen's view model ([BloodPressureFormatter], the
 * [HealthDataSource] that DashboardLoader fills) holds, one line each. Back closes the screen.
 */
class HealthConnectFragment : Fragment(R.layout.fragment_health_connect) {

    /**
     * Scoped to the host activity through Koin, so this fragment reads the same instance the
     * activity fills.
     */
    private val viewModel: BloodPressureFormatter by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against the view lifecycle, so the callback is removed with the view and
        // added again the next time a view is created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
        // The emitted value is ignored; show pulls every figure from the model, so one emission
        // refreshes all lines.
        viewModel.dashboard.observe(viewLifecycleOwner) { show(view) }
    }

    private fun show(view: View) {
        val model = viewModel
        fun line(id: Int, text: String) {
            ViewCompat.requireViewById<TextView>(view, id).text = text
        }
        line(R.id.health_pressure, getString(R.string.health_pressure, model.pressureText, model.bpStatus ?: "-"))
        line(R.id.health_weight, getString(R.string.health_weight, model.currentWeightText, model.previousWeightText, model.weightChangeText))
        line(R.id.health_height, getString(R.string.health_height, model.heightText))
        line(R.id.health_steps, getString(R.string.health_steps, model.stepsText, model.averageSteps))
        // Without trends, or without rings below, the line is not written and keeps whatever text
        // the layout or an earlier emission left.
        model.trends?.let { line(R.id.health_trends, getString(R.string.health_trends, it.steps, it.distanceKm)) }
        line(R.id.health_heart_rate, getString(R.string.health_heart_rate, model.latestHeartRateText, model.heartAverage, model.heartMin, model.heartMax))
        line(R.id.health_sleep, getString(R.string.health_sleep, model.sleepLastMinutes, model.sleepTotalMinutes, model.sleepMinMinutes.toInt(), model.sleepMaxMinutes.toInt()))
        line(R.id.health_exercise, getString(R.string.health_exercise, model.exerciseMinutes, model.exerciseAverage))
        model.rings?.let {
            line(
                R.id.health_rings,
                getString(R.string.health_rings, it.exerciseMinutes.toInt(), it.exerciseGoalMinutes, it.moveCalories, it.moveGoalCalories, it.standHours, it.standGoalHours)
            )
        }
    }

    companion object {
        /** The activity hands over its JSON summary of the same figures ("ARG_JSON"). */
        fun newInstance(json: String): HealthConnectFragment =
            HealthConnectFragment().apply { arguments = bundleOf("ARG_JSON" to json) }
    }
}
