/*
 * Builds the day list for a doctor's calendar strip, starting from today, and loads that doctor's
 * available time slots for the covered date range through GetTimeSlotUseCase. init creates up to
 * initialDayCount days and requests their slots. loadMoreDays appends further batches up to
 * maxDayCount and requests slots for the new range. In both paths a TimeSlotCollector writes the
 * results back into the day objects and these LiveData fields. The private calendar field acts as
 * a cursor shared by init and loadMoreDays: each leaves it one day past the last day it generated,
 * so later batches continue from there. moveMonth only computes scroll targets, while selectDay
 * updates the labels and the selected flags.
 */
package app.calendar

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.util2.AppUtils.formatDateOnly
import com.galvara.core.model.doctor.calendar.CalculateMonth
import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.TimeSlot
import com.galvara.core.model.home.LegacyDoctorData
import doctor.AvailableTimeSlotParams
import doctor.GetTimeSlotUseCase
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import util.DateFormatUtil

class CalendarViewModel(
    val legacyDoctorData: LegacyDoctorData,
    private val getTimeSlotUseCase: GetTimeSlotUseCase,
) : BaseViewModel() {

    /**
     * TimeSlotCollector increments this on each 403 retry and compares it with maxRetries. Nothing
     * in this class resets it.
     */
    var retryCount = 0

    val days = MutableLiveData<List<DayDataModel>>()
    val monthLabel = MutableLiveData<String>()
    val timeSlots = MutableLiveData<List<TimeSlot>>()
    val emptyEvent = MutableLiveData<Unit>()
    val errorEvent = MutableLiveData<Unit>()
    val loadingState = MutableLiveData<Boolean>()
    val selectedDateText = MutableLiveData<String>()
    val selectedDateLabel = MutableLiveData<String>()
    val showBlocking = MutableLiveData<Any>()
    var isReady = true
    val maxRetries = 2

    val isLoading = MutableLiveData<Boolean>()
    val hasError = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()

    val selectedDay = MutableLiveData<DayDataModel>()
    val scrollPosition = MutableLiveData<Int>()
    val selectedTimeSlot = MutableLiveData<TimeSlot>()

    /**
     * This is the day cursor. After init it points one day past the last generated day, and
     * loadMoreDays advances it further.
     */
    private val calendar = Calendar.getInstance(Locale("th-TH"))

    /**
     * With 15 initial days and batches of 15, a single loadMoreDays call reaches the 30-day cap.
     */
    val initialDayCount = 15
    val loadBatchSize = 15
    val maxDayCount = 30
    /**
     * This is how many strip items one previous or next press moves by.
     */
    private val pageStep = 5

    init {
        val list = ArrayList<DayDataModel>()
        val currentMonth = Calendar.getInstance(Locale("th-TH"))

        // Generation starts at day 1 of the current month. The when below has no branch for dates
        // before today, so those days are skipped and the loop keeps advancing until it reaches
        // today.
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        var addedDays = 0

        // Dates are compared as the strings returned by formatDateOnly. For example, if today is
        // the 10th, the days from the 10th to the 24th are added, and the cursor ends on the 25th.
        while (list.size < initialDayCount) {

            val dateStr = formatDateOnly(calendar.timeInMillis)
            val now = formatDateOnly(currentMonth.timeInMillis)

            when {
                // Today's entry is the only one created as selected.
                dateStr == now -> {
                    val item = DayDataModel(
                        dayId = UUID.randomUUID(), date = calendar.time, selected = true,
                        timeslot = ArrayList()
                    )
                    list.add(item)
                    addedDays++
                }

                dateStr > now -> {
                    val item = DayDataModel(
                        dayId = UUID.randomUUID(), date = calendar.time, selected = false,
                        timeslot = ArrayList()
                    )
                    list.add(item)
                    addedDays++
                }
            }

            // When addedDays reaches 15 the list also holds 15 items. This break therefore
            // advances the cursor exactly as the normal path does.
            if (addedDays >= initialDayCount) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                break
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // The cursor was taken from the current instant and only its day was changed, so every
        // generated date keeps the current time of day. The range therefore starts 20 minutes
        // after the present moment, written in UTC.
        val firstDay = list.first().date
        val startCalendar = Calendar.getInstance(Locale.getDefault())
        startCalendar.time = firstDay
        startCalendar.add(Calendar.MINUTE, 20)
        // The 'Z' is literal text, so the UTC time zone has to be set on the formatter for the
        // suffix to match the printed time.
        val startFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        startFormat.timeZone = TimeZone.getTimeZone("UTC")
        val startDateText = startFormat.format(startCalendar.time)

        val lastDay = list.last().date
        // The range ends at 23:59:59 local time on lastDay, formatted in UTC.
        val endFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        endFormat.timeZone = TimeZone.getTimeZone("UTC")
        val endDateText = endFormat.format(DateFormatUtil.endOfDay(lastDay))

        // The list is handed on as is. The collector fills each day's timeslot list in place, then
        // posts a copy to days.
        loadTimeSlots(startDateText, endDateText, list)


    }

    fun loadTimeSlots(
        startDate: String, endDate: String, days: ArrayList<DayDataModel>,
    ) {
        // Each emitted Result goes to a new TimeSlotCollector. The collector keeps the same days
        // list and date range so it can repeat this exact request on a retry.
        launchWithMessage {
            getTimeSlotUseCase.asFlow(
                AvailableTimeSlotParams(
                    doctorUSID = legacyDoctorData.id ?: 0,
                    doctorId = legacyDoctorData.usid ?: "",
                    startDate = startDate,
                    endDate = endDate,
                )
            ).collect(
                TimeSlotCollector(
                    this@CalendarViewModel, days, startDate, endDate
                )
            )
        }
    }

    fun loadMoreDays() {

        // The current size comes from the days LiveData. That value is only set once a collector
        // posts its result, so a batch whose request is still pending is not counted.
        val maxDays = days.value?.size ?: 0
        if (maxDays >= maxDayCount) return

        var list = ArrayList<DayDataModel>()
        val now = Calendar.getInstance(Locale("th-TH"))

        var added = 0

        // Each pass adds at most one day, because the three branches cover today, later dates and
        // earlier dates separately. The cursor is past today after init, so in practice only the
        // later-date branch adds items.
        for (i in 0 until loadBatchSize) {

            val dateStr = formatDateOnly(calendar.timeInMillis)
            val currentStr = formatDateOnly(now.timeInMillis)
            // If the cursor is on today, the new item is also passed to selectDay, which updates
            // the labels and the selected flags of the existing days.
            if (formatDateOnly(calendar.timeInMillis) == formatDateOnly((now.timeInMillis)) && days.value?.size ?: 0 < maxDayCount) {
                val item = DayDataModel(
                    dayId = UUID.randomUUID(), date = calendar.time, selected = false,
                    timeslot = ArrayList()
                )
                list.add(item)
                selectDay(item)
                added++
            }

            if (dateStr > currentStr && days.value?.size ?: 0 < maxDayCount) {
                val item = DayDataModel(
                    dayId = UUID.randomUUID(), date = calendar.time, selected = false,
                    timeslot = ArrayList()
                )
                list.add(item)
                added++
            }

            if (dateStr < currentStr && days.value?.size ?: 0 < maxDayCount) {
                val item = DayDataModel(
                    dayId = UUID.randomUUID(), date = calendar.time, selected = false,
                    timeslot = ArrayList()
                )
                list.add(item)
                added++
            }



            // The size check reads days.value, not list, so it stays the same for the whole loop.
            // The loop therefore stops after loadBatchSize additions, and the cursor advances once
            // more before the break.
            if (added < loadBatchSize && (days.value?.size ?: 0 < maxDayCount)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            } else {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                break
            }

        }

        val newTotal = (days.value?.size ?: 0) + list.size
        // The batch is trimmed to the remaining room. For example, 20 existing days plus 15 new
        // would give 35, so only the first 10 are kept. The early return above guarantees at least
        // one remains for list.first() below.
        if (newTotal > maxDayCount) {
            val allowedToAdd = maxDayCount - (days.value?.size ?: 0)

            list = ArrayList(list.slice(0 until allowedToAdd))
        }


        val updatedDays = ArrayList(days.value ?: ArrayList<DayDataModel>())
        updatedDays.addAll(list)

        val startDate = list.first().date
        val startCalendar = Calendar.getInstance(Locale.getDefault())
        startCalendar.time = startDate
        startCalendar.add(Calendar.MINUTE, 0)
        // The time part of this pattern is literal text, so only the date comes from the value.
        // That date is taken in UTC and can differ from the local day of the first new item.
        val startFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'00:00:00'Z'")
        startFormat.timeZone = TimeZone.getTimeZone("UTC")
        val startDateText = startFormat.format(startCalendar.time)

        val endDate = list.last().date
        val endFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        endFormat.timeZone = TimeZone.getTimeZone("UTC")
        val endDateText = endFormat.format(DateFormatUtil.endOfDay(endDate))

        // The collector receives the old days and the new ones. Its first-day selection therefore
        // looks at the strip's first day, not the first day of this batch.
        loadTimeSlots(startDateText, endDateText, updatedDays)
    }


    /**
     * Every element equal to oldDay is swapped for newDay. days is then set synchronously through
     * setValue, which LiveData only allows on the main thread.
     */
    private fun replaceDay(oldDay: DayDataModel, newDay: DayDataModel) {
        val currentList = days.value ?: emptyList()
        val updatedList = currentList.map {
            if (it == oldDay) {
                newDay
            } else {
                it
            }
        }
        days.value = updatedList.toList()
    }

    /**
     * This uses the same equality-based swap as replaceDay, applied to the time slot list.
     */
    fun replaceTimeSlot(oldSlot: TimeSlot, newSlot: TimeSlot) {
        val currentList = timeSlots.value ?: emptyList()
        val updatedList = currentList.map {
            if (it == oldSlot) {
                newSlot
            } else {
                it
            }
        }
        timeSlots.value = updatedList.toList()
    }

    fun moveMonth(action: CalculateMonth, currentOffset: Int) {

        // The size is read before loadMoreDays runs, so PLUS clamps against the old count. For
        // example, with 15 days and offset 12, next is 17, so the target is 15. With offset 3 the
        // target is 8.
        val currentPosition = days.value?.size ?: 0

        when (action) {
            CalculateMonth.PLUS -> {
                if (currentPosition < maxDayCount) {
                    loadMoreDays()
                }

                val next = currentOffset + pageStep
                val newWeek = if (next < currentPosition) next else currentPosition

                scrollPosition.postValue(newWeek)
            }

            else -> {
                val next = currentOffset - pageStep
                // Going back from offset 7 gives 2, which is below pageStep, so the target becomes
                // 0. From offset 12 the target is 7.
                val newWeek = if (next < pageStep) 0 else next

                scrollPosition.postValue(newWeek)
            }
        }

    }

    /**
     * The date labels are posted first. Then each day in the list as it stood when the loop began
     * is replaced. The entry whose date equals the given day becomes a selected copy of that day,
     * and every other entry becomes unselected. Because each replacement sets days, a strip of n
     * days produces n updates.
     */
    fun selectDay(date: DayDataModel) {
        selectedDateText.postValue(SimpleDateFormat("dd MMMM yyyy").format(date.date))
        selectedDateLabel.postValue(
            try {
                // This formats the same instant from its millisecond value. If formatting throws,
                // the label falls back to an empty string.
                SimpleDateFormat("dd MMMM yyyy").format(date.date.time)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        )


        monthLabel.postValue(SimpleDateFormat("MMMM yyyy").format(date.date))
        days.value?.forEach { item ->
            if (item.date == date.date) {
                replaceDay(date, date.copy(selected = true))
            } else {
                replaceDay(item, item.copy(selected = false))
            }
        }
    }


}
