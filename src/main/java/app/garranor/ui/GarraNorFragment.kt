/*
 * Shows one body-composition record from the activity-scoped AppointmentListViewModel as text
 * fields, three horizontal bar charts and a list of measured values with their reference ranges.
 * onCreateView looks up each required child view by ID and stores them in a GarraNorBinding,
 * throwing with the resource name of the first one missing. initViews then reads
 * garraNorData.value, whose keyValues are string pairs matched by fixed key names, and setupChart
 * turns a value and its lower and upper limits into one scaled bar. onResume puts the record's
 * createdAt into the host activity's toolbar. binding must be set by onCreateView before initViews
 * or setupChart run, and every read takes the view model's value at call time without observing
 * it.
 */
package app.garranor.ui

import com.weldalia.elrotra.R
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.login.pin.AppointmentListViewModel
import app.main.BaseFragment
import app.ui.binding.GarraNorBinding
import app.util2.AppUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.weldalia.elrotra.model.ehr.KeyValue
import com.weldalia.elrotra.view.ehr.garranor.GarraNorActivity
import ehr.KeyValueAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GarraNorFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView, after every lookup has succeeded; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GarraNorBinding

    /**
     * activityViewModel scopes the instance to the host activity, so this fragment reads the same
     * garraNorData the activity holds rather than a copy of its own.
     */
    val viewModel: AppointmentListViewModel by activityViewModel()

    /**
     * Fills the screen in two passes over the current record: first the charts and the
     * single-value text views, then the list cells, each of which gets a "(bottom - top)" string
     * built from its own limit keys. Nothing observes the data, so a later change appears only if
     * initViews runs again.
     */
    override fun initViews() {
        // A null record or key list gives an empty list here, so the text views keep their layout
        // text; the cell pass below has no such fallback.
        val list = viewModel.garraNorData.value?.keyValues ?: arrayListOf()
        binding.apply {
            setupChart(weightChart, "weight")
            setupChart(bmiChart, "bodyMassIndex")
            setupChart(bodyFatChart, "percentBodyFat")
            for (item in list) {
                // Keys outside these cases are skipped, and when a key occurs twice the later
                // entry overwrites the earlier text.
                when(item.key) {
                    "weight" -> {
                        tvWeight.text = item.value
                    }
                    "bodyMassIndex" -> {
                        tvBodyMassIndex.text = item.value
                    }
                    "percentBodyFat" -> {
                        tvPercentBodyFat.text = item.value
                    }
                    "recommendedWeight" -> {
                        tvRecommendedWeight.text = item.value
                    }
                    "obesityType" -> {
                        // The value is used as a key into the view model's title and detail maps;
                        // a value not in a map yields null, which leaves that text view empty.
                        tvObesityType.text = AppointmentListViewModel.obesityTypeTitles[item.value]?.let { getString(it) }
                        tvObesityTypeDetail.text = AppointmentListViewModel.obesityTypeDetails[item.value]?.let { getString(it) }
                    }
                    "targetMassofBodyFattoControl" -> {
                        val weight = item.value
                        // Negative values take one prefix and their text without the sign, positive
                        // ones another prefix and the raw text, and zero shows "-". Text that
                        // is not a number makes toFloat() throw NumberFormatException.
                        val weightDiff = (if (weight.toFloat() < 0) getString(R.string.garra_nor_body_fat_reduce) + getString(R.string.garra_nor_kg, weight.trim().removePrefix("-"))
                        else if (weight.toFloat() != 0f) getString(R.string.garra_nor_body_fat_add) + getString(R.string.garra_nor_kg, weight)
                        else "-")
                        tvTargetBodyFatMass.text = weightDiff
                    }
                    "targetSoftLeanMasstoControl" -> {
                        val weight = item.value
                        // Same sign rule as the body fat target, with the soft lean mass prefixes:
                        // "-1.2" gives the reduce prefix plus the kg text of "1.2", and "0.0"
                        // gives "-".
                        val weightDiff = (if (weight.toFloat() < 0) getString(R.string.garra_nor_soft_lean_mass_reduce) + getString(R.string.garra_nor_kg, weight.trim().removePrefix("-"))
                        else if (weight.toFloat() != 0f) getString(R.string.garra_nor_soft_lean_mass_add) + getString(R.string.garra_nor_kg, weight)
                        else "-")
                        tvTargetSoftLeanMass.text = weightDiff
                    }
                    "targetWeighttoControl" -> {
                        val weight = item.value
                        val weightDiff = (if (weight.toFloat() < 0) getString(R.string.garra_nor_weight_reduce) + getString(R.string.garra_nor_kg, weight.trim().removePrefix("-"))
                        else if (weight.toFloat() != 0f) getString(R.string.garra_nor_weight_add) + getString(R.string.garra_nor_kg, weight)
                        else "-")
                        // Unlike the two targets above, the result becomes the argument of
                        // garra_nor_target_weight, so even the "-" for zero appears inside that
                        // text.
                        tvTargetWeight.text = getString(R.string.garra_nor_target_weight, weightDiff)
                    }
                }
            }
            // keep only the keys that are shown as list cells
            val cellItems = viewModel.garraNorData.value?.keyValues?.filter {
                AppointmentListViewModel.cellKeys.contains(it.key)
            } as MutableList<KeyValue>
            // Each cell key has its own pair of limit keys; a cell key with no case here keeps its
            // extraValue unchanged.
            for (keyValue in cellItems) {
                when (keyValue.key) {
                    "leanBodyMass" -> {
                        // Each limit is set at its own index, so the cell shows "(bottom - top)"
                        // in any key order. With neither key present it shows "( - )". The same
                        // holds for each range below.
                        val range = arrayListOf("", "")
                        // Scans the full key list rather than cellItems, so the limits are found
                        // whether or not cellKeys contains them.
                        viewModel.garraNorData.value?.keyValues?.forEach {
                            when (it.key) {
                                "bottomLimitofLeanBodyMass" -> {
                                    range[0] = it.value
                                }

                                "topLimitofLeanBodyMass" -> {
                                    range[1] = it.value
                                }
                            }
                        }
                        // For a bottom of "40.1" and a top of "49.0" this gives "(40.1 - 49.0)".
                        keyValue.extraValue = "(${range[0]} - ${range[1]})"
                    }
                    "protein" -> {
                        val range = arrayListOf("", "")
                        viewModel.garraNorData.value?.keyValues?.forEach {
                            when (it.key) {
                                "bottomLimitofProtein" -> {
                                    range[0] = it.value
                                }

                                "topLimitofProtein" -> {
                                    range[1] = it.value
                                }
                            }
                        }
                        keyValue.extraValue = "(${range[0]} - ${range[1]})"
                    }
                    "skeletalMuscleMass" -> {
                        val range = arrayListOf("", "")
                        viewModel.garraNorData.value?.keyValues?.forEach {
                            when (it.key) {
                                "bottomLimitofSkeletalMuscleMass" -> {
                                    range[0] = it.value
                                }

                                "topLimitofSkeletalMuscleMass" -> {
                                    range[1] = it.value
                                }
                            }
                        }
                        keyValue.extraValue = "(${range[0]} - ${range[1]})"
                    }
                    "bodyFatMass" -> {
                        val range = arrayListOf("", "")
                        viewModel.garraNorData.value?.keyValues?.forEach {
                            when (it.key) {
                                "bottomLimitofBodyFatMass" -> {
                                    range[0] = it.value
                                }

                                "topLimitofBodyFatMass" -> {
                                    range[1] = it.value
                                }
                            }
                        }
                        keyValue.extraValue = "(${range[0]} - ${range[1]})"
                    }
                    "weighttoHipRatio" -> {
                        val range = arrayListOf("", "")
                        viewModel.garraNorData.value?.keyValues?.forEach {
                            when (it.key) {
                                "bottomLimitofWHR" -> {
                                    range[0] = it.value
                                }

                                "topLimitofWHR" -> {
                                    range[1] = it.value
                                }
                            }
                        }
                        // Here the limits are read from keys ending in WHR, not from keys built on
                        // the cell key's own name as in the other cases.
                        keyValue.extraValue = "(${range[0]} - ${range[1]})"
                    }
                    "mineral" -> {
                        val range = arrayListOf("", "")
                        viewModel.garraNorData.value?.keyValues?.forEach {
                            when (it.key) {
                                "bottomLimitofMineral" -> {
                                    range[0] = it.value
                                }

                                "topLimitofMineral" -> {
                                    range[1] = it.value
                                }
                            }
                        }
                        keyValue.extraValue = "(${range[0]} - ${range[1]})"
                    }
                    "totalBodyWater" -> {
                        val range = arrayListOf("", "")
                        viewModel.garraNorData.value?.keyValues?.forEach {
                            when (it.key) {
                                "bottomLimitofTotalBodyWater" -> {
                                    range[0] = it.value
                                }

                                "topLimitofTotalBodyWater" -> {
                                    range[1] = it.value
                                }
                            }
                        }
                        keyValue.extraValue = "(${range[0]} - ${range[1]})"
                    }
                }
            }
            // items is cleared first, so each call of initViews shows the cells once.
            items.clear()
            // items is the same list instance on every call, and the adapter below is given that
            // instance.
            items.addAll(cellItems)
            // A new adapter is created on each call and replaces the previous one.
            recyclerView.adapter = KeyValueAdapter(items)
            // Covers positions 0 to items.size - 1; with no cell items it covers nothing.
            recyclerView.adapter?.notifyItemRangeChanged(0, items.size)
        }
    }

    /**
     * Empty: the fragment fetches nothing and shows only what garraNorData already holds.
     */
    override fun loadData() {
    }

    /**
     * Each required view is found by ID inside the labelled run block, and the first lookup that
     * fails ends the block early and leads to the throw at the end.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_garra_nor_detail, container, false)
        // id of the required child view that is checked next, reported when missing
        var missingId = R.id.garra_nor_bmi_chart
        // return@bind leaves only this block and falls through to the throw, with missingId still
        // naming the failed lookup; return root inside it returns from onCreateView itself, since
        // run is inline.
        run bind@{
            val bmiChartView = ViewBindings.findChildViewById<View>(view, R.id.garra_nor_bmi_chart) ?: return@bind
            // A view that exists but is not a HorizontalBarChart fails this cast with
            // ClassCastException instead of the missing-view error.
            val bmiChart = bmiChartView as HorizontalBarChart
            missingId = R.id.garra_nor_body_fat_chart
            val bodyFatChartView = ViewBindings.findChildViewById<View>(view, R.id.garra_nor_body_fat_chart) ?: return@bind
            val bodyFatChart = bodyFatChartView as HorizontalBarChart
            missingId = R.id.garra_nor_weight_chart
            val weightChartView = ViewBindings.findChildViewById<View>(view, R.id.garra_nor_weight_chart) ?: return@bind
            val weightChart = weightChartView as HorizontalBarChart
            missingId = R.id.garra_nor_divider
            // This lookup and the others whose result is discarded only check that the view is
            // present; those views are not stored in the binding.
            ViewBindings.findChildViewById<View>(view, R.id.garra_nor_divider) ?: return@bind
            missingId = R.id.garra_nor_obesity_layout
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.garra_nor_obesity_layout) ?: return@bind
            missingId = R.id.garra_nor_target_layout
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.garra_nor_target_layout) ?: return@bind
            missingId = R.id.linearLayoutCompat_04a3
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayoutCompat_04a3) ?: return@bind
            missingId = R.id.relativeLayout_060a
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.relativeLayout_060a) ?: return@bind
            missingId = R.id.garra_nor_bmi_text
            val tvBodyMassIndex = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_bmi_text) ?: return@bind
            missingId = R.id.garra_nor_body_fat_text
            val tvPercentBodyFat = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_body_fat_text) ?: return@bind
            missingId = R.id.fourthTextView
            val tvTargetBodyFatMass = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fourthTextView) ?: return@bind
            missingId = R.id.garra_nor_target_soft_lean_mass_text
            val tvTargetSoftLeanMass = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_target_soft_lean_mass_text) ?: return@bind
            missingId = R.id.garra_nor_obesity_type_detail_text
            val tvObesityTypeDetail = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_obesity_type_detail_text) ?: return@bind
            missingId = R.id.garra_nor_obesity_type_text
            val tvObesityType = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_obesity_type_text) ?: return@bind
            missingId = R.id.garra_nor_label_1
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_label_1) ?: return@bind
            missingId = R.id.garra_nor_recommended_weight_text
            val tvRecommendedWeight = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_recommended_weight_text) ?: return@bind
            missingId = R.id.garra_nor_label_2
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_label_2) ?: return@bind
            missingId = R.id.garra_nor_label_3
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_label_3) ?: return@bind
            missingId = R.id.garra_nor_label_4
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_label_4) ?: return@bind
            missingId = R.id.garra_nor_label_5
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_label_5) ?: return@bind
            missingId = R.id.garra_nor_label_6
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_label_6) ?: return@bind
            missingId = R.id.garra_nor_weight_text
            val tvWeight = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_weight_text) ?: return@bind
            missingId = R.id.garra_nor_target_weight_text
            val tvTargetWeight = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.garra_nor_target_weight_text) ?: return@bind
            // The layout's root must be a NestedScrollView, or this cast throws.
            val root = view as NestedScrollView
            // The arguments are positional, so their order must match the parameter order of the
            // GarraNorBinding constructor.
            binding = GarraNorBinding(
                root, bmiChart, bodyFatChart, weightChart, recyclerView,
                tvBodyMassIndex, tvPercentBodyFat, tvTargetBodyFatMass, tvTargetSoftLeanMass,
                tvObesityTypeDetail, tvObesityType, tvRecommendedWeight, tvWeight, tvTargetWeight
            )
            return root
        }
        // getResourceName returns the full "package:id/name" form of the ID, which the message
        // then carries.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The host must be GarraNorActivity, or the cast throws. A missing createdAt is passed on
     * as an empty string.
     */
    override fun onResume() {
        (activity as GarraNorActivity).setToolbarTitle(
            AppUtils.formatLocalDateTime(
                viewModel.garraNorData.value?.createdAt ?: ""
            )
        )
        // The title is set again on every resume, so it always uses the createdAt value current at
        // that moment.
        super.onResume()
    }

    /**
     * Plots one bar for key: weight, bodyMassIndex and percentBodyFat each collect a value, its
     * bottom and top limits and a maximum. Any other key gives an empty list, and reading index 0
     * below then throws IndexOutOfBoundsException.
     */
    fun setupChart(chart: BarChart, key: String) {
        val circleXValues = when (key) {
            "weight" -> {
                // Each value is set at its own index, so indices 0–3 hold value, bottom, top and
                // maximum in any key order. A missing key leaves its position blank.
                val list = arrayListOf("", "", "", "")
                viewModel.garraNorData.value?.keyValues?.forEach { keyValue ->
                    when (keyValue.key) {
                        "weight" -> {
                            list[0] = keyValue.value
                        }
                        "bottomLimitofWeight" -> {
                            list[1] = keyValue.value
                        }
                        "topLimitofWeight" -> {
                            list[2] = keyValue.value
                        }
                        "maximumWeight" -> {
                            list[3] = keyValue.value
                        }
                    }
                }
                list
            }
            "bodyMassIndex" -> {
                val list = arrayListOf("", "", "", "")
                viewModel.garraNorData.value?.keyValues?.forEach { keyValue ->
                    when (keyValue.key) {
                        "bodyMassIndex" -> {
                            list[0] = keyValue.value
                        }
                        "bottomLimitofBodyMassIndex" -> {
                            list[1] = keyValue.value
                        }
                        "topLimitofBodyMassIndex" -> {
                            list[2] = keyValue.value
                        }
                        "maximumBodyMassIndex" -> {
                            list[3] = keyValue.value
                        }
                    }
                }
                list
            }
            "percentBodyFat" -> {
                val list = arrayListOf("", "", "", "")
                viewModel.garraNorData.value?.keyValues?.forEach { keyValue ->
                    when (keyValue.key) {
                        "percentBodyFat" -> {
                            list[0] = keyValue.value
                        }
                        "bottomLimitofPercentBodyFat" -> {
                            list[1] = keyValue.value
                        }
                        "topLimitofPercentBodyFat" -> {
                            list[2] = keyValue.value
                        }
                        "maximumPercentBodyFat" -> {
                            list[3] = keyValue.value
                        }
                    }
                }
                list
            }
            else -> arrayListOf()
        }
        val barEntries = ArrayList<BarEntry>()
        // A blank or non-numeric value or limit leaves the chart without data. maxGraph is read
        // but never used in the scaling.
        val base = circleXValues[0].toFloatOrNull() ?: return
        val minimum = circleXValues[1].toFloatOrNull() ?: return
        val maximum = circleXValues[2].toFloatOrNull() ?: return
        val maxGraph = circleXValues[3].toFloatOrNull()
        // The 0–300 axis is three cells of 100: below the lower limit, within the range and above
        // the upper limit.
        val cellLength = 100.toFloat()
        // the lower limit maps to one cell length, the upper limit to two
        val valueWidth = if (base <= minimum) {
            cellLength / minimum
        } else {
            // At and above the lower limit, one unit is worth 100 divided by the range width, so a
            // base equal to maximum reaches 200 and one more range width above it reaches 300.
            cellLength / (maximum - minimum)
        }
        // The bar is not clamped. Any base more than one range width above the upper limit runs
        // past the 300 axis maximum.
        val graphWidth = if (base <= minimum) base * valueWidth else cellLength + (base - minimum) * valueWidth
        // The only entry sits at x 0; in a horizontal chart its y value is the bar's length along
        // the 0–300 axis.
        val barEntry = BarEntry(0f, graphWidth)
        barEntries.add(barEntry)
        val barDataSet = BarDataSet(barEntries, "Cells")
        barDataSet.setColor(ContextCompat.getColor(requireContext(), R.color.garra_nor_chart_bar))
        val data = BarData(barDataSet)
        // Value labels are turned off so the scaled number, such as 175, is not drawn on the bar,
        // since it is not the measured value.
        for (iSet in data.dataSets) {
            val dataSet: BarDataSet = iSet as BarDataSet
            dataSet.setDrawValues(false)
        }
        // Bar thickness as a fraction of the one x unit that the single entry occupies.
        data.barWidth = 0.6f
        // The description and all zoom and highlight gestures are turned off, so the chart only
        // displays and does not respond to touch.
        chart.getDescription().setEnabled(false)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.setHighlightPerTapEnabled(false)
        chart.setHighlightPerDragEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        val xAxis: XAxis = chart.getXAxis()
        // The x axis would carry only the single category, so it is hidden.
        xAxis.setEnabled(false)
        xAxis.setDrawLabels(true)
        val legend: Legend = chart.getLegend()
        legend.isEnabled =  false
        val yAxisLeft: YAxis = chart.getAxisLeft()
        yAxisLeft.setDrawGridLines(false)
        yAxisLeft.setDrawLabels(false)
        // Both y axes share the same 0–300 range, so the labelled right axis lines up with the
        // scale the bar was computed on.
        yAxisLeft.axisMaximum = 300f
        yAxisLeft.axisMinimum = 0f
        yAxisLeft.setLabelCount(3, true)
        val yAxisRight: YAxis = chart.getAxisRight()
        yAxisRight.axisMaximum = 300f
        yAxisRight.axisMinimum = 0f
        yAxisRight.textSize = 14f
        // Forcing 4 evenly spaced labels puts them at 0, 100, 200 and 300, the cell borders where
        // the lower and upper limits fall.
        yAxisRight.setLabelCount(4, true)
        yAxisRight.setDrawGridLines(false)
        for (iSet in data.dataSets) {
            val dataSet: BarDataSet = iSet as BarDataSet
            dataSet.setValueTextColor(Color.BLACK)
        }
        chart.setData(data)
        // The bar grows from zero over 1000 ms, and invalidate requests the redraw.
        chart.animateY(1000)
        chart.invalidate()
    }

    /**
     * Backing list for the cell RecyclerView; it lives as long as this fragment instance and is
     * handed to each new KeyValueAdapter, which is why initViews clears it before refilling.
     */
    val items = arrayListOf<KeyValue>()
}
