/*
 * Click listener for the calendar's buttons, with caseIndex chosen at construction: 0 confirms, 1
 * moves back a month, and any other value moves forward. Confirm posts to different view model
 * streams depending on whether a time slot is picked and whether the doctor offers consultation
 * types. Month changes pass the direction together with the first visible day position.
 */
package app.doctor.detail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.AvailableChannels
import com.galvara.core.model.doctor.calendar.CalculateMonth
import com.galvara.doctor.ui.LegacyAppointmentCalendarFragment

internal class CalendarNavigationClickListener(
    private val fragment: LegacyAppointmentCalendarFragment,
    private val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> fragment.viewModel.apply {
                // Without a picked slot, availableDays receives Unit as a signal instead of the
                // channel choice being offered.
                if (selectedSlot.value != null) {
                    val doctor = doctorData
                    // An empty consultation-type list yields null, which posts Unit to
                    // errorMessage2 instead of posting channels to availableSlots.
                    val channels = if (doctor.availableConsultationTypes.isNotEmpty()) {
                        AvailableChannels(
                            doctor.availableConsultationTypes.map { type ->
                                // Unknown consultation types fall back to video.
                                when (type.type) {
                                    ConsultationType.VIDEO -> ConsultationType.VIDEO
                                    ConsultationType.VOICE -> ConsultationType.VOICE
                                    ConsultationType.CHAT -> ConsultationType.CHAT
                                    else -> ConsultationType.VIDEO
                                }
                            },
                            doctor.consultationFee.toFloat(),
                            doctor.consultationDuration,
                        )
                    } else {
                        null
                    }
                    if (channels != null) {
                        availableSlots.postValue(channels)
                    } else {
                        errorMessage2.postValue(Unit)
                    }
                } else {
                    availableDays.postValue(Unit)
                }
            }

            1 -> fragment.viewModel.apply {
                // The cast requires dayRecycler to use a LinearLayoutManager or a subclass;
                // otherwise it throws ClassCastException.
                changeMonth(
                    CalculateMonth.MINUS,
                    (fragment.binding.dayRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                )
            }

            else -> fragment.viewModel.apply {
                changeMonth(
                    CalculateMonth.PLUS,
                    (fragment.binding.dayRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                )
            }
        }
    }
}
