/*
 * Reads health data through Health Connect and shows it in a web-based fragment. When the screen
 * is set up, it checks that all eleven read permissions are granted and asks for any that are
 * missing. Once every permission is granted, the view model's loadAll fills its fields from the
 * client. makeJsonAndPass then turns those fields into one nested JSON document with
 * bloodPressure, dashboard and activity sections. It passes that document as a string to a new
 * HealthConnectFragment.
 */
package com.weldalia.elrotra.ui.healthconnect

import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.SpeedRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.lifecycle.lifecycleScope
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.HealthConnectViewBinding
import app.health.BloodPressureFormatter
import app.health.HealthConnectFragment
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

class HealthConnectActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val binding: HealthConnectViewBinding by lazy(LazyThreadSafetyMode.NONE) { HealthConnectViewBinding.inflate(layoutInflater) }
    private val viewModel: BloodPressureFormatter by viewModel()

    /**
     * The client is created on first use, after the activity has an application context.
     */
    private val healthConnectClient by lazy {
        HealthConnectClient.getOrCreate(applicationContext)
    }

    /**
     * Loading needs every one of these read permissions. A partial grant is treated the same as a
     * refusal.
     */
    private val requiredPermissions = setOf(
        HealthPermission.getReadPermission(HeartRateRecord::class),
        HealthPermission.getReadPermission(StepsRecord::class),
        HealthPermission.getReadPermission(SleepSessionRecord::class),
        HealthPermission.getReadPermission(ExerciseSessionRecord::class),
        HealthPermission.getReadPermission(SpeedRecord::class),
        HealthPermission.getReadPermission(DistanceRecord::class),
        HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class),
        HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class),
        HealthPermission.getReadPermission(WeightRecord::class),
        HealthPermission.getReadPermission(HeightRecord::class),
        HealthPermission.getReadPermission(BloodPressureRecord::class),
    )

    private val permissionLauncher =
        registerForActivityResult(
            PermissionController.createRequestPermissionResultContract()
        ) { granted ->
            if (granted.containsAll(requiredPermissions)) {
                // If the user grants only some permissions, nothing is loaded and no prompt
                // appears again until the screen is set up again.
                lifecycleScope.launch { loadHealthData() }
            }
        }

    override fun createContentView(): View {
        return binding.root
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onPreObserve() {
        // Permission checks and loading suspend, so they run in the activity's lifecycleScope and
        // are cancelled when it is destroyed.
        lifecycleScope.launch {
            ensurePermissionsAndLoad()
        }
    }

    // ================= PERMISSION =================
    private suspend fun ensurePermissionsAndLoad() {
        val controller = healthConnectClient.permissionController
        val granted = controller.getGrantedPermissions()

        if (!granted.containsAll(requiredPermissions)) {
            permissionLauncher.launch(requiredPermissions)
            // Loading continues from the permission launcher's callback instead of here.
            return
        }

        loadHealthData()
    }

    // ================= LOAD DATA =================
    private suspend fun loadHealthData() {
        viewModel.loadAll(healthConnectClient)
        // The JSON reads the view model's fields, so it must be built only after loadAll returns.
        makeJsonAndPass()
    }

    private fun makeJsonAndPass() {
        val json = JSONObject().apply {
            //bloodPressure
            put("bloodPressure", JSONObject().apply {
                put("sleep", JSONObject().apply {
                    // For example, 452 minutes gives hh 7 and mm 32, so the text is "7 32". Zero
                    // or fewer minutes gives "-". The same text goes into both lastHour and
                    // lastMin.
                    val minutes = viewModel.sleepLastMinutes
                    val hh = minutes / 60
                    val mm = minutes % 60
                    val text = if (minutes > 0) String.format("%d %02d", hh, mm) else "-"
                    put("lastMinUnit", "mn")
                    put("lastHour", text)
                    put("title", "Sleep")
                    put("lastMin", text)
                    put("lastMinLabel", "Last night")
                    put("lastHourLabel", "Duration")
                    put("lastHourUnit", "h")
                })
                put("current", JSONObject().apply {
                    // Missing readings become "Unknown" and 0, so the page always receives every
                    // key.
                    put("status", viewModel.bpStatus ?: "Unknown")
                    put("systolic", viewModel.systolic ?: 0)
                    put("diastolic", viewModel.diastolic ?: 0)
                    put("time", "Today")
                })
                put("chart", JSONObject().apply {
                    // Each weekly value is converted with toInt before it goes into the array.
                    put("week", JSONArray(viewModel.bpWeek.map { it.toInt() }))
                    put("labels", JSONArray(viewModel.bpLabels.map { it }))
                    put("title", "Blood Pressure")
                })
            })
            //dashboard
            put("dashboard", JSONObject().apply {
                // sleep
                put("sleep", JSONObject().apply {

                    // For example, 452 minutes gives "07h 32m". With no sleep the text is "0h 0m",
                    // which is not zero-padded.
                    val sleepAvg = if (viewModel.sleepTotalMinutes > 0) {
                        val hours = viewModel.sleepTotalMinutes / 60
                        val mins = viewModel.sleepTotalMinutes % 60
                        String.format("%02dh %02dm", hours, mins)
                    } else {
                        "0h 0m"
                    }
                    val sleepRange =
                        BloodPressureFormatter.format(viewModel.sleepRangeStart) + " - " +
                                BloodPressureFormatter.format(viewModel.sleepRangeEnd)

                    // The level uses fractional hours: 360 minutes is 6.0 hours, which is OK. 420
                    // minutes or more is High, and under 300 is Low.
                    val sleepHours = viewModel.sleepTotalMinutes / 60.0

                    val level = when {
                        sleepHours >= 7 -> "High"
                        sleepHours >= 5 -> "OK"
                        else -> "Low"
                    }
                    put("avg", sleepAvg)
                    put("range", sleepRange)
                    put("title", "Sleep")
                    put("level", level)
                })
                //summary
                put("summary", JSONObject().apply {
                    put("heart", JSONObject().apply {
                        put("current", viewModel.heartCurrent)
                        // The goals are fixed here: 100 for heart, 480 minutes for sleep and 30
                        // for exercise.
                        put("goal", 100)
                    })
                    put("centerValue", "3a")
                    put("sleep", JSONObject().apply {
                        put("current", viewModel.sleepTotalMinutes)
                        put("goal", 8 * 60)
                    })
                    put("exercise", JSONObject().apply {
                        put("current", viewModel.exerciseCurrent)
                        put("goal", 30)
                    })
                })
                //heartRate
                put("heartRate", JSONObject().apply {
                    put("range", JSONObject().apply {
                        put("min", viewModel.heartMin)
                        put("max", viewModel.heartMax)
                    })
                    put("title", "Heart Rate")
                    put("hourlyData", JSONArray(viewModel.heartHourly.map { it.toInt() }))
                    put("avg", viewModel.heartCurrent)
                    put("date", "Last 7 days")
                })
            })

            //activity
            put("activity", JSONObject().apply {
                put("steps", JSONObject().apply {
                    put("value", viewModel.stepsToday)
                    put("title", "Steps")
                    put("unit", "steps")
                    put("goal", "Goal 10,000 Steps")
                })
                put("trends", JSONObject().apply {
                    put("title", "Activity Trends")
                    put("metrics", JSONArray().apply {

                        put(JSONObject().apply {
                            // Only the first hourly entry is shown, rounded: 123.6 becomes "124
                            // kcal". An empty list shows "0 kcal". The whole list goes into data
                            // unconverted.
                            put("value", "${(viewModel.kcalHourly.firstOrNull() ?: 0.0).roundToInt()} kcal")
                            put("title", "Activity kcal")
                            put("data", JSONArray(viewModel.kcalHourly))
                            put("color", "#FF3B30")
                        })

                        put(JSONObject().apply {
                            put("value", "${viewModel.stepsToday} steps")
                            put("title", "Steps")
                            put("data", JSONArray(viewModel.stepsHourly.map { it.toInt() }))
                            put("color", "#34C759")
                        })

                        put(JSONObject().apply {
                            // This metric uses exerciseMinutes, while the summary ring uses
                            // exerciseCurrent.
                            put("value", "${viewModel.exerciseMinutes} min")
                            put("title", "Exercise")
                            put("data", JSONArray(viewModel.exerciseHourly.map { it.toInt() }))
                            put("color", "#34C759")
                        })
                    })
                })
            })
        }.toString()


        // This runs after suspending work and may happen once the activity's state is saved.
        // commitAllowingStateLoss lets the transaction go through then instead of throwing.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out)
            .replace(
                R.id.fragment_container,
                HealthConnectFragment.newInstance(json)
            )
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack("FRAGMENT_NAME_HEALTH_CONNECT")
            .commitAllowingStateLoss()
    }
}
