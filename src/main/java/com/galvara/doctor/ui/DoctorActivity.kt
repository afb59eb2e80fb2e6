/*
 * Hosts the doctor navigation graph. It reads the doctor id and appointment type from the launch
 * intent into the shared host view model. It then inflates nav_doctor at doctor_detail, passing
 * those two values as the start arguments. onPreObserve reads what onIntentExtras stored, so the
 * graph arguments depend on the extras having been applied first.
 */
package com.galvara.doctor.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.coroutines2.BaseActivity
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.doctor.R
import com.galvara.doctor.databinding.DoctorActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DoctorActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DoctorActivityBinding.inflate(layoutInflater)
    }

    val viewModel: DoctorHostViewModel by viewModel()
    override fun provideViewModel() = viewModel

    override fun onIntentExtras(extras: Bundle) {
        // A missing id is stored as an empty string, never null. An appointment type ordinal
        // outside the enum's range would fail on the array lookup below, so callers must pass a
        // valid ordinal or leave it absent.
        viewModel.doctorId = extras.getString("extra-doctor-id").orEmpty()

        // The appointment type is passed as the enum ordinal, -1 when absent
        viewModel.appointmentType = intent
            .getIntExtra(AppointmentType::class.java.name, -1)
            .takeIf { it != -1 }
            ?.let { AppointmentType::class.java.enumConstants?.get(it) }
            ?: AppointmentType.SCHEDULE
    }

    override fun createContentView(): View = binding.root

    override fun onPreObserve() {
        findNavController(R.id.navContainerView).apply {
            navInflater.inflate(R.navigation.nav_doctor).apply {
                // The start destination is forced to doctor_detail, whatever the graph file
                // declares, so the graph always opens on the detail screen with these arguments.
                setStartDestination(R.id.doctor_detail)

                setGraph(
                    this,
                    bundleOf(
                        "doctorId" to viewModel.doctorId,
                        "appointmentType" to viewModel.appointmentType,
                    ),
                )
            }
        }
    }

    /**
     * The nav controller pops inside the graph first. Only when it has nothing left to pop does
     * the activity's default up handling run.
     */
    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.navContainerView).navigateUp() ||
                super.onSupportNavigateUp()
    }
}
