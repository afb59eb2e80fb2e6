/*
 * Handles calendar button clicks, with the action code choosing the behaviour. Action 0 checks
 * that a time slot is chosen, resolves the doctor's consultation channels and posts the outcome to
 * one of three view-model LiveData. Code 1 asks the view model to move one month back and any
 * other code one month forward, both from the first visible day.
 */
package app.calendar

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.AvailableChannels
import com.galvara.core.model.doctor.calendar.CalculateMonth

class CalendarClickListener(
    private val host: CalendarFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                val viewModel = host.viewModel
                // Goes on only when a time slot has been chosen; otherwise timeNotSelected is
                // posted and no doctor data is read.
                if (viewModel.selectedTimeSlot.value != null) {
                    val doctor = viewModel.legacyDoctorData
                    // A null or empty channel list yields null, which is reported as
                    // channelsUnavailable rather than as an empty AvailableChannels.
                    val availableChannels = if ((doctor.channels?.size ?: 0) > 0) {
                        // Unknown channel types fall back to video
                        val types = doctor.channels?.map { channel ->
                            when (channel.type) {
                                // Types are matched by their type value and duplicates are kept;
                                // e.g. one VIDEO channel plus one with an unrecognised type gives
                                // [VIDEO, VIDEO].
                                ConsultationType.VIDEO.type -> ConsultationType.VIDEO
                                ConsultationType.VOICE.type -> ConsultationType.VOICE
                                ConsultationType.CHAT.type -> ConsultationType.CHAT
                                else -> ConsultationType.VIDEO
                            }
                        } ?: arrayListOf()
                        // A missing fee becomes 0.0f and a missing duration 0, so a doctor with
                        // channels but no pricing still goes ahead.
                        AvailableChannels(
                            types,
                            doctor.consultationFee ?: 0.0f,
                            doctor.consultationDuration ?: 0
                        )
                    } else {
                        null
                    }
                    if (availableChannels == null) {
                        viewModel.channelsUnavailable.postValue(Unit)
                    } else {
                        viewModel.availableChannels.postValue(availableChannels)
                    }
                } else {
                    viewModel.timeNotSelected.postValue(Unit)
                }
            }
            // The position of the first at least partly visible day goes with the direction; the
            // cast throws if rvCalendar's layout manager is not a LinearLayoutManager.
            1 -> host.viewModel.changeMonth(
                CalculateMonth.MINUS,
                (host.binding.rvCalendar.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            )
            else -> host.viewModel.changeMonth(
                CalculateMonth.PLUS,
                (host.binding.rvCalendar.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            )
        }
    }
}
