/*
 * Builds a strip of bookable days, loads the doctor's time slots for them and tracks the user's
 * choice of day, slot and consultation channel. The init block lays out 15 days from today and
 * loads their slots. Each fillDays, reached through changeMonth, appends up to 15 more days from
 * where startCalendar stopped, capped at 30. loadTimeSlots merges fetched slots into each day by
 * date and, on the first load only, taps the first day. After that the UI calls tapOnDay,
 * tapOnSlot, tapOnAcknowledge and onChannelSelected, with selectedDay and selectedSlot carrying
 * the choice between them.
 */
package app.doctor.detail

import com.galvara.core.model.Result
import doctor.AvailableTimeSlotParams
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.doctor.calendar.CalculateMonth
import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.TimeSlot
import com.galvara.core.model.doctor.calendar.SelectedDateTimeModel
import com.galvara.core.model.doctor.AvailableChannels
import com.galvara.core.model.consultation.ConsultationType
import livedata.SingleLiveEvent
import doctor.GetTimeSlotUseCase
import util.DateFormatUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class DoctorCalendarViewModel(
    val doctorData: DoctorData,
    private val getTimeSlotUseCase: GetTimeSlotUseCase,
) : BaseViewModel() {
    /**
     * Days shown in the strip, each holding its own slots; every update assigns a whole new list.
     */
    val days = MutableLiveData<List<DayDataModel>>()
    val monthTitle = MutableLiveData<String>()
    /**
     * Slots of the selected day; tapOnSlot rewrites it to mark one as selected.
     */
    val timeSlots = MutableLiveData<List<TimeSlot>>()
    /**
     * selectedDay and selectedSlot use setValue rather than postValue, so tapOnAcknowledge and
     * onChannelSelected can read them right after a tap.
     */
    val selectedDay = MutableLiveData<DayDataModel>()
    val selectedSlot = MutableLiveData<TimeSlot>()
    val isLoading = MutableLiveData<Boolean>()
    val dateTitle = MutableLiveData<String>()
    val dayLabel = MutableLiveData<String>()
    val timeLabel = MutableLiveData<Any>()
    val availableDays = MutableLiveData<List<DayDataModel>>()
    val availableSlots = MutableLiveData<List<TimeSlot>>()
    val errorMessage2 = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    /**
     * First index of the visible page of days; changeMonth moves it by pageSize and the first load
     * resets it to 0.
     */
    val pageIndex = MutableLiveData<Int>()
    /** Fires when confirming with no slot picked. */
    val unselectedSlotEvent = SingleLiveEvent<Unit>()
    /** The channels offered for the picked slot; null when the doctor offers none. */
    val channelsEvent = SingleLiveEvent<AvailableChannels?>()
    /** The picked slot, day and channel, once a channel is chosen. */
    val selectedDateTime = SingleLiveEvent<SelectedDateTimeModel>()
    /**
     * Cursor over calendar days. After init it sits on the day after the last loaded one, and each
     * fillDays starts there and moves it on, so batches follow on without repeating a day.
     */
    private val startCalendar = Calendar.getInstance(Locale("th-TH"))
    /**
     * maxDaysVisible sizes the first batch, maxDaysPerLoad each later batch, maxDaysTotal caps the
     * whole list, and pageSize is the paging step.
     */
    private val maxDaysVisible = 15
    private val maxDaysPerLoad = 15
    private val maxDaysTotal = 30
    private val pageSize = 5
    private val minSelectableDays = 2
    /**
     * True until the first loadTimeSlots finishes; while true, fetched slots go straight to
     * timeSlots and the first day gets tapped.
     */
    var isFirstLoad = true
    private var retryCount = 0

    init {
        // Starts from the first day of the current month and keeps only today and later days
        val days = mutableListOf<DayDataModel>()
        var daysLeft = maxDaysVisible
        val todayCal = Calendar.getInstance(Locale("th-TH"))
        val rightNowTimeStamp = DateFormatUtil.formatMillis(todayCal.timeInMillis)
        // Only the day field is moved, so every generated date keeps the time of day at
        // construction.
        startCalendar.set(Calendar.DAY_OF_MONTH, 1)

        while (true) {
            val cursorTimeStamp = DateFormatUtil.formatMillis(startCalendar.timeInMillis)
            if (days.size >= maxDaysVisible) break

            // Dates are compared as formatMillis text. Today's entry is created with true and
            // later days with false, while days before today are skipped.
            if (cursorTimeStamp == rightNowTimeStamp) {
                daysLeft--
                days.add(
                    DayDataModel(
                        UUID.randomUUID(),
                        startCalendar.time,
                        true,
                        mutableListOf(),
                    ),
                )
            }

            if (cursorTimeStamp > rightNowTimeStamp) {
                daysLeft--
                days.add(
                    DayDataModel(
                        UUID.randomUUID(),
                        startCalendar.time,
                        false,
                        mutableListOf(),
                    ),
                )
            }

            // After the 15th day the cursor steps past it. For example, today being the 20th of a
            // 30-day month gives the 20th to the 30th plus the 1st to the 4th of the next month,
            // and leaves the cursor on the 5th.
            if (daysLeft <= 0) {
                startCalendar.add(Calendar.DAY_OF_MONTH, 1)
                break
            }

            startCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // The first day is today and carries the construction time, so minDate is about 20 minutes
        // after the view model was created, written in UTC with a literal Z.
        val startDate =
            Calendar.getInstance(Locale.getDefault()).apply {
                time = days.first().date
                add(Calendar.MINUTE, 20)
            }
        val minDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(startDate.time)
        // The end is 23:59:59 local time on the last day, converted to UTC.
        val endDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(DateFormatUtil.endOfDay(days.last().date))

        launchWithMessage { loadTimeSlots(minDate, endDate, days) }
    }

    /**
     * Appends the next batch of days from startCalendar and reloads slots for the combined list.
     * Does nothing until a first list has been posted, or once that list holds maxDaysTotal days.
     */
    fun fillDays() {
        if (days.value != null && (days.value?.size ?: 0) < maxDaysTotal) {
            // currentFill counts down once per added day and dayCount once per step. days.value
            // does not change inside the loop, so every size check in it gives the same answer.
            var currentFill = maxDaysPerLoad
            var dayCount = 0
            val listDay = mutableListOf<DayDataModel>()

            val todayCal = Calendar.getInstance(Locale("th-TH"))
            val rightNowTimeStamp = DateFormatUtil.formatMillis(todayCal.timeInMillis)

            while (true) {
                if (dayCount >= maxDaysPerLoad) break
                val cursorTimeStamp = DateFormatUtil.formatMillis(startCalendar.timeInMillis)

                // A day equal to today is also selected through selectDay as it is added.
                if (cursorTimeStamp == rightNowTimeStamp) {
                    if ((days.value?.size ?: 0) < maxDaysTotal) {
                        currentFill--
                        selectDay(
                            DayDataModel(
                                UUID.randomUUID(),
                                startCalendar.time,
                                false,
                                mutableListOf(),
                            ).also {
                                listDay.add(it)
                            },
                        )
                    }
                }

                if (cursorTimeStamp > rightNowTimeStamp) {
                    if ((days.value?.size ?: 0) < maxDaysTotal) {
                        currentFill--
                        listDay.add(
                            DayDataModel(
                                UUID.randomUUID(),
                                startCalendar.time,
                                false,
                                mutableListOf(),
                            ),
                        )
                    }
                }

                // Days before today
                if (cursorTimeStamp < rightNowTimeStamp) {
                    if ((days.value?.size ?: 0) < maxDaysTotal) {
                        currentFill--
                        listDay.add(
                            DayDataModel(
                                UUID.randomUUID(),
                                startCalendar.time,
                                false,
                                mutableListOf(),
                            ),
                        )
                    }
                }

                // With 15 days loaded, the 15th new day brings currentFill to 0, so the cursor
                // steps past it and the loop ends with 15 new days.
                if (currentFill > 0 && (days.value?.size ?: 0) < maxDaysTotal) {
                    startCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    dayCount++
                    continue
                }

                startCalendar.add(Calendar.DAY_OF_MONTH, 1)
                break
            }

            // Trims the batch so the total stays within maxDaysTotal. For example, with 20 days
            // loaded and 15 new, only the first 10 new days are kept.
            val totalDays = (days.value?.size ?: 0) + listDay.size
            val subListDays =
                if (totalDays <= maxDaysTotal) {
                    listDay
                } else {
                    listDay.slice(0 until maxDaysTotal - (days.value?.size ?: 0))
                }

            val newDays = ArrayList(days.value ?: listOf())
            subListDays.let { newDays.addAll(it) }

            val startDate =
                Calendar.getInstance(Locale.getDefault()).apply {
                    time = subListDays.first().date
                    add(Calendar.MINUTE, 0)
                }
            val minDate =
                SimpleDateFormat("yyyy-MM-dd'T'00:00:00'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(startDate.time)
            val endDate =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(DateFormatUtil.endOfDay(subListDays.last().date))
            // Passes the combined list; days already loaded keep their slots and gain any from
            // this call's range.
            launchWithMessage { loadTimeSlots(minDate, endDate, newDays) }
        }
    }

    /**
     * Swaps every entry equal to oldDay, by equals, for newDay; with no match the list is
     * reassigned unchanged. It uses setValue, so it must run on the main thread.
     */
    fun replaceDay(
        oldDay: DayDataModel,
        newDay: DayDataModel,
    ) {
        days.value = (days.value ?: listOf()).map { if (it == oldDay) newDay else it }
    }

    /**
     * Same rule as replaceDay, applied to timeSlots.
     */
    fun replaceTimeSlot(
        before: TimeSlot,
        after: TimeSlot,
    ) {
        timeSlots.value = (timeSlots.value ?: listOf()).map { if (it == before) after else it }
    }

    /**
     * Moves the page forward or back by pageSize. Forward also requests more days while under
     * maxDaysTotal, and the new index uses the size before that load arrives: firstIndex 5 with 15
     * days gives 10, and firstIndex 10 gives 15. Back: 10 gives 5, but 7 gives 0 because 2 is
     * below pageSize.
     */
    fun changeMonth(
        action: CalculateMonth,
        firstIndex: Int,
    ) {
        val currentSize = days.value?.size ?: 0

        if (action == CalculateMonth.PLUS) {
            if (currentSize < maxDaysTotal) {
                fillDays()
            }

            pageIndex.postValue(if (firstIndex + pageSize < currentSize) firstIndex + pageSize else currentSize)
        } else {
            pageIndex.postValue(if (firstIndex - pageSize >= pageSize) firstIndex - pageSize else 0)
        }
    }

    /**
     * Updates the date, day and month titles, then rebuilds days so only entries with this date
     * are marked selected. It loops over the list read once at the start, while each replaceDay
     * maps over the latest days.value. The selected copy is built from the argument and replaces
     * only entries equal to it.
     */
    fun selectDay(date: DayDataModel) {
        dateTitle.postValue(SimpleDateFormat("dd MMMM yyyy").format(date.date))

        // A format failure is printed and leaves dayLabel empty.
        val dayText =
            try {
                SimpleDateFormat("dd MMMM yyyy").format(date.date.time)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        dayLabel.postValue(dayText)

        monthTitle.postValue(SimpleDateFormat("MMMM yyyy").format(date.date))

        days.value?.forEach { day ->
            if (day.date == date.date) {
                replaceDay(date, date.copy(selected = true))
            } else {
                replaceDay(day, day.copy(selected = false))
            }
        }
    }

    // Loads the doctor's time slots for the given range and attaches them to the matching days
    private suspend fun loadTimeSlots(
        startDate: String,
        endDate: String,
        newDays: List<DayDataModel>,
    ) {
        retryCount++
        // The legacy backend takes the doctor's numeric id; the new one only the id text.
        val result = getTimeSlotUseCase(
            AvailableTimeSlotParams(doctorData.id.toIntOrNull() ?: 0, doctorData.id, startDate, endDate)
        )
        // A failed load shows its message and adds no slots.
        if (result is Result.Error) errorMessage2.postValue(result.exception.message.orEmpty())
        // On error the slot list is empty, so each day keeps only the slots it already had.
        val slots = (result as? Result.Success)?.data.orEmpty()
        if (isFirstLoad) timeSlots.postValue(slots)
        val loadedDays =
            newDays.map { day ->
                day.copy(
                    timeslot =
                        (day.timeslot + slots.filter {
                            // A slot attaches to a day only when formatMillis of its start (epoch
                            // seconds) equals the day's yyyy-MM-dd text.
                            DateFormatUtil.formatMillis(it.slotStartTime * 1000L) ==
                                SimpleDateFormat(
                                    "yyyy-MM-dd",
                                    Locale.ENGLISH,
                                ).format(day.date)
                        }).distinctBy { it.slotId }.toMutableList(),
                )
            }
        days.postValue(loadedDays)
        if (isFirstLoad) {
            // Tapping posts that day's slots to timeSlots after the full list posted above, so
            // timeSlots ends up holding only that day's slots.
            tapOnDay(loadedDays.first())
            isFirstLoad = false
            // The first load starts paging at the start.
            pageIndex.postValue(0)
        }
    }

    /**
     * Confirms the picked slot: with no slot, asks for one; otherwise offers the doctor's channels,
     * or says there are none. Types other than VIDEO, VOICE and CHAT map to VIDEO.
     */
    fun tapOnAcknowledge() {
        if (selectedSlot.value == null) {
            unselectedSlotEvent.postValue(Unit)
            return
        }
        val types = doctorData.availableConsultationTypes
        // The fee is sent as a Float and the duration as given.
        channelsEvent.postValue(
            if (types.isEmpty()) null
            else AvailableChannels(
                types.map { type ->
                    when (type.type) {
                        ConsultationType.VOICE -> ConsultationType.VOICE
                        ConsultationType.CHAT -> ConsultationType.CHAT
                        else -> ConsultationType.VIDEO
                    }
                },
                doctorData.consultationFee.toFloat(),
                doctorData.consultationDuration,
            )
        )
    }

    /** A picked day: selects it, clears the picked time and shows that day's slots. */
    fun tapOnDay(day: DayDataModel) {
        selectDay(day)
        selectedDay.value = day
        selectedSlot.value = null
        timeLabel.postValue("")
        timeSlots.postValue(day.timeslot)
    }

    /** A picked slot: only the slot whose slotId matches is marked selected. */
    fun tapOnSlot(slot: TimeSlot) {
        selectedSlot.value = slot
        timeLabel.postValue(DateFormatUtil.formatTime(slot.slotStartTime) + " - " + DateFormatUtil.formatTime(slot.slotEndTime))
        // Loops over the list read once at the start; each replaceTimeSlot maps over the latest
        // timeSlots.value by equals, while the selection itself is decided by slotId.
        timeSlots.value?.forEach { current ->
            if (current.slotId == slot.slotId) {
                replaceTimeSlot(current, current.copy(isSelected = true))
            } else {
                replaceTimeSlot(current, current.copy(isSelected = false))
            }
        }
    }

    /** The chosen channel completes the selection, once both a slot and a day are picked. */
    fun onChannelSelected(channel: ConsultationType) {
        // Without both a slot and a day, nothing is emitted.
        val slot = selectedSlot.value ?: return
        val day = selectedDay.value ?: return
        selectedDateTime.postValue(
            SelectedDateTimeModel(
                slot.slotId,
                slot.timeslotId,
                formatTimestamp(slot.slotStartTime),
                formatTimestamp(slot.slotEndTime),
                // The checkout reads the date back in this pattern.
                SimpleDateFormat("dd MMMM yyyy").format(day.date),
                channel.name,
            )
        )
    }

    companion object {
        /**
         * Takes epoch seconds: 90 becomes 90000 ms, 90 seconds past the epoch, printed in GMT in
         * the yyyy-MM-dd'T'HH:mm:ss'Z' pattern.
         */
        fun formatTimestamp(timestamp: Long): String {
            val utcTimestamp = timestamp * 1000L // Convert seconds to milliseconds

            val date = Date(utcTimestamp)
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("th-TH")).apply {
                    timeZone = TimeZone.getTimeZone("GMT")
                }
            return dateFormat.format(date)
        }
    }
}
